package pl.jaldevan.nexo.retailerapi

/**
 * Condition that made a request fail. Each constant holds its nexo code as written in the message.
 */
enum class RTRErrorConditionType(val value: String) {
    /**
     * Parse by value. Codes are camel case, e.g. "WrongPIN" for WRONGPIN and "DeviceOut" for
     * DEVICEOUT, so valueOf on a received code throws.
     */
    ABORTED("Aborted"),
    BUSY("Busy"),
    CANCEL("Cancel"),
    DEVICEOUT("DeviceOut"),
    INSERTEDCARD("InsertedCard"),
    INPROGRESS("InProgress"),
    LOGGEDOUT("LoggedOut"),
    MESSAGEFORMAT("MessageFormat"),
    NOTALLOWED("NotAllowed"),
    NOTFOUND("NotFound"),
    PAYMENTRESTRICTION("PaymentRestriction"),
    REFUSAL("Refusal"),
    UNAVAILABLEDEVICE("UnavailableDevice"),
    UNAVAILABLESERVICE("UnavailableService"),
    INVALIDCARD("InvalidCard"),
    UNREACHABLEHOST("UnreachableHost"),
    WRONGPIN("WrongPIN"),
}
