/*
 * Converts a transaction status request between its retailer-side form and its RTR form for the
 * transport converter layer. It keeps no state, and both directions call companion functions of
 * RetailerTransactionStatusRequest.
 */
package pl.jaldevan.retailer.converter.transactionstatus

import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusRequest
import pl.jaldevan.retailer.message.request.RetailerTransactionStatusRequest
import pl.jaldevan.transport.converter.Converter

class TransactionStatusRequestConverter :
    Converter<RetailerTransactionStatusRequest, RTRTransactionStatusRequest> {
    /**
     * Names the domain and raw classes this converter maps between, matching its two type
     * arguments.
     */
    override val domainType = RetailerTransactionStatusRequest::class
    override val rawType = RTRTransactionStatusRequest::class

    override fun convertRaw(from: RTRTransactionStatusRequest): RetailerTransactionStatusRequest =
        RetailerTransactionStatusRequest.fromRTRTransactionStatusRequest(from)

    override fun convertDomain(from: RetailerTransactionStatusRequest): RTRTransactionStatusRequest =
        RetailerTransactionStatusRequest.toRTRTransactionStatusRequest(from)
}
