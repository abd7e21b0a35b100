/*
 * Serializes RTREntryMode as its value, falling back to its name or an empty string; read returns
 * the first value match, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTREntryModeTransformer : Transform<RTREntryMode> {
    override fun write(value: RTREntryMode?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTREntryMode? = RTREntryMode.values().firstOrNull { it.value == value }
}
