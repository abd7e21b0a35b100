package pl.jaldevan.nexo.retailerapi

/**
 * Status of the POI printer. Each constant holds its nexo code as written in the message.
 */
enum class RTRPrinterStatus(val value: String) {
    /**
     * This is the only code here written all in capitals.
     */
    OK("OK"),
    PAPERLOW("PaperLow"),
    NOPAPER("NoPaper"),
    PAPERJAM("PaperJam"),
    OUTOFORDER("OutOfOrder"),
}
