package pl.jaldevan.nexo.retailerapi

/**
 * Style of the characters of an output text. Each constant holds its nexo code as written in the message.
 */
enum class RTRCharacterStyle(val value: String) {
    /**
     * Compare by value. "Bold" differs from the name BOLD, so valueOf would throw.
     */
    NORMAL("Normal"),
    BOLD("Bold"),
    ITALIC("Italic"),
    UNDERLINE("Underline"),
}
