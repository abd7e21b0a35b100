package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Maps one message to both JSON (Gson) and XML (Simple XML) under the same names. Only Response is
 * required; either account status may be absent and then stays null.
 */
@Root(name = "BalanceInquiryResponse")
data class RTRBalanceInquiryResponse(
    @SerializedName("Response")
    @Element(name = "Response", required = true)
    val response: RTRResponse,

    @SerializedName("PaymentAccountStatus")
    @Element(name = "PaymentAccountStatus", required = false)
    val paymentAccountStatus: RTRPaymentAccountStatus? = null,

    @SerializedName("LoyaltyAccountStatus")
    @Element(name = "LoyaltyAccountStatus", required = false)
    val loyaltyAccountStatus: RTRLoyaltyAccountStatus? = null
)
