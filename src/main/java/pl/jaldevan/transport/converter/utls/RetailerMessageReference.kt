/*
 * Converts a nullable RTRMessageReference into a RetailerMessageReference with nullable string
 * fields. The result is never null: a null source yields an object whose id fields are all null.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRMessageCategoryTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageReference

data class RetailerMessageReference(
    val messageCategory: String? = null,
    val serviceId: String? = null,
    val deviceId: String? = null,
    val saleId: String? = null,
    val poiId: String? = null
) {
    companion object {

        fun fromRTRMessageReference(from: RTRMessageReference?): RetailerMessageReference {
            // The transformer's string for the category passes through ifEmpty, so an empty string
            // is stored as null rather than "".
            return RetailerMessageReference(
                messageCategory = RTRMessageCategoryTransformer().write(from?.messageCategory)
                    .ifEmpty { null },
                serviceId = from?.serviceId,
                deviceId = from?.deviceId,
                saleId = from?.saleId,
                poiId = from?.poiId,
            )
        }
    }

}
