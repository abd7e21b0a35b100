/*
 * Maps a message of type From to type To, while shouldBeConverted takes any DomainMessage, not
 * only From.
 */
package pl.jaldevan.transport.converter

import pl.jaldevan.transport.shared.message.DomainMessage

interface InterProtocolConversionContract<From : DomainMessage, To : DomainMessage> {
  fun convert(message: From): To
  fun shouldBeConverted(message: DomainMessage): Boolean
}
