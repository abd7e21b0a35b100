package pl.jaldevan.nexo.retailerapi

/**
 * Card entry mode the Sale System forces on the POI. Each constant holds its nexo code as written in the message.
 */
enum class RTRForceEntryMode(val value: String) {
    /**
     * Shares most codes with RTREntryMode but adds CHECKREADER and lacks MOBILE, so the two do not
     * map one to one.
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
    CHECKREADER("CheckReader"),
}
