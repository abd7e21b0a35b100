package pl.jaldevan.nexo.retailerapi

/**
 * Width of the characters of an output text. Each constant holds its nexo code as written in the message.
 */
enum class RTRCharacterWidth(val value: String) {
    /**
     * Parse by value. "SingleWidth" is not the name SINGLEWIDTH.
     */
    SINGLEWIDTH("SingleWidth"),
    DOUBLEWIDTH("DoubleWidth"),
}
