package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Balance of a loyalty account.
 */
@Root(name = "LoyaltyAccountStatus")
data class RTRLoyaltyAccountStatus(
    @field:Element(name = "LoyaltyAccount", required = true)
    @param:Element(name = "LoyaltyAccount", required = true)
    @SerializedName("LoyaltyAccount")
    val loyaltyAccount: RTRLoyaltyAccount,

    @field:Attribute(name = "CurrentBalance", required = false)
    @param:Attribute(name = "CurrentBalance", required = false)
    @SerializedName("CurrentBalance")
    val currentBalance: String? = null,

    @field:Attribute(name = "Currency", required = false)
    @param:Attribute(name = "Currency", required = false)
    @SerializedName("Currency")
    val currency: String? = null
)
