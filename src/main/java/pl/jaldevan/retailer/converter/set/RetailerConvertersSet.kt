/*
 * Wraps a fixed set of retailer converters as a read-only Set and as a ConvertersSet. Every Set
 * member delegates to the wrapped set. The supported-type queries are built by iterating that set,
 * and plus merges two such sets into a new one without changing either.
 */
package pl.jaldevan.retailer.converter.set

import kotlin.reflect.KClass
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.transport.converter.Converter
import pl.jaldevan.transport.shared.ConvertersSet

/**
 * Read-only set of retailer message converters.
 */
open class RetailerConvertersSet(
    converters: Set<Converter<out RetailerMessage, out Any>>
) : Set<Converter<RetailerMessage, Any>>, ConvertersSet<Any, RetailerMessage> {

    // Widened to the invariant element type exposed by this set
    @Suppress("UNCHECKED_CAST")
    private val converters = converters as Set<Converter<RetailerMessage, Any>>

    /**
     * The argument's converters come first and this set's follow. Elements already present are not
     * added twice. For example, joining the 11 response converters with the 13 request converters
     * gives at most 24 elements.
     */
    operator fun plus(convertersSet: RetailerConvertersSet) = RetailerConvertersSet(
        convertersSet.converters + converters
    )

    /**
     * Each call walks every converter and collects its domainType. The final toSet drops repeats,
     * so two converters sharing one domain class yield it once.
     */
    override fun supportedDomainTypes(): Set<KClass<RetailerMessage>> = map {
        it.domainType
    }.toSet()

    /**
     * This works the same way as supportedDomainTypes but collects rawType. The result is rebuilt
     * on every call, not cached.
     */
    override fun supportedRawTypes(): Set<KClass<out Any>> = map {
        it.rawType
    }.toSet()

    override val size: Int
        get() = converters.size

    override fun contains(element: Converter<RetailerMessage, Any>): Boolean =
        converters.contains(element)

    override fun containsAll(elements: Collection<Converter<RetailerMessage, Any>>): Boolean =
        converters.containsAll(elements)

    override fun isEmpty(): Boolean = converters.isEmpty()

    override fun iterator(): Iterator<Converter<RetailerMessage, Any>> = converters.iterator()
}
