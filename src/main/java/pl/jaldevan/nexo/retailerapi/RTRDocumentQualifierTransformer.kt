/*
 * Turns RTRDocumentQualifier into XML text using its value, then its name, then an empty string;
 * read returns the first constant whose value equals the text, otherwise null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRDocumentQualifierTransformer : Transform<RTRDocumentQualifier> {
    override fun write(value: RTRDocumentQualifier?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRDocumentQualifier? = RTRDocumentQualifier.values().firstOrNull { it.value == value }
}
