/*
 * Maps the MarketpayPaymentExtensions XML element with Simple XML, and uses the same names as JSON
 * keys with Gson. Plain text values are XML attributes, nested types are child elements, and
 * receipts are a list. Every property is optional and defaults to null, so any attribute or
 * element absent from the input stays null.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Each property carries the same annotation on the field and on the constructor parameter. The
 * field annotation drives writing, and the matching parameter annotation lets Simple XML build
 * this class of vals through its constructor when reading. Because the list is inline, receipts
 * appear as repeated PaymentReceipt elements directly inside this element, with no wrapping list
 * element.
 */
@Root(name = "MarketpayPaymentExtensions")
data class MarketpayPaymentExtensions(
    @field:Attribute(name = "StoreCode", required = false) @param:Attribute(name = "StoreCode", required = false)
    @SerializedName("StoreCode")
    val storeCode: String? = null,
    @field:Element(name = "CheckData", required = false) @param:Element(name = "CheckData", required = false)
    @SerializedName("CheckData")
    val checkData: RTRCheckData? = null,
    @field:Attribute(name = "PaymentInstrumentType", required = false)
    @param:Attribute(name = "PaymentInstrumentType", required = false)
    @SerializedName("PaymentInstrumentType")
    val paymentInstrumentType: RTRPaymentInstrumentType? = null,
    @field:Attribute(name = "MerchantOption", required = false)
    @param:Attribute(name = "MerchantOption", required = false)
    @SerializedName("MerchantOption")
    val merchantOption: String? = null,
    @field:Attribute(name = "IssuerOption", required = false)
    @param:Attribute(name = "IssuerOption", required = false)
    @SerializedName("IssuerOption")
    val issuerOption: String? = null,
    @field:Element(name = "CardAcquisitionReference", required = false)
    @param:Element(name = "CardAcquisitionReference", required = false)
    @SerializedName("CardAcquisitionReference")
    val cardAcquisitionReference: RTRCardAcquisitionReference? = null,
    @field:Attribute(name = "Operation", required = false) @param:Attribute(name = "Operation", required = false)
    @SerializedName("Operation")
    val operation: String? = null,
    @field:Attribute(name = "BankID", required = false) @param:Attribute(name = "BankID", required = false)
    @SerializedName("BankID")
    val bankId: String? = null,
    @field:Attribute(name = "ApplicationID", required = false)
    @param:Attribute(name = "ApplicationID", required = false)
    @SerializedName("ApplicationID")
    val applicationId: String? = null,
    @field:Attribute(name = "PANSequenceNumber", required = false)
    @param:Attribute(name = "PANSequenceNumber", required = false)
    @SerializedName("PANSequenceNumber")
    val panSequenceNumber: String? = null,
    @field:ElementList(entry = "PaymentReceipt", inline = true, required = false)
    @param:ElementList(entry = "PaymentReceipt", inline = true, required = false)
    @SerializedName("PaymentReceipt")
    val paymentReceipt: List<RTRPaymentReceipt>? = null
)
