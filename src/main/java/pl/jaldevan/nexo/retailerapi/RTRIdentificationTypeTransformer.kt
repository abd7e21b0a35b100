/*
 * Converts RTRIdentificationType for XML by writing its value, else its name, else an empty
 * string; read returns the first constant with an equal value, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRIdentificationTypeTransformer : Transform<RTRIdentificationType> {
    override fun write(value: RTRIdentificationType?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRIdentificationType? = RTRIdentificationType.values().firstOrNull { it.value == value }
}
