package pl.jaldevan.nexo.retailerapi

/**
 * Type of a reconciliation. Each constant holds its nexo code as written in the message.
 */
enum class RTRReconciliationType(val value: String) {
    SALERECONCILIATION("SaleReconciliation"),
    ACQUIRERRECONCILIATION("AcquirerReconciliation"),
    /**
     * The code is spelled "Synchronisation", with an s.
     */
    ACQUIRERSYNCHRONISATION("AcquirerSynchronisation"),
    PREVIOUSRECONCILIATION("PreviousReconciliation"),
}
