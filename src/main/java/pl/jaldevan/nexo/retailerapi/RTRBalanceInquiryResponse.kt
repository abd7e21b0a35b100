/*
 * Models a balance inquiry response for both Gson JSON and Simple XML under the same names. The
 * Response element is required, so XML without it fails to deserialize. Either account status may
 * be absent and then stays null.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Each parameter repeats its field annotation so Simple XML can match them by name and build the
 * immutable class through its constructor.
 */
@Root(name = "BalanceInquiryResponse")
data class RTRBalanceInquiryResponse(
    @SerializedName("Response")
    @field:Element(name = "Response", required = true) @param:Element(name = "Response", required = true)
    val response: RTRResponse,

    @SerializedName("PaymentAccountStatus")
    @field:Element(name = "PaymentAccountStatus", required = false) @param:Element(name = "PaymentAccountStatus", required = false)
    val paymentAccountStatus: RTRPaymentAccountStatus? = null,

    @SerializedName("LoyaltyAccountStatus")
    @field:Element(name = "LoyaltyAccountStatus", required = false) @param:Element(name = "LoyaltyAccountStatus", required = false)
    val loyaltyAccountStatus: RTRLoyaltyAccountStatus? = null
)
