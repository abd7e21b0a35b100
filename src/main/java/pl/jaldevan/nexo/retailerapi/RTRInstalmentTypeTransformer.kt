/*
 * Converts RTRInstalmentType to and from its text value for Simple XML.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRInstalmentTypeTransformer : Transform<RTRInstalmentType> {
    override fun read(value: String?): RTRInstalmentType? {
        // Text that matches no entry's value reads as null.
        return RTRInstalmentType.values().find { it.value == value }
    }

    override fun write(value: RTRInstalmentType?): String {
        // A null type is written as an empty string.
        return value?.value ?: value?.name ?: ""
    }
}
