/*
 * Converts RTRCharacterWidth constants to and from XML text for Simple XML, matching on each
 * constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRCharacterWidthTransformer : Transform<RTRCharacterWidth?> {
    override fun write(value: RTRCharacterWidth?): String {
        return value?.value ?: value?.name ?: ""
    }

    override fun read(value: String?): RTRCharacterWidth? {
        // Text that matches no constant's value is read as null.
        return RTRCharacterWidth.values().find { it.value == value }

    }
}
