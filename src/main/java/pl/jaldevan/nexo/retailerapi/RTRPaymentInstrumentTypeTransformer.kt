/*
 * Converts RTRPaymentInstrumentType to and from its XML text through Simple Framework's Transform
 * interface.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRPaymentInstrumentTypeTransformer: Transform<RTRPaymentInstrumentType> {

    override fun write(value: RTRPaymentInstrumentType?): String {
        // A null input writes an empty string.
        return value?.value ?: value?.name ?: ""
    }

    /**
     * Returns null when no constant's value matches the text, including a null input.
     */
    override fun read(value: String?): RTRPaymentInstrumentType? {
        return RTRPaymentInstrumentType.values().find { it.value == value }
    }
}
