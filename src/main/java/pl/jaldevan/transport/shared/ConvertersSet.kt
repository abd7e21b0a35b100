package pl.jaldevan.transport.shared

import kotlin.reflect.KClass

import pl.jaldevan.transport.converter.Converter
import pl.jaldevan.transport.converter.exception.ConverterNotFoundException
import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * Set of converters of raw messages from and to domain messages.
 */
interface ConvertersSet<Raw : Any, Domain : DomainMessage> : Set<Converter<Domain, Raw>> {

    /** Finds the converter via its supported domain type. */
    @Throws(ConverterNotFoundException::class)
    fun <Type: DomainMessage> findByDomainMessageType(message: Type): Converter<Domain, Raw> {
        // Matches by isInstance, so a subtype message hits the first converter declared for a
        // supertype; set iteration order decides ties.
        return this.firstOrNull { it.domainType.isInstance(message) }
            ?: throw ConverterNotFoundException(this::class, message::class)
    }

    /** Finds the converter via its supported raw type. */
    @Throws(ConverterNotFoundException::class)
    fun findByRawMessageType(type: KClass<out Raw>): Converter<Domain, Raw> {
        // Raw types match only by exact class equality, unlike the domain lookup, so a subclass of
        // a supported raw type is not found.
        return this.firstOrNull { it.rawType == type }
            ?: throw ConverterNotFoundException(this::class, type)
    }

    /** Returns all supported domain types. */
    fun supportedDomainTypes(): Set<KClass<out Domain>>

    /** Returns all supported raw types. */
    fun supportedRawTypes(): Set<KClass<out Raw>>
}
