package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Result of the loyalty part of a payment.
 */
@Root(name = "LoyaltyResult")
data class RTRLoyaltyResult(
    @field:Element(name = "LoyaltyAccount", required = true)
    @param:Element(name = "LoyaltyAccount", required = true)
    @SerializedName("LoyaltyAccount")
    val loyaltyAccount: RTRLoyaltyAccount
)
