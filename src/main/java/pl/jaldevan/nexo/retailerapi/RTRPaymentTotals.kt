package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * Count and amount of the payments of one transaction type. Loyalty totals have the same form and
 * share this class.
 */
@Root(name = "PaymentTotals")
data class RTRPaymentTotals(
    @field:Attribute(name = "TransactionType", required = true)
    @param:Attribute(name = "TransactionType", required = true)
    @SerializedName("TransactionType")
    val transactionType: RTRTransactionType,

    @field:Attribute(name = "TransactionCount", required = true)
    @param:Attribute(name = "TransactionCount", required = true)
    @SerializedName("TransactionCount")
    val transactionCount: Int,

    @field:Attribute(name = "TransactionAmount", required = true)
    @param:Attribute(name = "TransactionAmount", required = true)
    @SerializedName("TransactionAmount")
    val transactionAmount: BigDecimal
)

typealias RTRLoyaltyTotals = RTRPaymentTotals
