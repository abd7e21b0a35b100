package pl.jaldevan.nexo.retailerapi

/**
 * Type of the transactions counted in a total. Each constant holds its nexo code as written in the message.
 */
enum class RTRTransactionType(val value: String) {
    /**
     * The value text is what the message carries and must be kept letter for letter; a constant
     * can be renamed without touching its text.
     */
    DEBIT("Debit"),
    CREDIT("Credit"),
    REVERSEDEBIT("ReverseDebit"),
    REVERSECREDIT("ReverseCredit"),
    ONETIMERESERVATION("OneTimeReservation"),
    COMPLETEDDEFFERED("CompletedDeffered"),
    FIRSTRESERVATION("FirstReservation"),
    UPDATERESERVATION("UpdateReservation"),
    COMPLETEDRESERVATION("CompletedReservation"),
    CASHADVANCE("CashAdvance"),
    ISSUERINSTALMENT("IssuerInstalment"),
    DECLINED("Declined"),
    FAILED("Failed"),
    AWARD("Award"),
    REVERSEAWARD("ReverseAward"),
    REDEMPTION("Redemption"),
    REVERSEREDEMPTION("ReverseRedemption"),
    REBATE("Rebate"),
    REVERSEREBATE("ReverseRebate"),
}
