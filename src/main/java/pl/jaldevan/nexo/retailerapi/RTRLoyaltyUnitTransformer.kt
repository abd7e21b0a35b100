/*
 * Converts RTRLoyaltyUnit to and from XML text through each constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRLoyaltyUnitTransformer : Transform<RTRLoyaltyUnit> {
    override fun write(value: RTRLoyaltyUnit?) = value?.value ?: value?.name ?: ""

    /**
     * Returns null when no constant's value equals the text.
     */
    override fun read(value: String?) = RTRLoyaltyUnit.values().find { it.value == value }
}
