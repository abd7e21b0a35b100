package pl.jaldevan.nexo.retailerapi

/**
 * Colour of an output text. Each constant holds its nexo code as written in the message.
 */
enum class RTRColor(val value: String) {
    /**
     * Look up by value. valueOf("Red") fails since the name is RED.
     */
    WHITE("White"),
    BLACK("Black"),
    RED("Red"),
    GREEN("Green"),
    BLUE("Blue"),
    YELLOW("Yellow"),
    MAGENTA("Magenta"),
    CYAN("Cyan"),
}
