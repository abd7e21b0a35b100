/*
 * Two-way mapping between one DomainMessage type and its raw form, with domainType and rawType
 * exposing both classes at runtime.
 */
package pl.jaldevan.transport.converter

import kotlin.reflect.KClass

import pl.jaldevan.transport.converter.exception.ConverterNotFoundException
import pl.jaldevan.transport.shared.message.DomainMessage

interface Converter<Domain : DomainMessage, Raw : Any> {
  val domainType: KClass<Domain>
  val rawType: KClass<Raw>

  @Throws(IllegalArgumentException::class, ConverterNotFoundException::class)
  fun convertDomain(from: Domain): Raw

  @Throws(IllegalArgumentException::class)
  fun convertRaw(from: Raw): Domain
}
