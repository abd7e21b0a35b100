/*
 * Holds a transaction status request in the retailer layer and converts it to and from
 * RTRTransactionStatusRequest. In each direction, the message reference and the document qualifier
 * pass through their transformers.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.RTRDocumentQualifierTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageCategoryTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageReference
import pl.jaldevan.nexo.retailerapi.RTRTransactionStatusRequest
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.transport.converter.utls.RetailerMessageReference

data class RetailerTransactionStatusRequest(
    val messageReference: RetailerMessageReference,
    val documentQualifier: String? = null,
    val receiptReprintFlag: Boolean? = null
) : RetailerRequest {
    companion object {
        /**
         * An empty string from the document qualifier transformer is stored as null, so
         * documentQualifier is either null or a non-empty value.
         */
        fun fromRTRTransactionStatusRequest(from: RTRTransactionStatusRequest): RetailerTransactionStatusRequest =
            RetailerTransactionStatusRequest(
                RetailerMessageReference.fromRTRMessageReference(from.messageReference),
                RTRDocumentQualifierTransformer()
                    .write(from.documentQualifier)
                    .takeIf(String::isNotEmpty),
                from.receiptReprintFlag
            )

        /**
         * The message category string is read back into its RTR value, and the remaining ids are
         * copied positionally in service, device, sale, POI order. documentQualifier is handed to
         * the transformer as is, including when it is null.
         */
        fun toRTRTransactionStatusRequest(from: RetailerTransactionStatusRequest): RTRTransactionStatusRequest =
            RTRTransactionStatusRequest(
                RTRMessageReference(
                    RTRMessageCategoryTransformer().read(from.messageReference.messageCategory),
                    from.messageReference.serviceId,
                    from.messageReference.deviceId,
                    from.messageReference.saleId,
                    from.messageReference.poiId
                ),
                RTRDocumentQualifierTransformer().read(from.documentQualifier),
                from.receiptReprintFlag
            )
    }
}
