/*
 * Narrows Converter so its raw side is a RawMessage, and its type parameters come in the reverse
 * order of Converter's.
 */
package pl.jaldevan.transport.converter

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.transport.shared.message.RawMessage

interface RawDomainConverter<RawMessageType : RawMessage, DomainMessageType : DomainMessage> :
  Converter<DomainMessageType, RawMessageType>
