/*
 * Maps RTRComponentType to XML text through its value, then its name; read picks the first
 * constant with a matching value, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRComponentTypeTransformer : Transform<RTRComponentType> {
    override fun write(value: RTRComponentType?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRComponentType? = RTRComponentType.values().firstOrNull { it.value == value }
}
