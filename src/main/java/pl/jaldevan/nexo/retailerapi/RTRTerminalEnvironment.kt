package pl.jaldevan.nexo.retailerapi

/**
 * Environment of the terminal. Each constant holds its nexo code as written in the message.
 */
enum class RTRTerminalEnvironment(val value: String) {
    ATTENDED("Attended"),
    /**
     * The code is one word, "SemiAttended", with no hyphen.
     */
    SEMIATTENDED("SemiAttended"),
    UNATTENDED("Unattended"),
}
