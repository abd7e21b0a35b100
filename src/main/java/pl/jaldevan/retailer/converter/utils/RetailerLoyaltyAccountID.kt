/*
 * Maps a loyalty account ID between RTRLoyaltyAccountID, which holds entry mode, identification
 * type and identification support as typed values, and this class, which holds those three as
 * strings. Each direction creates a new transformer for each field: write turns a typed value into
 * text and read turns text back. When read returns null, the reverse direction throws
 * IllegalArgumentException. The loyaltyId is copied unchanged in both directions.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTREntryMode
import pl.jaldevan.nexo.retailerapi.RTREntryModeTransformer
import pl.jaldevan.nexo.retailerapi.RTRIdentificationSupport
import pl.jaldevan.nexo.retailerapi.RTRIdentificationSupportTransformer
import pl.jaldevan.nexo.retailerapi.RTRIdentificationType
import pl.jaldevan.nexo.retailerapi.RTRIdentificationTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyAccountID

data class RetailerLoyaltyAccountID(
    val entryMode: String,
    val identificationType: String,
    val identificationSupport: String,
    val loyaltyId: String
) {
  companion object {

    /**
     * Only the three coded fields pass through a transformer; the result is whatever text write
     * produces for each.
     */
    fun fromRTRLoyaltyAccountID(from: RTRLoyaltyAccountID): RetailerLoyaltyAccountID {
      return RetailerLoyaltyAccountID(entryMode = RTREntryModeTransformer().write(from.entryMode),
          identificationType =
          RTRIdentificationTypeTransformer().write(from.identificationType),
          identificationSupport =
          RTRIdentificationSupportTransformer().write(from.identificationSupport),
          loyaltyId = from.loyaltyId)
    }

    @Throws(IllegalArgumentException::class)
    fun toRTRLoyaltyAccountID(from: RetailerLoyaltyAccountID): RTRLoyaltyAccountID {
      // Named arguments are evaluated in the order written, so entryMode, identificationType, then
      // identificationSupport. If several fields are unreadable, the exception names the first of
      // them. The loyaltyId is never checked.
      return RTRLoyaltyAccountID(entryMode = RTREntryModeTransformer().read(
          from.entryMode) ?: throw IllegalArgumentException("entryMode must be a value from RTREntryMode"),
          identificationType = RTRIdentificationTypeTransformer().read(
              from.identificationType) ?: throw IllegalArgumentException(
              "identificationType must be a value from RTRIdentificationType"),
          identificationSupport = RTRIdentificationSupportTransformer().read(
              from.identificationSupport) ?: throw IllegalArgumentException(
              "identificationSupport must be a value from RTRIdentificationSupport"),
          loyaltyId = from.loyaltyId)
    }
  }
}
