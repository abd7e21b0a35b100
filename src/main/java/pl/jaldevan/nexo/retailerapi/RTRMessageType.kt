package pl.jaldevan.nexo.retailerapi

/**
 * Type of a message. Each constant holds its nexo code as written in the message.
 */
enum class RTRMessageType(val value: String) {
    /**
     * Names drop the case of the codes, and value holds the original spelling.
     */
    REQUEST("Request"),
    RESPONSE("Response"),
    NOTIFICATION("Notification"),
}
