package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Protection of the message (a CMS content information); only its content type is mapped.
 */
@Root(name = "SecurityTrailer")
data class RTRSecurityTrailer(
    @field:Attribute(name = "ContentType", required = true)
    @param:Attribute(name = "ContentType", required = true)
    @SerializedName("ContentType")
    val contentType: String
)
