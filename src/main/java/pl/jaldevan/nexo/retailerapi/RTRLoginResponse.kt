package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to a login.
 */
@Root(name = "LoginResponse")
data class RTRLoginResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse
)
