/*
 * Converts RTRMessageClass to and from XML text via each constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRMessageClassTransformer : Transform<RTRMessageClass> {
    override fun write(value: RTRMessageClass?) = value?.value ?: value?.name ?: ""

    /**
     * Returns null when no constant's value equals the text.
     */
    override fun read(value: String?) = RTRMessageClass.values().find { it.value == value }
}
