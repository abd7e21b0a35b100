/*
 * Describes how a card acquisition should run, mapped to a CardAcquisitionTransaction XML element
 * by Simple XML and to JSON by Gson under the same names. Scalar settings are XML attributes. The
 * brand and entry mode lists are inline, so each entry is a repeated sibling element with no
 * wrapping container. Every property is optional, so an absent attribute or element stays null.
 * The flags and TotalAmount are kept as raw strings, without numeric or boolean parsing.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Field and parameter annotations must carry the same names, because Simple XML builds the
 * immutable class through its constructor by matching them. A name changed in only one place
 * breaks that match.
 */
@Root(name = "CardAcquisitionTransaction")
data class RTRCardAcquisitionTransaction(
    @SerializedName("AllowedPaymentBrand")
    @field:ElementList(entry = "AllowedPaymentBrand", required = false, inline = true) @param:ElementList(entry = "AllowedPaymentBrand", required = false, inline = true)
    val allowedPaymentBrand: List<String>? = null,

    @SerializedName("AllowedLoyaltyBrand")
    @field:ElementList(entry = "AllowedLoyaltyBrand", required = false, inline = true) @param:ElementList(entry = "AllowedLoyaltyBrand", required = false, inline = true)
    val allowedLoyaltyBrand: List<String>? = null,

    @SerializedName("LoyaltyHandling")
    @field:Attribute(name = "LoyaltyHandling", required = false) @param:Attribute(name = "LoyaltyHandling", required = false)
    val loyaltyHandling: RTRLoyaltyHandling? = null,

    @SerializedName("CustomerLanguage")
    @field:Attribute(name = "CustomerLanguage", required = false) @param:Attribute(name = "CustomerLanguage", required = false)
    val customerLanguage: String? = null,

    @SerializedName("ForceEntryMode")
    @field:ElementList(entry = "ForceEntryMode", required = false, inline = true) @param:ElementList(entry = "ForceEntryMode", required = false, inline = true)
    val forceEntryMode: List<RTRForceEntryMode>? = null,

    @SerializedName("ForceCustomerSelectionFlag")
    @field:Attribute(name = "ForceCustomerSelectionFlag", required = false) @param:Attribute(name = "ForceCustomerSelectionFlag", required = false)
    val forceCustomerSelectionFlag: String? = null,

    @SerializedName("TotalAmount")
    @field:Attribute(name = "TotalAmount", required = false) @param:Attribute(name = "TotalAmount", required = false)
    val totalAmount: String? = null,

    @SerializedName("PaymentType")
    @field:Attribute(name = "PaymentType", required = false) @param:Attribute(name = "PaymentType", required = false)
    val paymentType: RTRPaymentType? = null,

    @SerializedName("CashBackFlag")
    @field:Attribute(name = "CashBackFlag", required = false) @param:Attribute(name = "CashBackFlag", required = false)
    val cashBackFlag: String? = null
)
