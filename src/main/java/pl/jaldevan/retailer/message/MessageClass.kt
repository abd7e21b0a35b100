package pl.jaldevan.retailer.message

/**
 * Class of a retailer message; value is its nexo text.
 */
enum class MessageClass(val value: String) {
    /**
     * Values must match the nexo class text exactly, or header conversion fails.
     */
    SERVICE("Service"),
    DEVICE("Device"),
    EVENT("Event"),
}
