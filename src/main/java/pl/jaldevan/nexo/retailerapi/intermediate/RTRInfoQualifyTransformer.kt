/*
 * Maps RTRInfoQualify to XML text for Simple XML. A null writes as an empty string, and unmatched
 * text reads back as null.
 */
package pl.jaldevan.nexo.retailerapi.intermediate

import org.simpleframework.xml.transform.Transform

class RTRInfoQualifyTransformer : Transform<RTRInfoQualify> {

    override fun write(value: RTRInfoQualify?): String =
        value?.value ?: value?.name ?: ""

    override fun read(value: String?): RTRInfoQualify? =
        RTRInfoQualify.values().firstOrNull { it.value == value }

}
