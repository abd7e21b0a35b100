/*
 * Writes one RawMessage type into another and declares IllegalArgumentException for input it
 * rejects.
 */
package pl.jaldevan.transport.converter

import pl.jaldevan.transport.shared.message.RawMessage

interface RawWriter<RawInput : RawMessage, RawOutput : RawMessage> {
  @Throws(IllegalArgumentException::class)
  fun write(rawType: RawInput): RawOutput
}
