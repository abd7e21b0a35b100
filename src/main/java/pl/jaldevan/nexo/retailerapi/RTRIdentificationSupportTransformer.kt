/*
 * Lets Simple XML handle RTRIdentificationSupport as text: write emits the value, else the name,
 * else an empty string; read returns the first constant whose value matches, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRIdentificationSupportTransformer : Transform<RTRIdentificationSupport> {
    override fun write(value: RTRIdentificationSupport?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRIdentificationSupport? = RTRIdentificationSupport.values().firstOrNull { it.value == value }
}
