package pl.jaldevan.nexo.retailerapi.intermediate

/**
 * Predefined message the POI shows the Sale System while a transaction is in progress. Each
 * constant holds its code as written in the message.
 */
enum class RTRIntermediateReferenceID(val value: String) {
    INSERTCARD("InsertCard"),
    PRESENTCARD("PresentCard"),
    ENTERPIN("EnterPIN"),
    INCORRECTPIN("IncorrectPIN"),
    PINOK("PINOK"),
    PLEASEWAIT("PleaseWait"),
    REMOVECARD("RemoveCard"),
    APPROVED("Approved"),
    /**
     * Declined is also a value in RTRTransactionType; the two enums share the text but are
     * separate types.
     */
    DECLINED("Declined"),
    CARDERROR("CardError"),
    NOTACCEPTED("NotAccepted"),
    TRYAGAIN("TryAgain"),
}
