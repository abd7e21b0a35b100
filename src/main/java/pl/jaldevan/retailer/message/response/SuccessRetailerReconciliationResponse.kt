package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerTransactionTotals

/**
 * The class of reconciliation success response.
 *
 * @property reconciliationType type of reconciliation.
 * @property transactionTotals information about totals.
 * @property poiReconciliationId reconciliation identification number.
 * @property additionalResponse additional response data.
 */
data class SuccessRetailerReconciliationResponse(
	override val reconciliationType: String,
	override val transactionTotals: List<RetailerTransactionTotals>? = null,
	override val poiReconciliationId: String? = null,
	val additionalResponse: String? = null
) : RetailerReconciliationResponse(
	reconciliationType = reconciliationType,
	transactionTotals = transactionTotals,
	poiReconciliationId = poiReconciliationId
)
