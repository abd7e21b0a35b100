package pl.jaldevan.nexo.retailerapi

/**
 * Service profile of the Sale to POI protocol in use. Each constant holds its nexo code as written in the message.
 */
enum class RTRServiceProfile(val value: String) {
    SYNCHRO("Synchro"),
    BATCH("Batch"),
    /**
     * The code is shortened to "OneTimeRes", unlike "OneTimeReservation" in RTRPaymentType.
     */
    ONETIMERES("OneTimeRes"),
    RESERVATION("Reservation"),
    LOYALTY("Loyalty"),
    STOREDVALUE("StoredValue"),
    PIN("PIN"),
    CARDREADER("CardReader"),
    SOUND("Sound"),
    COMMUNICATION("Communication"),
}
