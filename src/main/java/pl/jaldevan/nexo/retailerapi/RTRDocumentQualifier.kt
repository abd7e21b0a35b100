package pl.jaldevan.nexo.retailerapi

/**
 * Qualification of a printed document or receipt. Each constant holds its nexo code as written in the message.
 */
enum class RTRDocumentQualifier(val value: String) {
    /**
     * Codes are camel case, e.g. "SaleReceipt" for SALERECEIPT, so parse by value.
     */
    SALERECEIPT("SaleReceipt"),
    CASHIERRECEIPT("CashierReceipt"),
    CUSTOMERRECEIPT("CustomerReceipt"),
    DOCUMENT("Document"),
    VOUCHER("Voucher"),
    JOURNAL("Journal"),
}
