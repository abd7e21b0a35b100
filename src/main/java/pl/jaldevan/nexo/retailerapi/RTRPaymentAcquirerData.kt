/*
 * Describes a payment's acquirer data as an immutable value that Simple XML maps to XML and Gson
 * maps to JSON, mixing attributes with nested child elements. The field and param annotations must
 * stay identical so that constructor-based reading matches writing.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * MerchantID and AcquirerPOIID are required attributes, and AcquirerID is an optional one.
 * AcquirerTransactionID and ApprovalCode are optional child elements, as in <PaymentAcquirerData
 * MerchantID="M1" AcquirerPOIID="P1"><ApprovalCode>123</ApprovalCode></PaymentAcquirerData>.
 */
@Root(name = "PaymentAcquirerData")
data class RTRPaymentAcquirerData(
    @field:Attribute(name = "MerchantID", required = true)
    @param:Attribute(name = "MerchantID", required = true)
    @SerializedName("MerchantID")
    val merchantId: String,

    @field:Attribute(name = "AcquirerPOIID", required = true)
    @param:Attribute(name = "AcquirerPOIID", required = true)
    @SerializedName("AcquirerPOIID")
    val acquirerPoiId: String,

    @field:Element(name = "AcquirerTransactionID", required = false)
    @param:Element(name = "AcquirerTransactionID", required = false)
    @SerializedName("AcquirerTransactionID")
    val acquuirerTransactionId: RTRAcquirerTransactionId? = null,

    @field:Element(name = "ApprovalCode", required = false)
    @param:Element(name = "ApprovalCode", required = false)
    @SerializedName("ApprovalCode")
    val approvalCode: String? = null,

    @field:Attribute(name = "AcquirerID", required = false)
    @param:Attribute(name = "AcquirerID", required = false)
    @SerializedName("AcquirerID")
    val acquirerId: String? = null
)
