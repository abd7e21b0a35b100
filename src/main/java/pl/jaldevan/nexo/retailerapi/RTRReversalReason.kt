package pl.jaldevan.nexo.retailerapi

/**
 * Reason of a reversal. Each constant holds its nexo code as written in the message.
 */
enum class RTRReversalReason(val value: String) {
    CUSTCANCEL("CustCancel"),
    MERCHANTCANCEL("MerchantCancel"),
    MALFUNCTION("Malfunction"),
    /**
     * The code contains the digit 2, as in "Unable2Compl".
     */
    UNABLE2COMPL("Unable2Compl"),
}
