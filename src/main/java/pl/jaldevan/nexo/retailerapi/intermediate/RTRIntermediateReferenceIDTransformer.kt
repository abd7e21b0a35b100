/*
 * Lets Simple XML write RTRIntermediateReferenceID as its value text and read that text back into
 * the matching constant.
 */
package pl.jaldevan.nexo.retailerapi.intermediate

import org.simpleframework.xml.transform.Transform

class RTRIntermediateReferenceIDTransformer : Transform<RTRIntermediateReferenceID> {

    override fun write(value: RTRIntermediateReferenceID?): String =
        value?.value ?: value?.name ?: ""

    /**
     * Compares against value only, case-sensitively; null or unknown text gives null.
     */
    override fun read(value: String?): RTRIntermediateReferenceID? =
        RTRIntermediateReferenceID.values().firstOrNull { it.value == value }

}
