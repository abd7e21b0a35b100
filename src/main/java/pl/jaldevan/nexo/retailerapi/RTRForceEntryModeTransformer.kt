/*
 * Writes RTRForceEntryMode as its value, or its name, or an empty string; read looks up the first
 * constant by value, returning null on no match.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRForceEntryModeTransformer : Transform<RTRForceEntryMode> {
    override fun write(value: RTRForceEntryMode?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRForceEntryMode? = RTRForceEntryMode.values().firstOrNull { it.value == value }
}
