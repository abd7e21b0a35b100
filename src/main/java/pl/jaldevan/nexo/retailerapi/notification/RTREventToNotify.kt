package pl.jaldevan.nexo.retailerapi.notification

/**
 * Event the POI or the Sale System notifies. Each constant holds its nexo code as written in the message.
 */
enum class RTREventToNotify(val value: String) {
    BEGINMAINTENANCE("BeginMaintenance"),
    ENDMAINTENANCE("EndMaintenance"),
    SHUTDOWN("Shutdown"),
    /**
     * Initialised keeps this spelling; the value must match the message text letter for letter.
     */
    INITIALISED("Initialised"),
    OUTOFORDER("OutOfOrder"),
    COMPLETED("Completed"),
    ABORT("Abort"),
    SALEWAKEUP("SaleWakeUp"),
    SALEADMIN("SaleAdmin"),
    CUSTOMERLANGUAGE("CustomerLanguage"),
    KEYPRESSED("KeyPressed"),
    SECURITYALARM("SecurityAlarm"),
    STOPASSISTANCE("StopAssistance"),
    CARDINSERTED("CardInserted"),
    CARDREMOVED("CardRemoved"),
    REJECT("Reject"),
}
