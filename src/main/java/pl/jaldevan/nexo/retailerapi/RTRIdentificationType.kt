package pl.jaldevan.nexo.retailerapi

/**
 * Type of a loyalty account identification. Each constant holds its nexo code as written in the message.
 */
enum class RTRIdentificationType(val value: String) {
    /**
     * "BarCode" keeps an inner capital. Match on the exact value, case included.
     */
    PAN("PAN"),
    ISOTRACK2("ISOTrack2"),
    BARCODE("BarCode"),
    ACCOUNTNUMBER("AccountNumber"),
    PHONENUMBER("PhoneNumber"),
}
