/*
 * Local data-class mirror of RTRAmountsReq, holding a currency and seven optional BigDecimal
 * amounts.
 */
package pl.jaldevan.transport.converter.utls

import java.math.BigDecimal

import pl.jaldevan.nexo.retailerapi.RTRAmountsReq

/**
 * Only currency is required, and every amount defaults to null.
 */
data class RetailerAmountsReq(
  val currency: String,
  val requestedAmount: BigDecimal? = null,
  val cashBackAmount: BigDecimal? = null,
  val tipAmount: BigDecimal? = null,
  val paidAmount: BigDecimal? = null,
  val minimumAmountToDeliver: BigDecimal? = null,
  val maximumCashBackAmount: BigDecimal? = null,
  val minimumSplitAmount: BigDecimal? = null
) {
  companion object {
    /**
     * Copies all eight fields one to one, passing any nulls in the source through unchanged.
     */
    fun fromRTRAmountsReq(from: RTRAmountsReq) = RetailerAmountsReq(
      currency = from.currency,
      requestedAmount = from.requestedAmount,
      cashBackAmount = from.cashBackAmount,
      tipAmount = from.tipAmount,
      paidAmount = from.paidAmount,
      minimumAmountToDeliver = from.minimumAmountToDeliver,
      maximumCashBackAmount = from.maximumCashBackAmount,
      minimumSplitAmount = from.minimumSplitAmount
    )
  }
}
