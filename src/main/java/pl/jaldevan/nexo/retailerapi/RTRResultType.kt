package pl.jaldevan.nexo.retailerapi

/**
 * Result of a request. Each constant holds its nexo code as written in the message.
 */
enum class RTRResultType(val value: String) {
    /**
     * Constant names upper-case the codes, and the mixed-case value is kept separately.
     */
    SUCCESS("Success"),
    FAILURE("Failure"),
    PARTIAL("Partial"),
}
