package pl.jaldevan.nexo.retailerapi

/**
 * Global status of the POI. Each constant holds its nexo code as written in the message.
 */
enum class RTRGlobalStatus(val value: String) {
    /**
     * OK matches its code but the others do not, so look up by value.
     */
    OK("OK"),
    BUSY("Busy"),
    MAINTENANCE("Maintenance"),
    UNREACHABLE("Unreachable"),
}
