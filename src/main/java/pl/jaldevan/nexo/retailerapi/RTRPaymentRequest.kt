package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * A payment: the sale, the transaction and the payment data.
 */
@Root(name = "PaymentRequest")
data class RTRPaymentRequest(
    @field:Element(name = "SaleData", required = true)
    @param:Element(name = "SaleData", required = true)
    @SerializedName("SaleData")
    val saleData: RTRSaleData,

    @field:Element(name = "PaymentTransaction", required = true)
    @param:Element(name = "PaymentTransaction", required = true)
    @SerializedName("PaymentTransaction")
    val paymentTransaction: RTRPaymentTransaction,

    @field:Element(name = "PaymentData", required = false)
    @param:Element(name = "PaymentData", required = false)
    @SerializedName("PaymentData")
    val paymentData: RTRPaymentData? = null
)
