/*
 * Converts reconciliation responses between the RTR model and a sealed Retailer hierarchy with
 * success and error variants. On the way in, the result of the nested RTR response picks the
 * variant. On the way out, the internal toRTRResponse extension rebuilds that nested response from
 * the variant. The shared fields are copied or run through transformers in both directions.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRReconciliationResponse
import pl.jaldevan.nexo.retailerapi.RTRReconciliationTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.retailer.converter.utils.RetailerTransactionTotals

/**
 * These fields are shared by both variants. reconciliationType holds the string produced by
 * RTRReconciliationTypeTransformer.write, so that toRTRReconciliationResponse can read it back.
 */
sealed class RetailerReconciliationResponse(
    /** Reconciliation type of requested reconciliation */
    open val reconciliationType: String,

    open val transactionTotals: List<RetailerTransactionTotals>? = null,

    open val poiReconciliationId: String? = null
) : RetailerResponse {
    companion object {
        /**
         * Only SUCCESS yields the success variant. Any other result takes the else branch, and
         * toRTRResponse writes it back as FAILURE. In the error variant, an empty error-condition
         * string is stored as null rather than blank.
         */
        fun fromRTRReconciliationResponse(from: RTRReconciliationResponse): RetailerReconciliationResponse =
            when (from.response.result) {
                RTRResultType.SUCCESS -> SuccessRetailerReconciliationResponse(
                    reconciliationType = RTRReconciliationTypeTransformer().write(from.reconciliationType),
                    transactionTotals = from.transactionTotals?.let(RetailerTransactionTotals.Companion::fromRTRTransactionTotalsList),
                    poiReconciliationId = from.poiReconciliationId,
                    additionalResponse = from.response.additionalResponse
                )
                else -> ErrorRetailerReconciliationResponse(
                    reconciliationType = RTRReconciliationTypeTransformer().write(from.reconciliationType),
                    transactionTotals = from.transactionTotals?.let(RetailerTransactionTotals.Companion::fromRTRTransactionTotalsList),
                    poiReconciliationId = from.poiReconciliationId,
                    additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition).ifEmpty { null }
                )
            }

        /**
         * Throws IllegalArgumentException when the transformer cannot read reconciliationType back
         * into an RTR reconciliation type.
         */
        @Throws(IllegalArgumentException::class)
        fun toRTRReconciliationResponse(from: RetailerReconciliationResponse): RTRReconciliationResponse =
            RTRReconciliationResponse(
                response = from.toRTRResponse(),
                reconciliationType = RTRReconciliationTypeTransformer()
                    .read(from.reconciliationType)
                    ?: throw IllegalArgumentException("reconciliationType must be a value from RTRReconciliationType"),
                transactionTotals = from.transactionTotals?.let(RetailerTransactionTotals.Companion::toRTRTransactionTotalsList),
                poiReconciliationId = from.poiReconciliationId,
            )
    }
}
