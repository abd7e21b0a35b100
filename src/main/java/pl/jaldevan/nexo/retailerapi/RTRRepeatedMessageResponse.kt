package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

/**
 * The original response of a transaction: its header, and its body inside
 * RepeatedResponseMessageBody.
 */
@Root(name = "RepeatedMessageResponse")
data class RTRRepeatedMessageResponse(
    @field:Element(name = "MessageHeader", required = true)
    @param:Element(name = "MessageHeader", required = true)
    @SerializedName("MessageHeader")
    val messageHeader: RTRMessageHeader,

    @field:Path("RepeatedResponseMessageBody")
    @param:Path("RepeatedResponseMessageBody")
    @field:Element(name = "PaymentResponse", required = false)
    @param:Element(name = "PaymentResponse", required = false)
    @SerializedName("PaymentResponse")
    val paymentResponse: RTRPaymentResponse? = null,

    @field:Path("RepeatedResponseMessageBody")
    @param:Path("RepeatedResponseMessageBody")
    @field:Element(name = "ReversalResponse", required = false)
    @param:Element(name = "ReversalResponse", required = false)
    @SerializedName("ReversalResponse")
    val reversalResponse: RTRReversalResponse? = null,

    @field:Path("RepeatedResponseMessageBody")
    @param:Path("RepeatedResponseMessageBody")
    @field:Element(name = "CardAcquisitionResponse", required = false)
    @param:Element(name = "CardAcquisitionResponse", required = false)
    @SerializedName("CardAcquisitionResponse")
    val acquisitionResponse: RTRCardAcquisitionResponse? = null
)
