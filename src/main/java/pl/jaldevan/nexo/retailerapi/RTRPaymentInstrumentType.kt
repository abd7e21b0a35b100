package pl.jaldevan.nexo.retailerapi

/**
 * Type of the payment instrument. Each constant holds its nexo code as written in the message.
 */
enum class RTRPaymentInstrumentType(val value: String) {
    CARD("Card"),
    CHECK("Check"),
    MOBILE("Mobile"),
    /**
     * It has the same code as RTRMessageCategory.STOREDVALUE, but the types stay separate.
     */
    STOREDVALUE("StoredValue"),
    CASH("Cash"),
}
