/*
 * Optional identifiers that reference a message; each field defaults to null, so any subset may be
 * given.
 */
package pl.jaldevan.util.domain.transactionStatus

data class MessageReference(
    val messageCategory: String? = null,
    val serviceId: String? = null,
    val deviceId: String? = null,
    val saleId: String? = null,
    val poiId: String? = null,
)
