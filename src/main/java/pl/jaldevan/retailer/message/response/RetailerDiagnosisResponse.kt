/*
 * Converts diagnosis replies between the RTR model and retailer types, splitting them into success
 * and error variants whose shared terminal fields sit in the sealed base class. Decoding copies
 * the same fields for both outcomes. It differs only in keeping either the additional response or
 * the encoded error condition. Encoding rebuilds the response header through toRTRResponse in the
 * Kt file and copies the status fields back.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRGlobalStatusTransformer
import pl.jaldevan.nexo.retailerapi.RTRPoiStatus
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRDiagnosisResponse
import pl.jaldevan.nexo.retailerapi.diagnosis.RTRHostStatus
import pl.jaldevan.retailer.RetailerResponse
import pl.jaldevan.retailer.converter.utils.RetailerHostStatus
import pl.jaldevan.retailer.converter.utils.RetailerPoiStatus

/**
 * Fields are open so the success and error subclasses can override them; only
 * pendingTransactionsCount has no default.
 */
sealed class RetailerDiagnosisResponse(
    open val pendingTransactionsCount: Int,
    open val loggedSaleID: List<String>? = null,
    open val poiStatus: RetailerPoiStatus? = null,
    open val poiSerialNumber: String? = null,
    open val hostStatus: RetailerHostStatus? = null,
    open val sto: String? = null
) : RetailerResponse {

    companion object {
        fun fromRTRDiagnosisResponse(from: RTRDiagnosisResponse): RetailerDiagnosisResponse {
            // Any result other than SUCCESS yields the error variant, where a blank encoded error
            // condition is stored as null.
            return when (from.response.result) {
                // The store code comes from the payment extensions block and is null when that
                // block is absent.
                RTRResultType.SUCCESS -> {
                    SuccessRetailerDiagnosisResponse(
                        pendingTransactionsCount = from.pendingTransactionsCount,
                        loggedSaleID = from.loggedSaleID,
                        poiStatus = RetailerPoiStatus.fromRTRPoiStatus(from.poiStatus),
                        poiSerialNumber = from.poiSerialNumber,
                        hostStatus = RetailerHostStatus.fromRTRHostStatus(from.hostStatus),
                        sto = from.marketpayPaymentExtensions?.storeCode,
                        additionalResponse = from.response.additionalResponse
                    )
                }
                else -> ErrorRetailerDiagnosisResponse(
                    pendingTransactionsCount = from.pendingTransactionsCount,
                    loggedSaleID = from.loggedSaleID,
                    poiStatus = RetailerPoiStatus.fromRTRPoiStatus(from.poiStatus),
                    poiSerialNumber = from.poiSerialNumber,
                    hostStatus = RetailerHostStatus.fromRTRHostStatus(from.hostStatus),
                    sto = from.marketpayPaymentExtensions?.storeCode,
                    additionalExceptionInfo = RTRErrorConditionTypeTransformer().write(from.response.errorCondition)
                        .ifEmpty { null }
                )
            }
        }

        /**
         * Only the global status of the POI status is carried back, and poiStatus stays null when
         * the transformer reads nothing from it. The host status is rebuilt from its acquirer ID
         * and reachable flag.
         */
        fun toRTRDiagnosisResponse(from: RetailerDiagnosisResponse): RTRDiagnosisResponse {
            return RTRDiagnosisResponse(
                response = from.toRTRResponse(),
                pendingTransactionsCount = from.pendingTransactionsCount,
                loggedSaleID = from.loggedSaleID,
                poiStatus = RTRGlobalStatusTransformer().read(from.poiStatus?.globalStatus)?.let { globalStatusFromRTR ->
                    RTRPoiStatus(globalStatusFromRTR)
                },
                poiSerialNumber = from.poiSerialNumber,
                hostStatus = from.hostStatus?.let { RTRHostStatus(it.acquirerID, it.isReachableFlag) }
            )
        }
    }
}
