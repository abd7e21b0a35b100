package pl.jaldevan.nexo.retailerapi

/**
 * How the card or account data was entered. Each constant holds its nexo code as written in the message.
 */
enum class RTREntryMode(val value: String) {
    /**
     * RFID and ICC match their codes but MAGSTRIPE is "MagStripe", so parse by value, not name.
     */
    RFID("RFID"),
    KEYED("Keyed"),
    MANUAL("Manual"),
    FILE("File"),
    SCANNED("Scanned"),
    MAGSTRIPE("MagStripe"),
    ICC("ICC"),
    SYNCHRONOUSICC("SynchronousICC"),
    TAPPED("Tapped"),
    CONTACTLESS("Contactless"),
    MOBILE("Mobile"),
}
