package pl.jaldevan.nexo.retailerapi.intermediate

/**
 * Device a display or input is meant for. Each constant holds its nexo code as written in the message.
 */
enum class RTRDevice(val value: String) {
    /**
     * Cashier and customer each have one display code and one input code.
     */
    CASHIERDISPLAY("CashierDisplay"),
    CUSTOMERDISPLAY("CustomerDisplay"),
    CASHIERINPUT("CashierInput"),
    CUSTOMERINPUT("CustomerInput"),
}
