/*
 * Local data-class copy of RTRAmountsResp, in which authorizedAmount is a String and currency may
 * be null.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRAmountsResp

data class RetailerAmountsResp(
  val authorizedAmount: String,
  val currency: String? = null
) {
  companion object {
    fun fromRTRAmountResp(from: RTRAmountsResp) = RetailerAmountsResp(
      authorizedAmount = from.authorizedAmount,
      currency = from.currency
    )
  }
}
