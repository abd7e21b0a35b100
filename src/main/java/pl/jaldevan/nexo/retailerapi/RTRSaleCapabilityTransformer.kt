/*
 * Maps RTRSaleCapability constants to and from XML text through their value property.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRSaleCapabilityTransformer : Transform<RTRSaleCapability> {
    override fun write(value: RTRSaleCapability?): String = value?.value ?: (value?.name ?: "")
    /**
     * Text that matches no constant yields null.
     */
    override fun read(value: String?): RTRSaleCapability? = RTRSaleCapability.values().firstOrNull { it.value == value }
}
