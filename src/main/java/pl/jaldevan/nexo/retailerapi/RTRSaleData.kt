package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Each field is mapped twice, by Gson for JSON and by Simple XML, using the same names in both.
 * Only SaleTransactionID is required; every other field defaults to null so a minimal SaleData
 * needs just the transaction ID. Scalar strings are XML attributes while structured parts are
 * child elements. CustomerOrderReq is an inline list, so each entry appears as a repeated
 * CustomerOrderReq element directly under SaleData with no wrapper. A null list omits them
 * entirely.
 */
@Root(name = "SaleData")
data class RTRSaleData(
    @SerializedName("SaleTransactionID")
    @Element(name = "SaleTransactionID", required = true)
    val saleTransactionID: RTRSaleTransactionID,

    @SerializedName("SaleTerminalData")
    @Element(name = "SaleTerminalData", required = false)
    val saleTerminalData: RTRSaleTerminalData? = null,

    @SerializedName("SponsoredMerchant")
    @Element(name = "SponsoredMerchant", required = false)
    val sponsoredMerchant: RTRSponsoredMerchant? = null,

    @SerializedName("SaleToPOIData")
    @Attribute(name = "SaleToPOIData", required = false)
    val saleToPOIData: String? = null,

    @SerializedName("SaleToAcquirerData")
    @Attribute(name = "SaleToAcquirerData", required = false)
    val saleToAcquirerData: String? = null,

    @SerializedName("SaleToIssuerData")
    @Element(name = "SaleToIssuerData", required = false)
    val saleToIssuerData: RTRSaleToIssuerData? = null,

    @SerializedName("OperatorID")
    @Attribute(name = "OperatorID", required = false)
    val operatorId: String? = null,

    @SerializedName("OperatorLanguage")
    @Attribute(name = "OperatorLanguage", required = false)
    val operatorLanguage: String? = null,

    @SerializedName("ShiftNumber")
    @Attribute(name = "ShiftNumber", required = false)
    val shiftNumber: String? = null,

    @SerializedName("SaleReferenceID")
    @Attribute(name = "SaleReferenceID", required = false)
    val saleReferenceID: String? = null,

    @SerializedName("TokenRequestedType")
    @Attribute(name = "TokenRequestedType", required = false)
    val tokenRequestedType: RTRTokenRequestedType? = null,

    @SerializedName("CustomerOrderID")
    @Attribute(name = "CustomerOrderID", required = false)
    val customerOrderID: String? = null,

    @SerializedName("CustomerOrderReq")
    @ElementList(entry = "CustomerOrderReq", inline = true, required = false)
    val customerOrderReq: List<RTRCustomerOrderReq>? = null
)
