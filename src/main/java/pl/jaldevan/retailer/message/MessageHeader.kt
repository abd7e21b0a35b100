package pl.jaldevan.retailer.message

import pl.jaldevan.nexo.retailerapi.RTRMessageCategoryTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageClassTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageHeader
import pl.jaldevan.nexo.retailerapi.RTRMessageTypeTransformer

/**
 * Header of a retailer message, in the nexo order of its members.
 */
data class MessageHeader(
    val protocolVersion: String? = null,
    val messageClass: MessageClass,
    val messageCategory: MessageCategory,
    val messageType: MessageType,
    val serviceId: String? = null,
    val deviceId: String? = null,
    val saleID: String,
    val poiID: String,
) {
    /**
     * The enums go over by their nexo text.
     */
    fun toRTRMessageHeader() = RTRMessageHeader(
        protocolVersion = protocolVersion,
        messageClass = RTRMessageClassTransformer().read(messageClass.value)!!,
        messageCategory = RTRMessageCategoryTransformer().read(messageCategory.value)!!,
        messageType = RTRMessageTypeTransformer().read(messageType.value)!!,
        serviceId = serviceId,
        deviceId = deviceId,
        saleId = saleID,
        poiId = poiID
    )
}
