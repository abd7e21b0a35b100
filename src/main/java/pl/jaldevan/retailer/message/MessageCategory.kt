package pl.jaldevan.retailer.message

/**
 * Category of a retailer message; value is its nexo text.
 */
enum class MessageCategory(val value: String) {
    /**
     * Each value needs a nexo category with the same text, or header conversion fails.
     */
    ABORT("Abort"),
    ADMIN("Admin"),
    CARDACQUISITION("CardAcquisition"),
    DIAGNOSIS("Diagnosis"),
    DISPLAY("Display"),
    EVENT("Event"),
    LOGIN("Login"),
    LOGOUT("Logout"),
    PAYMENT("Payment"),
    REVERSAL("Reversal"),
    TRANSACTIONSTATUS("TransactionStatus"),
}
