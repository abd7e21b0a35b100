/*
 * Converts RTRGenericProfile to XML text through its value, then its name; read scans the
 * constants for the first value equal to the text, else null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRGenericProfileTransformer : Transform<RTRGenericProfile> {
    override fun write(value: RTRGenericProfile?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRGenericProfile? = RTRGenericProfile.values().firstOrNull { it.value == value }
}
