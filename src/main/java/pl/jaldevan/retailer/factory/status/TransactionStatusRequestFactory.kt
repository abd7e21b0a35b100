/*
 * Builds a retailer transaction status request from the status-request arguments by copying the
 * five fields of the argument's message reference into a newly constructed
 * RetailerMessageReference.
 */
package pl.jaldevan.retailer.factory.status

import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerTransactionStatusRequest
import pl.jaldevan.transport.converter.utls.RetailerMessageReference
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

class TransactionStatusRequestFactory :
    DomainRequestFactory<RetailerTransactionStatusRequest, RetailerMessageArguments.StatusRequestMessageArguments> {

    override fun create(arguments: RetailerMessageArguments.StatusRequestMessageArguments): RetailerTransactionStatusRequest {
        // Only messageReference is read from the arguments, and its category and ids are passed
        // through unchanged.
        return RetailerTransactionStatusRequest(
            messageReference = RetailerMessageReference(
                messageCategory = arguments.messageReference.messageCategory,
                serviceId = arguments.messageReference.serviceId,
                deviceId = arguments.messageReference.deviceId,
                saleId = arguments.messageReference.saleId,
                poiId = arguments.messageReference.poiId
            )
        )
    }
}
