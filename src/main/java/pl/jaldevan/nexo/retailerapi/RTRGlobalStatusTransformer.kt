/*
 * Renders RTRGlobalStatus as its value, falling back to its name or an empty string; read yields
 * the first constant matching by value, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRGlobalStatusTransformer : Transform<RTRGlobalStatus> {
    override fun write(value: RTRGlobalStatus?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRGlobalStatus? = RTRGlobalStatus.values().firstOrNull { it.value == value }
}
