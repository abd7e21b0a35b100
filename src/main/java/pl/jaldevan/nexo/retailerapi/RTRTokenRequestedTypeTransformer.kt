/*
 * Converts RTRTokenRequestedType to and from XML strings. Writing uses value, falling back to
 * name. Reading returns the first value match, else null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRTokenRequestedTypeTransformer : Transform<RTRTokenRequestedType> {
    override fun write(value: RTRTokenRequestedType?): String = value?.value ?: value?.name ?: ""

    override fun read(value: String?): RTRTokenRequestedType? = RTRTokenRequestedType.values().firstOrNull { it.value == value }
}
