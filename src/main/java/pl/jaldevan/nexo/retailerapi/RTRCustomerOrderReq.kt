package pl.jaldevan.nexo.retailerapi

/**
 * Which customer orders are requested. Each constant holds its nexo code as written in the message.
 */
enum class RTRCustomerOrderReq(val value: String) {
    /**
     * Match on value. "Open" is not the constant name OPEN.
     */
    OPEN("Open"),
    CLOSED("Closed"),
    BOTH("Both"),
}
