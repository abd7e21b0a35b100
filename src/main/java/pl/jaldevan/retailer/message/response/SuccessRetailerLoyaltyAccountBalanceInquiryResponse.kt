package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerLoyaltyAccount

/**
 * Retailer's success loyalty account balance inquiry response.
 *
 * @property loyaltyAccount The account from which the balance
 * was asked and is now being returned
 */
data class SuccessRetailerLoyaltyAccountBalanceInquiryResponse(
    override val balance: String,
    override val currency: String,
    val loyaltyAccount: RetailerLoyaltyAccount
) : SuccessRetailerBalanceInquiryResponse
