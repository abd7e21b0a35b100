package pl.jaldevan.retailer.message

/**
 * Type of a retailer message; value is its nexo text.
 */
enum class MessageType(val value: String) {
    /**
     * Same rule as MessageClass: a value with no match fails header conversion.
     */
    REQUEST("Request"),
    RESPONSE("Response"),
    NOTIFICATION("Notification"),
}
