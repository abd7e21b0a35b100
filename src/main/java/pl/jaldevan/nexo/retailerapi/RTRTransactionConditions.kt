/*
 * Holds the conditions attached to a transaction as one immutable value that can be read and
 * written both as JSON through Gson and as XML through Simple XML. Repeated values become inline
 * lists of sibling elements, while single values become attributes on the TransactionConditions
 * element. Every property is nullable, defaults to null and is marked not required, so any subset
 * of the conditions may be present.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Each XML annotation appears twice per property. The field copy drives writing, and the matching
 * constructor-parameter copy lets Simple XML build this immutable class through its constructor,
 * so the names in both copies must stay identical. Gson reads only the field-level SerializedName.
 * With inline lists there is no wrapper element, so two sibling AllowedPaymentBrand elements map
 * to a two-item allowedPaymentBrand list.
 */
@Root(name = "TransactionConditions")
data class RTRTransactionConditions(

    @field:SerializedName("AllowedPaymentBrand")
    @field:ElementList(entry = "AllowedPaymentBrand", inline = true, required = false)
    @param:ElementList(entry = "AllowedPaymentBrand", inline = true, required = false)
    val allowedPaymentBrand: List<String>? = null,

    @field:SerializedName("AcquirerID")
    @field:ElementList(entry = "AcquirerID", inline = true, required = false)
    @param:ElementList(entry = "AcquirerID", inline = true, required = false)
    val acquirerID: List<String>? = null,

    @field:SerializedName("AllowedLoyaltyBrand")
    @field:ElementList(entry = "AllowedLoyaltyBrand", inline = true, required = false)
    @param:ElementList(entry = "AllowedLoyaltyBrand", inline = true, required = false)
    val allowedLoyaltyBrand: List<String>? = null,

    @field:SerializedName("ForceEntryMode")
    @field:ElementList(entry = "ForceEntryMode", inline = true, required = false)
    @param:ElementList(entry = "ForceEntryMode", inline = true, required = false)
    val forceEntryMode: List<RTRForceEntryMode>? = null,

    @field:SerializedName("DebitPreferredFlag")
    @field:Attribute(name = "DebitPreferredFlag", required = false)
    @param:Attribute(name = "DebitPreferredFlag", required = false)
    val debitPreferredFlag: Boolean? = null,

    @field:SerializedName("LoyaltyHandling")
    @field:Attribute(name = "LoyaltyHandling", required = false)
    @param:Attribute(name = "LoyaltyHandling", required = false)
    val loyaltyHandling: RTRLoyaltyHandling? = null,

    @field:SerializedName("CustomerLanguage")
    @field:Attribute(name = "CustomerLanguage", required = false)
    @param:Attribute(name = "CustomerLanguage", required = false)
    val customerLanguage: String? = null,

    @field:SerializedName("ForceOnlineFlag")
    @field:Attribute(name = "ForceOnlineFlag", required = false)
    @param:Attribute(name = "ForceOnlineFlag", required = false)
    val forceOnlineFlag: Boolean? = null,

    @field:SerializedName("MerchantCategoryCode")
    @field:Attribute(name = "MerchantCategoryCode", required = false)
    @param:Attribute(name = "MerchantCategoryCode", required = false)
    val merchantCategoryCode: String? = null
)
