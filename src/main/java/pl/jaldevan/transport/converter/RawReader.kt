/*
 * Parses one RawMessage type into another and declares IllegalArgumentException for input it
 * rejects.
 */
package pl.jaldevan.transport.converter

import pl.jaldevan.transport.shared.message.RawMessage

interface RawReader<RawInput : RawMessage, RawOutput : RawMessage> {
  @Throws(IllegalArgumentException::class)
  fun parse(rawType: RawInput): RawOutput
}
