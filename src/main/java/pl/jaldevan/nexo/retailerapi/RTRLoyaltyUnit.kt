package pl.jaldevan.nexo.retailerapi

/**
 * Unit of a loyalty amount. Each constant holds its nexo code as written in the message.
 */
enum class RTRLoyaltyUnit(val value: String) {
    /**
     * Constant names are the codes upper-cased, while value keeps the exact case.
     */
    POINT("Point"),
    MONETARY("Monetary"),
}
