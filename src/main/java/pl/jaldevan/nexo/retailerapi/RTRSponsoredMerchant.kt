package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * A merchant for whom a payment facilitator sells.
 */
@Root(name = "SponsoredMerchant")
data class RTRSponsoredMerchant(
    @field:Attribute(name = "MerchantName", required = true)
    @param:Attribute(name = "MerchantName", required = true)
    @SerializedName("MerchantName")
    val merchantName: String,

    @field:Attribute(name = "MerchantCountry", required = true)
    @param:Attribute(name = "MerchantCountry", required = true)
    @SerializedName("MerchantCountry")
    val merchantCountry: String,

    @field:Attribute(name = "MerchantCategoryCode", required = true)
    @param:Attribute(name = "MerchantCategoryCode", required = true)
    @SerializedName("MerchantCategoryCode")
    val merchantCategoryCode: String,

    @field:Attribute(name = "RegistrationID", required = true)
    @param:Attribute(name = "RegistrationID", required = true)
    @SerializedName("RegistrationID")
    val registrationID: String
)
