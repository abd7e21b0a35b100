package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Header of every SaleToPOIRequest and SaleToPOIResponse: the class, category and type of the
 * message and the ids of the sale system and the POI that exchange it.
 */
@Root(name = "MessageHeader")
data class RTRMessageHeader(
    @field:Attribute(name = "MessageClass", required = true)
    @param:Attribute(name = "MessageClass", required = true)
    @SerializedName("MessageClass")
    val messageClass: RTRMessageClass,

    @field:Attribute(name = "MessageCategory", required = true)
    @param:Attribute(name = "MessageCategory", required = true)
    @SerializedName("MessageCategory")
    val messageCategory: RTRMessageCategory,

    @field:Attribute(name = "MessageType", required = true)
    @param:Attribute(name = "MessageType", required = true)
    @SerializedName("MessageType")
    val messageType: RTRMessageType,

    @field:Attribute(name = "SaleID", required = true)
    @param:Attribute(name = "SaleID", required = true)
    @SerializedName("SaleID")
    val saleId: String,

    @field:Attribute(name = "POIID", required = true)
    @param:Attribute(name = "POIID", required = true)
    @SerializedName("POIID")
    val poiId: String,

    @field:Attribute(name = "ProtocolVersion", required = false)
    @param:Attribute(name = "ProtocolVersion", required = false)
    @SerializedName("ProtocolVersion")
    val protocolVersion: String? = null,

    @field:Attribute(name = "ServiceID", required = false)
    @param:Attribute(name = "ServiceID", required = false)
    @SerializedName("ServiceID")
    val serviceId: String? = null,

    @field:Attribute(name = "DeviceID", required = false)
    @param:Attribute(name = "DeviceID", required = false)
    @SerializedName("DeviceID")
    val deviceId: String? = null
)
