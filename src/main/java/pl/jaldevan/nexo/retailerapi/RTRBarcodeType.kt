package pl.jaldevan.nexo.retailerapi

/**
 * Type of a barcode to output. Each constant holds its nexo code as written in the message.
 */
enum class RTRBarcodeType(val value: String) {
    /**
     * EAN8 matches its code but CODE25 is "Code25", so map every constant through value.
     */
    EAN8("EAN8"),
    EAN13("EAN13"),
    UPCA("UPCA"),
    CODE25("Code25"),
    CODE128("Code128"),
    PDF417("PDF417"),
    QRCODE("QRCode"),
}
