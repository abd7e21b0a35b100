/*
 * Reports a ConvertersSet that lacks a converter for the processed type, naming both classes by
 * their qualified names.
 */
package pl.jaldevan.transport.converter.exception

import kotlin.reflect.KClass

import pl.jaldevan.transport.shared.ConvertersSet
import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * For local or anonymous classes qualifiedName is null, so the message prints "null" there.
 */
class ConverterNotFoundException(
  converterType: KClass<out ConvertersSet<out Any, out DomainMessage>>,
  processingType: KClass<out Any>
) :
  IllegalArgumentException("Ensure that ${converterType.qualifiedName} includes corresponding converter and fits ${processingType.qualifiedName} argument rules")
