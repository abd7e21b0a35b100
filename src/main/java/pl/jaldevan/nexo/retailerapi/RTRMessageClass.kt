package pl.jaldevan.nexo.retailerapi

/**
 * Class of a message. Each constant holds its nexo code as written in the message.
 */
enum class RTRMessageClass(val value: String) {
    SERVICE("Service"),
    DEVICE("Device"),
    /**
     * It has the same code as RTRMessageCategory.EVENT but is a separate enum type.
     */
    EVENT("Event"),
}
