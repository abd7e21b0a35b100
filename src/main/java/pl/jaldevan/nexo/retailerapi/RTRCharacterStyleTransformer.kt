/*
 * Converts RTRCharacterStyle constants to and from XML text for Simple XML, matching on each
 * constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRCharacterStyleTransformer : Transform<RTRCharacterStyle?> {
    override fun write(value: RTRCharacterStyle?): String {
        // A null constant is written as an empty string.
        return value?.value ?: value?.name ?: ""
    }

    override fun read(value: String?): RTRCharacterStyle? {
        return RTRCharacterStyle.values().find { it.value == value }
    }
}
