/*
 * Converts reconciliation requests between RetailerReconciliationRequest and
 * RTRReconciliationRequest. It passes each direction straight to that domain type's from and to
 * functions and keeps no state.
 */
package pl.jaldevan.retailer.converter.reconciliation

import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRReconciliationRequest
import pl.jaldevan.retailer.message.request.RetailerReconciliationRequest
import pl.jaldevan.transport.converter.Converter

class ReconciliationRequestConverter : Converter<RetailerReconciliationRequest, RTRReconciliationRequest> {

    override val domainType: KClass<RetailerReconciliationRequest> = RetailerReconciliationRequest::class
    override val rawType: KClass<RTRReconciliationRequest> = RTRReconciliationRequest::class

    /**
     * The raw RTR object is turned into the domain form. Whatever the delegated function does on
     * bad input reaches the caller unchanged.
     */
    override fun convertRaw(from: RTRReconciliationRequest): RetailerReconciliationRequest =
        RetailerReconciliationRequest.fromRTRReconciliationRequest(from)

    override fun convertDomain(from: RetailerReconciliationRequest): RTRReconciliationRequest =
        RetailerReconciliationRequest.toRTRReconciliationRequest(from)
}
