package pl.jaldevan.nexo.retailerapi.admin

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.jaldevan.nexo.retailerapi.RTRResponse

/**
 * Reply to an admin request.
 */
@Root(name = "AdminResponse")
data class RTRAdminResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse
)
