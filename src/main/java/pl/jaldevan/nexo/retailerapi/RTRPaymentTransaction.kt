package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * The amounts of a payment, with the original transaction of a refund, the conditions and the
 * sale items.
 */
@Root(name = "PaymentTransaction")
data class RTRPaymentTransaction(
    @field:Element(name = "AmountsReq", required = true)
    @param:Element(name = "AmountsReq", required = true)
    @SerializedName("AmountsReq")
    val amountsReq: RTRAmountsReq,

    @field:Element(name = "OriginalPOITransaction", required = false)
    @param:Element(name = "OriginalPOITransaction", required = false)
    @SerializedName("OriginalPOITransaction")
    val originalPoiTransaction: RTROriginalPOITransactionPayment? = null,

    @field:Element(name = "TransactionConditions", required = false)
    @param:Element(name = "TransactionConditions", required = false)
    @SerializedName("TransactionConditions")
    val transactionConditions: RTRTransactionConditions? = null,

    @field:ElementList(entry = "SaleItem", inline = true, required = false)
    @param:ElementList(entry = "SaleItem", inline = true, required = false)
    @SerializedName("SaleItem")
    val saleItem: List<RTRSaleItem>? = null
)
