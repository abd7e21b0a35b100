/*
 * Converts RTRAlignment to and from XML text for Simple XML, writing its value, else its name,
 * else an empty string.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRAlignmentTransformer : Transform<RTRAlignment> {
    override fun write(value: RTRAlignment?): String = value?.value ?: value?.name ?: ""
    /**
     * Text that is null or matches no value reads as null.
     */
    override fun read(value: String?): RTRAlignment? = RTRAlignment.values().firstOrNull { it.value == value }
}
