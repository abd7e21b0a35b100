package pl.jaldevan.nexo.retailerapi

/**
 * Capability of the POI terminal. Each constant holds its nexo code as written in the message.
 */
enum class RTRPoiCapability(val value: String) {
    /**
     * Several codes also appear in RTRSaleCapability. The two enums are separate types and cannot
     * be used in place of each other.
     */
    CASHIERDISPLAY("CashierDisplay"),
    CASHIERERROR("CashierError"),
    CASHIERINPUT("CashierInput"),
    CUSTOMERDISPLAY("CustomerDisplay"),
    CUSTOMERERROR("CustomerError"),
    CUSTOMERINPUT("CustomerInput"),
    PRINTERRECEIPT("PrinterReceipt"),
    PRINTERDOCUMENT("PrinterDocument"),
    PRINTERVOUCHER("PrinterVoucher"),
    MAGSTRIPE("MagStripe"),
    ICC("ICC"),
    EMVCONTACTLESS("EMVContactless"),
    CASHHANDLING("CashHandling"),
}
