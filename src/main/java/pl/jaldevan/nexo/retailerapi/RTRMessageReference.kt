package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Identifies an earlier message (to abort it or ask for its status); every attribute is optional.
 */
@Root(name = "MessageReference")
data class RTRMessageReference(
    @field:Attribute(name = "MessageCategory", required = false)
    @param:Attribute(name = "MessageCategory", required = false)
    @SerializedName("MessageCategory")
    val messageCategory: RTRMessageCategory? = null,

    @field:Attribute(name = "ServiceID", required = false)
    @param:Attribute(name = "ServiceID", required = false)
    @SerializedName("ServiceID")
    val serviceId: String? = null,

    @field:Attribute(name = "DeviceID", required = false)
    @param:Attribute(name = "DeviceID", required = false)
    @SerializedName("DeviceID")
    val deviceId: String? = null,

    @field:Attribute(name = "SaleID", required = false)
    @param:Attribute(name = "SaleID", required = false)
    @SerializedName("SaleID")
    val saleId: String? = null,

    @field:Attribute(name = "POIID", required = false)
    @param:Attribute(name = "POIID", required = false)
    @SerializedName("POIID")
    val poiId: String? = null
)
