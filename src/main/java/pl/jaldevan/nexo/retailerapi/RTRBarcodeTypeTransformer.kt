/*
 * Converts barcode types to and from Simple XML text by their value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRBarcodeTypeTransformer : Transform<RTRBarcodeType> {
    /**
     * Text matching no barcode type's value yields null.
     */
    override fun read(value: String?): RTRBarcodeType? =
        RTRBarcodeType.values().firstOrNull { it.value == value }

    /**
     * A null barcode type is written as empty text.
     */
    override fun write(value: RTRBarcodeType?): String =
        value?.value ?: value?.name ?: ""
}
