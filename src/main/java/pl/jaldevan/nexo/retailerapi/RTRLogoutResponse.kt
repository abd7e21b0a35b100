package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to a logout.
 */
@Root(name = "LogoutResponse")
data class RTRLogoutResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse
)
