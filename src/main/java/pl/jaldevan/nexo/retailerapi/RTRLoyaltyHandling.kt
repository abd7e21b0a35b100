package pl.jaldevan.nexo.retailerapi

/**
 * How loyalty is handled in a payment. Each constant holds its nexo code as written in the message.
 */
enum class RTRLoyaltyHandling(val value: String) {
    /**
     * Match on value. "Forbidden" is not the constant name FORBIDDEN.
     */
    FORBIDDEN("Forbidden"),
    PROCESSED("Processed"),
    ALLOWED("Allowed"),
    PROPOSED("Proposed"),
    REQUIRED("Required"),
}
