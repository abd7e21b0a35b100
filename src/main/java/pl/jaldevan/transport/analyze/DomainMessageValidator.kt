/*
 * Contract for validating one DomainMessage subtype, which either returns a Boolean or throws
 * InvalidMessageException.
 */
package pl.jaldevan.transport.analyze

import pl.jaldevan.transport.shared.message.DomainMessage

interface DomainMessageValidator<DomainMessageType : DomainMessage> {
  @Throws(InvalidMessageException::class)
  fun validate(domainMessage: DomainMessageType): Boolean
}
