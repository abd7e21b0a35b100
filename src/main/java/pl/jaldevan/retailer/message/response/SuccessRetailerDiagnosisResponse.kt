package pl.jaldevan.retailer.message.response

import pl.jaldevan.retailer.converter.utils.RetailerHostStatus
import pl.jaldevan.retailer.converter.utils.RetailerPoiStatus

/**
 * Retailer's success diagnosis response.
 *
 * @property pendingTransactionsCount The number of transactions requested for the POI to
 * the host upon recovery of the POI after a host connection loss.
 * @property loggedSaleID An array of all of the POI's sale system SaleIDs which have logs to Send.
 * @property poiStatus POI current status
 * @property poiSerialNumber POI serial number
 * @property hostStatus Host/protocol supplier current status
 * @property sto Server Time Offset
 * @property additionalResponse additional response
 */
data class SuccessRetailerDiagnosisResponse(
    override val pendingTransactionsCount: Int,
    override val loggedSaleID: List<String>? = null,
    override val poiStatus: RetailerPoiStatus? = null,
    override val poiSerialNumber: String? = null,
    override val hostStatus: RetailerHostStatus? = null,
    override val sto: String? = null,
    val additionalResponse: String? = null,
) : RetailerDiagnosisResponse(pendingTransactionsCount, loggedSaleID, poiStatus, poiSerialNumber, hostStatus)
