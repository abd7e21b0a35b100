/*
 * Converts reconciliation responses in both directions between the retailer domain type and
 * RTRReconciliationResponse. The actual field mapping lives in RetailerReconciliationResponse, so
 * changes to the wire shape belong there.
 */
package pl.jaldevan.retailer.converter.reconciliation

import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRReconciliationResponse
import pl.jaldevan.retailer.message.response.RetailerReconciliationResponse
import pl.jaldevan.transport.converter.Converter

class ReconciliationResponseConverter : Converter<RetailerReconciliationResponse, RTRReconciliationResponse> {

    override val domainType: KClass<RetailerReconciliationResponse> = RetailerReconciliationResponse::class
    override val rawType: KClass<RTRReconciliationResponse> = RTRReconciliationResponse::class

    /**
     * Raw to domain direction; failures from the delegated function are not caught here.
     */
    override fun convertRaw(from: RTRReconciliationResponse): RetailerReconciliationResponse =
        RetailerReconciliationResponse.fromRTRReconciliationResponse(from)

    override fun convertDomain(from: RetailerReconciliationResponse): RTRReconciliationResponse =
        RetailerReconciliationResponse.toRTRReconciliationResponse(from)
}
