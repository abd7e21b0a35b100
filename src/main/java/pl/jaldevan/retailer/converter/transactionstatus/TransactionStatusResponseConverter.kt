/*
 * Converts a transaction status response between its retailer-side form and its RTR form for the
 * transport converter layer. It keeps no mapping logic of its own: convertRaw and convertDomain
 * each call one companion function of RetailerTransactionStatusResponse.
 */
package pl.jaldevan.retailer.converter.transactionstatus

import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusResponse
import pl.jaldevan.retailer.message.response.RetailerTransactionStatusResponse
import pl.jaldevan.transport.converter.Converter

class TransactionStatusResponseConverter :
    Converter<RetailerTransactionStatusResponse, RTRTransactionStatusResponse> {
    override val domainType = RetailerTransactionStatusResponse::class
    override val rawType = RTRTransactionStatusResponse::class

    /**
     * RTR-to-retailer direction; convertDomain below does the reverse.
     */
    override fun convertRaw(from: RTRTransactionStatusResponse): RetailerTransactionStatusResponse =
        RetailerTransactionStatusResponse.fromRTRTransactionStatusResponse(from)

    override fun convertDomain(from: RetailerTransactionStatusResponse): RTRTransactionStatusResponse =
        RetailerTransactionStatusResponse.toRTRTransactionStatusResponse(from)
}
