package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Balance of a payment account.
 */
@Root(name = "PaymentAccountStatus")
data class RTRPaymentAccountStatus(
    @field:Element(name = "PaymentInstrumentData", required = true)
    @param:Element(name = "PaymentInstrumentData", required = true)
    @SerializedName("PaymentInstrumentData")
    val paymentInstrumentData: RTRPaymentInstrumentData,

    @field:Attribute(name = "CurrentBalance", required = false)
    @param:Attribute(name = "CurrentBalance", required = false)
    @SerializedName("CurrentBalance")
    val currentBalance: String? = null,

    @field:Attribute(name = "Currency", required = false)
    @param:Attribute(name = "Currency", required = false)
    @SerializedName("Currency")
    val currency: String? = null
)
