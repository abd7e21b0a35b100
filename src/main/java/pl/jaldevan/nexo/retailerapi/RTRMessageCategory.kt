package pl.jaldevan.nexo.retailerapi

/**
 * Category of a message, naming the service or device it belongs to. Each constant holds its nexo code as written in the message.
 */
enum class RTRMessageCategory(val value: String) {
    ABORT("Abort"),
    ADMIN("Admin"),
    BALANCEINQUIRY("BalanceInquiry"),
    BATCH("Batch"),
    CARDACQUISITION("CardAcquisition"),
    /**
     * The value keeps the exact case, as in "CardReaderAPDU" and "PIN". The constant name alone
     * does not give it back.
     */
    CARDREADERAPDU("CardReaderAPDU"),
    CARDREADERINIT("CardReaderInit"),
    CARDREADERPOWEROFF("CardReaderPowerOff"),
    DIAGNOSIS("Diagnosis"),
    DISPLAY("Display"),
    ENABLESERVICE("EnableService"),
    EVENT("Event"),
    GETTOTALS("GetTotals"),
    INPUT("Input"),
    INPUTUPDATE("InputUpdate"),
    LOGIN("Login"),
    LOGOUT("Logout"),
    LOYALTY("Loyalty"),
    PAYMENT("Payment"),
    PIN("PIN"),
    PRINT("Print"),
    RECONCILIATION("Reconciliation"),
    REVERSAL("Reversal"),
    SOUND("Sound"),
    STOREDVALUE("StoredValue"),
    TRANSACTIONSTATUS("TransactionStatus"),
    TRANSMIT("Transmit"),
}
