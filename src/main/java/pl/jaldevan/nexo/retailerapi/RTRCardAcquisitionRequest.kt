package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Asks the POI to read a card before the payment.
 */
@Root(name = "CardAcquisitionRequest")
data class RTRCardAcquisitionRequest(
    @field:Element(name = "SaleData", required = true)
    @param:Element(name = "SaleData", required = true)
    @SerializedName("SaleData")
    val saleData: RTRSaleData,

    @field:Element(name = "CardAcquisitionTransaction", required = true)
    @param:Element(name = "CardAcquisitionTransaction", required = true)
    @SerializedName("CardAcquisitionTransaction")
    val cardAcquisitionTransaction: RTRCardAcquisitionTransaction,

    @field:Element(name = "AmountsReq", required = false)
    @param:Element(name = "AmountsReq", required = false)
    @SerializedName("AmountsReq")
    val requestedAmount: RTRAmountsReq? = null,

    @field:Element(name = "MarketpayPaymentExtensions", required = false)
    @param:Element(name = "MarketpayPaymentExtensions", required = false)
    @SerializedName("MarketpayPaymentExtensions")
    val marketpayPaymentExtensions: MarketpayPaymentExtensions? = null
)
