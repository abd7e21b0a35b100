/*
 * Turns abort arguments into a RetailerAbortRequest. A payment-category message reference header
 * is filled from the per-call arguments and the RetailerConfiguration given at construction, then
 * paired with a fixed abort reason.
 */
package pl.jaldevan.retailer.factory.abort

import pl.jaldevan.nexo.retailerapi.RTRMessageCategory
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerAbortRequest
import pl.jaldevan.transport.converter.utls.RetailerMessageReference
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an POS payment abort request.
 * Abort request factory implementation based on [DomainRequestFactory].
 *
 * @property configuration Retailer configuration.
 */
class AbortRequestFactory(private val configuration: RetailerConfiguration) :
    DomainRequestFactory<RetailerAbortRequest, RetailerMessageArguments.AbortRequestMessageArguments> {

    /**
     * Inside with(arguments), a bare saleId is the argument's property, while the sale and POI ids
     * from configuration are read on each call.
     */
    override fun create(arguments: RetailerMessageArguments.AbortRequestMessageArguments): RetailerAbortRequest =
        with(arguments) {
            // A null saleId falls back to configuration.saleID. The POI id always comes from
            // configuration, and serviceId is always the string "0".
            val header = RetailerMessageReference(
                messageCategory = RTRMessageCategory.PAYMENT.value,
                serviceId = "0",
                saleId = saleId ?: configuration.saleID,
                poiId = configuration.poiID
            )
            // The reason text is a constant, so every abort built here carries the same reason
            // whatever the arguments hold.
            RetailerAbortRequest(header, abortReason = "App2AppABORT")
        }
}
