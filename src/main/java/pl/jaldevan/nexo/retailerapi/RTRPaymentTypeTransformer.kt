/*
 * Converts RTRPaymentType to and from its XML text through Simple Framework's Transform interface.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRPaymentTypeTransformer: Transform<RTRPaymentType> {

    override fun write(value: RTRPaymentType?): String {
        // A null input writes an empty string.
        return value?.value ?: value?.name ?: ""
    }

    /**
     * Returns null when no constant's value matches the text.
     */
    override fun read(value: String?): RTRPaymentType? {
        return RTRPaymentType.values().find { it.value == value }
    }
}
