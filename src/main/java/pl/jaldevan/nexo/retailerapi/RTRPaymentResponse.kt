package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Reply to a payment.
 */
@Root(name = "PaymentResponse")
data class RTRPaymentResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse,

    @field:Element(name = "SaleData", required = true)
    @param:Element(name = "SaleData", required = true)
    @SerializedName("SaleData")
    val saleData: RTRSaleData,

    @field:Element(name = "POIData", required = true)
    @param:Element(name = "POIData", required = true)
    @SerializedName("POIData")
    val poiData: RTRPOIData,

    @field:ElementList(entry = "PaymentReceipt", inline = true, required = false)
    @param:ElementList(entry = "PaymentReceipt", inline = true, required = false)
    @SerializedName("PaymentReceipt")
    val paymentReceipt: List<RTRPaymentReceipt>? = null,

    @field:Element(name = "PaymentResult", required = false)
    @param:Element(name = "PaymentResult", required = false)
    @SerializedName("PaymentResult")
    val paymentResult: RTRPaymentResult? = null,

    @field:ElementList(entry = "LoyaltyResult", inline = true, required = false)
    @param:ElementList(entry = "LoyaltyResult", inline = true, required = false)
    @SerializedName("LoyaltyResult")
    val loyaltyResult: List<RTRLoyaltyResult>? = null,

    @field:ElementList(entry = "CustomerOrder", inline = true, required = false)
    @param:ElementList(entry = "CustomerOrder", inline = true, required = false)
    @SerializedName("CustomerOrder")
    val customerOrder: List<RTRCustomerOrder>? = null,

    @field:Element(name = "MarketpayPaymentExtensions", required = false)
    @param:Element(name = "MarketpayPaymentExtensions", required = false)
    @SerializedName("MarketpayPaymentExtensions")
    val marketpayPaymentExtensions: MarketpayPaymentExtensions? = null
)
