/*
 * Diagnosis response for an error, where only pendingTransactionsCount is required and the other
 * diagnosis fields plus exception text default to null.
 */
package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerHostStatus
import pl.jaldevan.retailer.converter.utils.RetailerPoiStatus

data class ErrorRetailerDiagnosisResponse(
    override val pendingTransactionsCount: Int,
    override val loggedSaleID: List<String>? = null,
    override val poiStatus: RetailerPoiStatus? = null,
    override val poiSerialNumber: String? = null,
    override val hostStatus: RetailerHostStatus? = null,
    override val sto: String? = null,
    val additionalExceptionInfo: String? = null,
) : RetailerDiagnosisResponse(
        pendingTransactionsCount = pendingTransactionsCount,
        loggedSaleID = loggedSaleID,
        poiStatus = poiStatus,
        poiSerialNumber = poiSerialNumber,
        hostStatus = hostStatus,
    )
