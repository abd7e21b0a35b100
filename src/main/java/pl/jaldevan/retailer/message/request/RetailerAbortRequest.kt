/*
 * Retailer-side abort request carrying a message reference and a reason, with conversion to and
 * from RTRAbortRequest. Incoming references are converted by
 * RetailerMessageReference.fromRTRMessageReference. Outgoing ones are rebuilt here field by field,
 * and only the category is translated. The reason string passes through unchanged both ways.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.RTRAbortRequest
import pl.jaldevan.nexo.retailerapi.RTRMessageCategoryTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageReference
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.transport.converter.utls.RetailerMessageReference

data class RetailerAbortRequest(
    val messageReference: RetailerMessageReference,
    val abortReason: String,
) : RetailerRequest {
    companion object {
        fun fromRTRAbortRequest(from: RTRAbortRequest) = with(from) {
            RetailerAbortRequest(
                messageReference = RetailerMessageReference.fromRTRMessageReference(messageReference),
                abortReason = abortReason
            )
        }

        fun toRTRAbortRequest(from: RetailerAbortRequest) = with(from) {
            RTRAbortRequest(
                messageReference = with(RTRMessageCategoryTransformer()) {
                    // The nested with blocks put the transformer's read and the reference's fields
                    // in scope together. read(messageCategory) converts the retailer category,
                    // while serviceId, deviceId, saleId and poiId are copied as they are. A new
                    // transformer is created on each call.
                    with(
                        messageReference
                    ) {
                        RTRMessageReference(
                            messageCategory = read(messageCategory),
                            serviceId = serviceId,
                            deviceId = deviceId,
                            saleId = saleId,
                            poiId = poiId
                        )
                    }
                },

                abortReason = abortReason
            )
        }
    }
}
