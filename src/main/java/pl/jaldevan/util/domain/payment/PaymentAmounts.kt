/*
 * Holds a payment's currency and amount; tip, cashback and paid amounts default to null.
 */
package pl.jaldevan.util.domain.payment

import java.math.BigDecimal

data class PaymentAmounts(
    val currency: String,
    val amount: BigDecimal,
    val tipAmount: BigDecimal? = null,
    val cashbackAmount: BigDecimal? = null,
    val paidAmount: BigDecimal? = null,
)
