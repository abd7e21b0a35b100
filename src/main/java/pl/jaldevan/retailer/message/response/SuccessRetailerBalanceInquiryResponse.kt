package pl.jaldevan.retailer.message.response

/**
 * Retailer's success balance inquiry response.
 *
 * @property balance The balance of the account which was asked for
 * @property currency The balance currency
 */
sealed interface SuccessRetailerBalanceInquiryResponse : RetailerBalanceInquiryResponse {
    /**
     * Kept as a String, not parsed into a number; format comes from the sender.
     */
    val balance: String
    val currency: String
}
