/*
 * Bridges RTRErrorConditionType and XML text: write prefers the value, then the name, then an
 * empty string; read returns the first constant whose value matches, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRErrorConditionTypeTransformer : Transform<RTRErrorConditionType> {
    override fun write(value: RTRErrorConditionType?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRErrorConditionType? = RTRErrorConditionType.values().firstOrNull { it.value == value }
}
