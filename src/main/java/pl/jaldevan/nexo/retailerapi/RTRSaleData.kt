/*
 * Maps the SaleData block of a retailer message to one immutable value that both Gson and Simple
 * XML can read and write under the same names. Each property carries @SerializedName for JSON plus
 * matching @field and @param annotations, so Simple XML writes from the field and reads back
 * through the constructor. Nested structures such as the transaction ID, terminal data and issuer
 * data travel as child elements. Plain values such as the operator and order identifiers travel as
 * attributes of SaleData.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Only SaleTransactionID is marked required, so Simple XML rejects a SaleData without it. Every
 * other property defaults to null and is left out of the output when it is null. Gson does not
 * check these required flags. CustomerOrderReq is inline, so two orders appear as two sibling
 * CustomerOrderReq elements directly under SaleData, with no wrapping list element.
 */
@Root(name = "SaleData")
data class RTRSaleData(
    @SerializedName("SaleTransactionID")
    @field:Element(name = "SaleTransactionID", required = true) @param:Element(name = "SaleTransactionID", required = true)
    val saleTransactionID: RTRSaleTransactionID,

    @SerializedName("SaleTerminalData")
    @field:Element(name = "SaleTerminalData", required = false) @param:Element(name = "SaleTerminalData", required = false)
    val saleTerminalData: RTRSaleTerminalData? = null,

    @SerializedName("SponsoredMerchant")
    @field:Element(name = "SponsoredMerchant", required = false) @param:Element(name = "SponsoredMerchant", required = false)
    val sponsoredMerchant: RTRSponsoredMerchant? = null,

    @SerializedName("SaleToPOIData")
    @field:Attribute(name = "SaleToPOIData", required = false) @param:Attribute(name = "SaleToPOIData", required = false)
    val saleToPOIData: String? = null,

    @SerializedName("SaleToAcquirerData")
    @field:Attribute(name = "SaleToAcquirerData", required = false) @param:Attribute(name = "SaleToAcquirerData", required = false)
    val saleToAcquirerData: String? = null,

    @SerializedName("SaleToIssuerData")
    @field:Element(name = "SaleToIssuerData", required = false) @param:Element(name = "SaleToIssuerData", required = false)
    val saleToIssuerData: RTRSaleToIssuerData? = null,

    @SerializedName("OperatorID")
    @field:Attribute(name = "OperatorID", required = false) @param:Attribute(name = "OperatorID", required = false)
    val operatorId: String? = null,

    @SerializedName("OperatorLanguage")
    @field:Attribute(name = "OperatorLanguage", required = false) @param:Attribute(name = "OperatorLanguage", required = false)
    val operatorLanguage: String? = null,

    @SerializedName("ShiftNumber")
    @field:Attribute(name = "ShiftNumber", required = false) @param:Attribute(name = "ShiftNumber", required = false)
    val shiftNumber: String? = null,

    @SerializedName("SaleReferenceID")
    @field:Attribute(name = "SaleReferenceID", required = false) @param:Attribute(name = "SaleReferenceID", required = false)
    val saleReferenceID: String? = null,

    @SerializedName("TokenRequestedType")
    @field:Attribute(name = "TokenRequestedType", required = false) @param:Attribute(name = "TokenRequestedType", required = false)
    val tokenRequestedType: RTRTokenRequestedType? = null,

    @SerializedName("CustomerOrderID")
    @field:Attribute(name = "CustomerOrderID", required = false) @param:Attribute(name = "CustomerOrderID", required = false)
    val customerOrderID: String? = null,

    @SerializedName("CustomerOrderReq")
    @field:ElementList(entry = "CustomerOrderReq", inline = true, required = false) @param:ElementList(entry = "CustomerOrderReq", inline = true, required = false)
    val customerOrderReq: List<RTRCustomerOrderReq>? = null
)
