/*
 * Converts a loyalty account both ways between this class and RTRLoyaltyAccount. The account ID
 * goes through RetailerLoyaltyAccountID's converters, and the brand is copied as is, so a null
 * brand stays null.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRLoyaltyAccount

data class RetailerLoyaltyAccount(
    val loyaltyAccountID: RetailerLoyaltyAccountID,
    val loyaltyBrand: String? = null
) {
  companion object {

    fun fromRTRLoyaltyAccount(from: RTRLoyaltyAccount): RetailerLoyaltyAccount {
      return RetailerLoyaltyAccount(
          loyaltyAccountID =
          RetailerLoyaltyAccountID.fromRTRLoyaltyAccountID(from.loyaltyAccountId),
          loyaltyBrand = from.loyaltyBrand)
    }

    /**
     * Passes on any IllegalArgumentException from the ID conversion when a coded field is a string
     * that cannot be read back.
     */
    fun toRTRLoyaltyAccount(from: RetailerLoyaltyAccount): RTRLoyaltyAccount {
      return RTRLoyaltyAccount(
          loyaltyAccountId = RetailerLoyaltyAccountID.toRTRLoyaltyAccountID(from.loyaltyAccountID),
          loyaltyBrand = from.loyaltyBrand)
    }
  }
}
