/*
 * Converts RTRCheckTypeCode constants to and from XML text for Simple XML, matching on each
 * constant's value.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRCheckTypeCodeTransformer : Transform<RTRCheckTypeCode?> {
    override fun write(value: RTRCheckTypeCode?): String {
        return value?.value ?: value?.name ?: ""
    }

    override fun read(value: String?): RTRCheckTypeCode? {
        // Text that matches no constant's value is read as null.
        return RTRCheckTypeCode.values().find { it.value == value }
    }
}
