package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Balance inquiry request with optional payment account and loyalty account details.
 */
@Root(name = "BalanceInquiryRequest")
data class RTRBalanceInquiryRequest(

    @field:Element(name = "PaymentAccountReq", required = false)
    @param:Element(name = "PaymentAccountReq", required = false)
    @SerializedName("PaymentAccountReq")
    val paymentAccountRequest: String? = null,

    @field:Element(name = "LoyaltyAccountReq", required = false)
    @param:Element(name = "LoyaltyAccountReq", required = false)
    @SerializedName("LoyaltyAccountReq")
    val loyaltyAccountRequest: RTRLoyaltyAccountRequest? = null
)
