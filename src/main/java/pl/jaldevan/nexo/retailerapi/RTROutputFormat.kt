package pl.jaldevan.nexo.retailerapi

/**
 * Format of an output content. Each constant holds its nexo code as written in the message.
 */
enum class RTROutputFormat(val value: String) {
    MESSAGEREF("MessageRef"),
    TEXT("Text"),
    XHTML("XHTML"),
    /**
     * The code has a capital C, as in "BarCode".
     */
    BARCODE("BarCode"),
}
