/*
 * Converts RTRColor to and from XML text, writing its value, else its name, else an empty string.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRColorTransformer : Transform<RTRColor> {
    override fun write(value: RTRColor?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRColor? = RTRColor.values().firstOrNull { it.value == value }
}
