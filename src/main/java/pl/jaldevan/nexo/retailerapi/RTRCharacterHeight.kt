package pl.jaldevan.nexo.retailerapi

/**
 * Height of the characters of an output text. Each constant holds its nexo code as written in the message.
 */
enum class RTRCharacterHeight(val value: String) {
    /**
     * Read codes by value. The upper-case names differ from codes like "SingleHeight".
     */
    SINGLEHEIGHT("SingleHeight"),
    DOUBLEHEIGHT("DoubleHeight"),
    HALFHEIGHT("HalfHeight"),
}
