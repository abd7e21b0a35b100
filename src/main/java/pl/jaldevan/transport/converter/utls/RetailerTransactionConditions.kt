/*
 * Holds loyalty conditions in Retailer form and converts them from RTRTransactionConditions,
 * writing the loyalty handling as text.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRLoyaltyHandlingTransformer
import pl.jaldevan.nexo.retailerapi.RTRTransactionConditions

/**
 * Conditions used by payment provider depending on loyalty situation.
 */
data class RetailerTransactionConditions(
    /**
     * Used loyalty behavior.
     */
    val loyaltyHandling: String? = null
) {
    companion object {
        /**
         * A null source gives null. Otherwise an empty transformer result becomes null, so
         * loyaltyHandling is never an empty string.
         */
        fun fromRTRTransactionConditions(
            from: RTRTransactionConditions?
        ): RetailerTransactionConditions? = from?.let {
            RetailerTransactionConditions(
                loyaltyHandling = RTRLoyaltyHandlingTransformer().write(it.loyaltyHandling)
                    .takeIf { str -> str.isNotEmpty() }
            )
        }
    }
}
