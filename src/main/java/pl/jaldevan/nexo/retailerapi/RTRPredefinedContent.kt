package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Content stored on the POI, named by its reference.
 */
@Root(name = "PredefinedContent")
data class RTRPredefinedContent(
    @field:Attribute(name = "ReferenceID", required = true)
    @param:Attribute(name = "ReferenceID", required = true)
    @SerializedName("ReferenceID")
    val referenceID: String,

    @field:Attribute(name = "Language", required = false)
    @param:Attribute(name = "Language", required = false)
    @SerializedName("Language")
    val language: String? = null
)
