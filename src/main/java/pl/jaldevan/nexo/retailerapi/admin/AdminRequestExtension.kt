package pl.jaldevan.nexo.retailerapi.admin

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The admin action that an AdminRequest carries, Base64 encoded, in its ServiceIdentification.
 */
@Root(name = "Request")
data class AdminRequestExtension(
    @field:Element(name = "Action", required = true)
    @param:Element(name = "Action", required = true)
    @SerializedName("Action")
    val action: String,

    @field:Element(name = "Timeout", required = false)
    @param:Element(name = "Timeout", required = false)
    @SerializedName("Timeout")
    val timeout: Int? = null,

    @field:Element(name = "ServiceID", required = false)
    @param:Element(name = "ServiceID", required = false)
    @SerializedName("ServiceID")
    val serviceId: String? = null
)
