/*
 * Holds the card data of a retailer API message as an immutable value that maps both to XML
 * through Simple XML and to JSON through Gson. Each property gives its name three times: on the
 * field so Simple XML can write it, on the constructor parameter so Simple XML can build the
 * read-only instance through the constructor when reading, and in SerializedName for Gson. All
 * three names must stay the same, or the XML and JSON forms drift apart. Every property is
 * optional and defaults to null, so a missing element or attribute leaves it null.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * ProtectedCardData, SensitiveCardData and PaymentToken become single child elements. The lists
 * are inline, so each item is a repeated sibling named by its entry, with no wrapping element; for
 * example, two allowed product codes give two AllowedProductCode elements directly under CardData.
 * PaymentBrand, MaskedPAN, PaymentAccountRef, EntryMode and CardCountryCode are attributes of
 * CardData.
 */
@Root(name = "CardData")
data class RTRCardData(
    @field:Element(name = "ProtectedCardData", required = false)
    @param:Element(name = "ProtectedCardData", required = false)
    @SerializedName("ProtectedCardData")
    val protectedCardData: String? = null,

    @field:Element(name = "SensitiveCardData", required = false)
    @param:Element(name = "SensitiveCardData", required = false)
    @SerializedName("SensitiveCardData")
    val sensitiveCardData: RTRSensitiveCardData? = null,

    @field:ElementList(entry = "AllowedProductCode", inline = true, required = false)
    @param:ElementList(entry = "AllowedProductCode", inline = true, required = false)
    @SerializedName("AllowedProductCode")
    val allowedProductCode: List<String>? = null,

    @field:ElementList(entry = "AllowedProduct", inline = true, required = false)
    @param:ElementList(entry = "AllowedProduct", inline = true, required = false)
    @SerializedName("AllowedProduct")
    val allowedProduct: List<RTRAllowedProduct>? = null,

    @field:Element(name = "PaymentToken", required = false)
    @param:Element(name = "PaymentToken", required = false)
    @SerializedName("PaymentToken")
    val paymentToken: RTRPaymentToken? = null,

    @field:ElementList(entry = "CustomerOrder", inline = true, required = false)
    @param:ElementList(entry = "CustomerOrder", inline = true, required = false)
    @SerializedName("CustomerOrder")
    val customerOrder: List<RTRCustomerOrder>? = null,

    @field:Attribute(name = "PaymentBrand", required = false)
    @param:Attribute(name = "PaymentBrand", required = false)
    @SerializedName("PaymentBrand")
    val paymentBrand: String? = null,

    @field:Attribute(name = "MaskedPAN", required = false)
    @param:Attribute(name = "MaskedPAN", required = false)
    @SerializedName("MaskedPAN")
    val maskedPAN: String? = null,

    @field:Attribute(name = "PaymentAccountRef", required = false)
    @param:Attribute(name = "PaymentAccountRef", required = false)
    @SerializedName("PaymentAccountRef")
    val paymentAccountRef: String? = null,

    @field:Attribute(name = "EntryMode", required = false)
    @param:Attribute(name = "EntryMode", required = false)
    @SerializedName("EntryMode")
    val entryMode: RTREntryMode? = null,

    @field:Attribute(name = "CardCountryCode", required = false)
    @param:Attribute(name = "CardCountryCode", required = false)
    @SerializedName("CardCountryCode")
    val cardCountryCode: String? = null
)
