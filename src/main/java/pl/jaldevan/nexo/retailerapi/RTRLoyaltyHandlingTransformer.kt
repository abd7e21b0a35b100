/*
 * Converts RTRLoyaltyHandling to and from XML text using each constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRLoyaltyHandlingTransformer : Transform<RTRLoyaltyHandling> {
    /**
     * Writes value, else the constant's name; null input gives an empty string.
     */
    override fun write(value: RTRLoyaltyHandling?) = value?.value ?: value?.name ?: ""

    override fun read(value: String?) = RTRLoyaltyHandling.values().find { it.value == value }
}
