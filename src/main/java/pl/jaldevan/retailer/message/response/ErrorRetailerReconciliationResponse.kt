/*
 * A RetailerReconciliationResponse subtype that forwards its three overridden values to the
 * parent.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerTransactionTotals

/**
 * Only reconciliationType is required. additionalExceptionInfo stays local to this class and is
 * not passed upward.
 */
data class ErrorRetailerReconciliationResponse(
    override val reconciliationType: String,
    override val transactionTotals: List<RetailerTransactionTotals>? = null,
    override val poiReconciliationId: String? = null,
    val additionalExceptionInfo: String? = null
) : RetailerReconciliationResponse(
    reconciliationType,
    transactionTotals,
    poiReconciliationId
)
