/*
 * Converts lists of loyalty results to and from RTRLoyaltyResult lists one element at a time,
 * carrying only the loyalty account through RetailerLoyaltyAccount's converters. The output keeps
 * the input's order and size, and an empty list gives an empty list.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRLoyaltyResult

data class RetailerLoyaltyResult(
    val loyaltyAccount: RetailerLoyaltyAccount
) {
  companion object {

    fun fromRTRLoyaltyResultList(from: List<RTRLoyaltyResult>): List<RetailerLoyaltyResult> {
      return from.map { fromRTRLoyaltyResult(it) }
    }

    private fun fromRTRLoyaltyResult(from: RTRLoyaltyResult): RetailerLoyaltyResult {
      return RetailerLoyaltyResult(
          loyaltyAccount =
          RetailerLoyaltyAccount.fromRTRLoyaltyAccount(from.loyaltyAccount))
    }

    /**
     * Stops with IllegalArgumentException at the first element whose account ID fields cannot be
     * read back.
     */
    fun toRTRLoyaltyResultList(from: List<RetailerLoyaltyResult>): List<RTRLoyaltyResult> {
      return from.map { toRTRLoyaltyResult(it) }
    }

    private fun toRTRLoyaltyResult(from: RetailerLoyaltyResult): RTRLoyaltyResult {
      return RTRLoyaltyResult(
          loyaltyAccount = RetailerLoyaltyAccount.toRTRLoyaltyAccount(from.loyaltyAccount))
    }
  }
}
