package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Payment details: the payment type, the reference of an earlier card acquisition and the
 * instruments.
 */
@Root(name = "PaymentData")
data class RTRPaymentData(
    @field:Element(name = "CardAcquisitionReference", required = false)
    @param:Element(name = "CardAcquisitionReference", required = false)
    @SerializedName("CardAcquisitionReference")
    val cardAcquisitionReference: RTRCardAcquisitionReference? = null,

    @field:Attribute(name = "PaymentType", required = false)
    @param:Attribute(name = "PaymentType", required = false)
    @SerializedName("PaymentType")
    val paymentType: RTRPaymentType? = null,

    @field:ElementList(entry = "PaymentInstrumentData", inline = true, required = false)
    @param:ElementList(entry = "PaymentInstrumentData", inline = true, required = false)
    @SerializedName("PaymentInstrumentData")
    val paymentInstrumentData: List<RTRPaymentInstrumentData>? = null
)
