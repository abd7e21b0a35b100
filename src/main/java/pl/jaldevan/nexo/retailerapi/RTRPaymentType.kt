package pl.jaldevan.nexo.retailerapi

/**
 * Type of a payment transaction. Each constant holds its nexo code as written in the message.
 */
enum class RTRPaymentType(val value: String) {
    NORMAL("Normal"),
    REFUND("Refund"),
    ONETIMERESERVATION("OneTimeReservation"),
    FIRSTRESERVATION("FirstReservation"),
    UPDATERESERVATION("UpdateReservation"),
    COMPLETION("Completion"),
    CASHADVANCE("CashAdvance"),
    CASHDEPOSIT("CashDeposit"),
    RECURRING("Recurring"),
    /**
     * The code has a single l, "Instalment", and ISSUERINSTALMENT keeps the same spelling.
     */
    INSTALMENT("Instalment"),
    ISSUERINSTALMENT("IssuerInstalment"),
    PAIDOUT("PaidOut"),
}
