/*
 * Validation failure for a DomainMessage subclass, reading "<SimpleName> validation failed due
 * <reason>" with the reason inserted verbatim.
 */
package pl.jaldevan.transport.analyze

import kotlin.reflect.KClass

import pl.jaldevan.transport.shared.message.DomainMessage

class InvalidMessageException(messageType: KClass<out DomainMessage>, reason: String) :
  IllegalArgumentException("${messageType.simpleName} validation failed due $reason")
