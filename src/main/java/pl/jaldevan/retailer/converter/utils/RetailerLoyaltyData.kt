/*
 * Holds an optional loyalty amount as text, null when absent.
 */
package pl.jaldevan.retailer.converter.utils

data class RetailerLoyaltyData(
    val loyaltyAmount: String? = null
)
