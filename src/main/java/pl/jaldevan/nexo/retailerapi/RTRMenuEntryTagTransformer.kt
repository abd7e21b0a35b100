/*
 * Converts RTRMenuEntryTag to and from XML text via each constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRMenuEntryTagTransformer : Transform<RTRMenuEntryTag> {
    override fun write(value: RTRMenuEntryTag?) = value?.value ?: value?.name ?: ""

    /**
     * Unmatched or null text reads back as null.
     */
    override fun read(value: String?) = RTRMenuEntryTag.values().find { it.value == value }
}
