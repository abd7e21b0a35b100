/*
 * Converts RTRMessageType to and from XML text through each constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRMessageTypeTransformer : Transform<RTRMessageType> {
    /**
     * Writes value, else name; a null constant becomes an empty string.
     */
    override fun write(value: RTRMessageType?) = value?.value ?: value?.name ?: ""

    override fun read(value: String?) = RTRMessageType.values().find { it.value == value }
}
