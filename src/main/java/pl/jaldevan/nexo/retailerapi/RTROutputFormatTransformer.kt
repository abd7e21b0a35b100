/*
 * Converts RTROutputFormat to and from XML text.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTROutputFormatTransformer : Transform<RTROutputFormat> {

    override fun read(value: String?): RTROutputFormat? {
        // Text that matches no constant yields null.
        return RTROutputFormat.values().firstOrNull { it.value == value }
    }

    override fun write(value: RTROutputFormat?): String {
        // A null format writes an empty string, and a format whose value is null writes its
        // constant name.
        return value?.value ?: value?.name ?: ""
    }
}
