package pl.jaldevan.nexo.retailerapi

/**
 * Type of a check. Each constant holds its nexo code as written in the message.
 */
enum class RTRCheckTypeCode(val value: String) {
    /**
     * Match on value. "Personal" differs from the constant name PERSONAL.
     */
    PERSONAL("Personal"),
    COMPANY("Company"),
}
