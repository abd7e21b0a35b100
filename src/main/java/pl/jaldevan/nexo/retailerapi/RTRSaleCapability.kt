package pl.jaldevan.nexo.retailerapi

/**
 * Capability of the Sale terminal. Each constant holds its nexo code as written in the message.
 */
enum class RTRSaleCapability(val value: String) {
    /**
     * RTRSaleTerminalData.saleCapabilities holds these as a plain String of space separated codes.
     * Nothing ties that String to this enum's values.
     */
    CASHIERSTATUS("CashierStatus"),
    CASHIERERROR("CashierError"),
    CASHIERDISPLAY("CashierDisplay"),
    POIREPLICATION("POIReplication"),
    CUSTOMERASSISTANCE("CustomerAssistance"),
    CASHIERINPUT("CashierInput"),
    PRINTERRECEIPT("PrinterReceipt"),
    PRINTERDOCUMENT("PrinterDocument"),
    PRINTERVOUCHER("PrinterVoucher"),
    MAGSTRIPE("MagStripe"),
    ICC("ICC"),
    EMVCONTACTLESS("EMVContactless"),
    CUSTOMERDISPLAY("CustomerDisplay"),
    CUSTOMERERROR("CustomerError"),
    CUSTOMERINPUT("CustomerInput"),
}
