package pl.jaldevan.nexo.retailerapi

/**
 * Alignment of an output text line. Each constant holds its nexo code as written in the message.
 */
enum class RTRAlignment(val value: String) {
    /**
     * Look codes up by value. valueOf("Left") fails because the name is LEFT.
     */
    LEFT("Left"),
    RIGHT("Right"),
    CENTRED("Centred"),
    JUSTIFIED("Justified"),
}
