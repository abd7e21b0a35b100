/*
 * Groups one reader, one writer and one raw-to-domain converter, and its component operators let
 * callers destructure it as val (reader, writer, converter) = contract.
 */
package pl.jaldevan.transport.converter

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

interface ConversionContract {

  val rawReader: RawReader<out RawMessage, out RawMessage>
  val rawWriter: RawWriter<out RawMessage, out RawMessage.Raw>
  val rawToDomainConverter: RawDomainConverter<out RawMessage, out DomainMessage>

  operator fun component1() = rawReader
  operator fun component2() = rawWriter
  operator fun component3() = rawToDomainConverter
}
