/*
 * Holds the outcome of a payment and maps it to and from JSON through Gson's SerializedName and
 * XML through Simple Framework. Each property repeats its XML annotation for the field and for the
 * constructor parameter, so Simple can write the fields and rebuild this immutable data class by
 * matching constructor arguments. Every property is optional and defaults to null, so a partial
 * message still builds.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Nested structures, such as instrument data, amounts and acquirer data, are single optional child
 * elements, while scalars, such as payment type, flags, language, reservation period and validity
 * date, are attributes on this element. Currency conversions, captured and protected signatures
 * and allowed products are inline lists: each entry is its own repeated child element named after
 * the list, and protected signatures and allowed products hold plain text. The validity date stays
 * a raw string, and the Boolean and Int attributes are nullable, so a missing attribute stays null
 * instead of taking false or zero.
 */
@Root(name = "PaymentResult")
data class RTRPaymentResult(

        @SerializedName("PaymentInstrumentData")
        @field:Element(name = "PaymentInstrumentData", required = false)
        @param:Element(name = "PaymentInstrumentData", required = false)
        val paymentInstrumentData: RTRPaymentInstrumentData? = null,

        @SerializedName("AmountsResp")
        @field:Element(name = "AmountsResp", required = false)
        @param:Element(name = "AmountsResp", required = false)
        val amountsResp: RTRAmountsResp? = null,

        @SerializedName("CurrencyConversion")
        @field:ElementList(entry = "CurrencyConversion", inline = true, required = false)
        @param:ElementList(entry = "CurrencyConversion", inline = true, required = false)
        val currencyConversion: List<RTRCurrencyConversion>? = null,

        @SerializedName("CapturedSignature")
        @field:ElementList(entry = "CapturedSignature", inline = true, required = false)
        @param:ElementList(entry = "CapturedSignature", inline = true, required = false)
        val capturedSignature: List<RTRCapturedSignature>? = null,

        @SerializedName("ProtectedSignature")
        @field:ElementList(entry = "ProtectedSignature", inline = true, required = false)
        @param:ElementList(entry = "ProtectedSignature", inline = true, required = false)
        val protectedSignature: List<String>? = null,

        @SerializedName("AllowedProduct")
        @field:ElementList(entry = "AllowedProduct", inline = true, required = false)
        @param:ElementList(entry = "AllowedProduct", inline = true, required = false)
        val allowedProduct: List<String>? = null,

        @SerializedName("PaymentAcquirerData")
        @field:Element(name = "PaymentAcquirerData", required = false)
        @param:Element(name = "PaymentAcquirerData", required = false)
        val paymentAcquirerData: RTRPaymentAcquirerData? = null,

        @SerializedName("PaymentType")
        @field:Attribute(name = "PaymentType", required = false)
        @param:Attribute(name = "PaymentType", required = false)
        val paymentType: RTRPaymentType? = null,

        @SerializedName("MerchantOverrideFlag")
        @field:Attribute(name = "MerchantOverrideFlag", required = false)
        @param:Attribute(name = "MerchantOverrideFlag", required = false)
        val merchantOverrideFlag: Boolean? = null,

        @SerializedName("CustomerLanguage")
        @field:Attribute(name = "CustomerLanguage", required = false)
        @param:Attribute(name = "CustomerLanguage", required = false)
        val customerLanguage: String? = null,

        @SerializedName("OnlineFlag")
        @field:Attribute(name = "OnlineFlag", required = false)
        @param:Attribute(name = "OnlineFlag", required = false)
        val onlineFlag: Boolean? = null,

        @SerializedName("AuthenticationMethod")
        @field:Attribute(name = "AuthenticationMethod", required = false)
        @param:Attribute(name = "AuthenticationMethod", required = false)
        val authenticationMethod: RTRAuthenticationMethod? = null,

        @SerializedName("AllowedReservationTimePeriod")
        @field:Attribute(name = "AllowedReservationTimePeriod", required = false)
        @param:Attribute(name = "AllowedReservationTimePeriod", required = false)
        val allowedReservationTimePeriod: Int? = null,

        @SerializedName("ValidityDate")
        @field:Attribute(name = "ValidityDate", required = false)
        @param:Attribute(name = "ValidityDate", required = false)
        val validityDate: String? = null
)
