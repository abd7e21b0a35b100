/*
 * Models the EncapsulatedContent element. Its optional ContentType attribute or JSON key lands in
 * the algorithm property, which stays null when the key or attribute is absent.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "EncapsulatedContent")
data class RTREncapsulatedContent(
    @SerializedName("ContentType") @field:Attribute(name = "ContentType", required = false) @param:Attribute(name = "ContentType", required = false) val algorithm: String? = null
)
