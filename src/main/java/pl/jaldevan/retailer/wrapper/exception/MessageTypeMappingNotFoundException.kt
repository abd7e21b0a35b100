/*
 * Signals a missing type mapping for a DomainMessage subclass and puts that class's simple name in
 * the message.
 */
package pl.jaldevan.retailer.wrapper.exception

import kotlin.reflect.KClass

import pl.jaldevan.transport.shared.message.DomainMessage

class MessageTypeMappingNotFoundException(type: KClass<out DomainMessage>) :
  IllegalArgumentException("No type mapping found for ${type.simpleName}")
