/*
 * Builds the header that goes with a domain message. pickHeader maps the message's concrete class
 * to a category and to a request, response or notification type. Every case then goes through one
 * of three small helpers into getHeader, which sets the fixed protocol fields and copies the sale
 * and POI IDs from the injected RetailerConfiguration. Each call returns a new MessageHeader, and
 * the configuration is the only state the class holds.
 */
package pl.jaldevan.retailer.wrapper

import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.message.MessageCategory
import pl.jaldevan.retailer.message.MessageClass
import pl.jaldevan.retailer.message.MessageHeader
import pl.jaldevan.retailer.message.MessageType
import pl.jaldevan.retailer.message.notification.RetailerEventNotification
import pl.jaldevan.retailer.message.request.RetailerAbortRequest
import pl.jaldevan.retailer.message.request.RetailerAcquisitionRequest
import pl.jaldevan.retailer.message.request.RetailerAdminRequest
import pl.jaldevan.retailer.message.request.RetailerDiagnosisRequest
import pl.jaldevan.retailer.message.request.RetailerDisplayRequest
import pl.jaldevan.retailer.message.request.RetailerLoginRequest
import pl.jaldevan.retailer.message.request.RetailerLogoutRequest
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.retailer.message.request.RetailerReversalRequest
import pl.jaldevan.retailer.message.request.RetailerTransactionStatusRequest
import pl.jaldevan.retailer.message.response.RetailerAcquisitionResponse
import pl.jaldevan.retailer.message.response.RetailerAdminResponse
import pl.jaldevan.retailer.message.response.RetailerDiagnosisResponse
import pl.jaldevan.retailer.message.response.RetailerLoginResponse
import pl.jaldevan.retailer.message.response.RetailerLogoutResponse
import pl.jaldevan.retailer.message.response.RetailerPaymentResponse
import pl.jaldevan.retailer.message.response.RetailerReversalResponse
import pl.jaldevan.retailer.message.response.RetailerTransactionStatusResponse
import pl.jaldevan.retailer.wrapper.exception.MessageTypeMappingNotFoundException
import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * The configuration is read again on every header build rather than cached here.
 */
class MessageHeaderWrapper(private val retailerConfiguration: RetailerConfiguration) {

    /**
     * Branches are checked in order and the first match wins, so a class that extends two listed
     * types gets the earlier branch. For example, a RetailerLoginResponse yields type RESPONSE and
     * category LOGIN. Display and Abort are mapped only as requests. Any class without a branch,
     * including a newly added message type, throws MessageTypeMappingNotFoundException with that
     * class.
     */
    @Throws(MessageTypeMappingNotFoundException::class)
    fun pickHeader(domainMessage: DomainMessage): MessageHeader = when (domainMessage) {
        is RetailerPaymentRequest -> getRequestHeader(MessageCategory.PAYMENT)
        is RetailerDiagnosisRequest -> getRequestHeader(MessageCategory.DIAGNOSIS)
        is RetailerDisplayRequest -> getRequestHeader(MessageCategory.DISPLAY)
        is RetailerReversalRequest -> getRequestHeader(MessageCategory.REVERSAL)
        is RetailerReversalResponse -> getResponseHeader(MessageCategory.REVERSAL)
        is RetailerAcquisitionRequest -> getRequestHeader(MessageCategory.CARDACQUISITION)
        is RetailerLoginRequest -> getRequestHeader(MessageCategory.LOGIN)
        is RetailerLogoutRequest -> getRequestHeader(MessageCategory.LOGOUT)
        is RetailerTransactionStatusRequest -> getRequestHeader(MessageCategory.TRANSACTIONSTATUS)
        is RetailerAdminRequest -> getRequestHeader(MessageCategory.ADMIN)
        is RetailerAbortRequest -> getRequestHeader(MessageCategory.ABORT)
        is RetailerEventNotification -> getNotificationHeader()
        is RetailerAdminResponse -> getResponseHeader(MessageCategory.ADMIN)
        is RetailerAcquisitionResponse -> getResponseHeader(MessageCategory.CARDACQUISITION)
        is RetailerLoginResponse -> getResponseHeader(MessageCategory.LOGIN)
        is RetailerLogoutResponse -> getResponseHeader(MessageCategory.LOGOUT)
        is RetailerPaymentResponse -> getResponseHeader(MessageCategory.PAYMENT)
        is RetailerTransactionStatusResponse -> getResponseHeader(MessageCategory.TRANSACTIONSTATUS)
        is RetailerDiagnosisResponse -> getResponseHeader(MessageCategory.DIAGNOSIS)
        else -> throw MessageTypeMappingNotFoundException(domainMessage::class)
    }

    /**
     * Notifications take no category argument because they always use EVENT.
     */
    private fun getNotificationHeader(): MessageHeader =
        getHeader(MessageType.NOTIFICATION, MessageCategory.EVENT)

    private fun getResponseHeader(messageCategory: MessageCategory): MessageHeader =
        getHeader(MessageType.RESPONSE, messageCategory)

    private fun getRequestHeader(messageCategory: MessageCategory): MessageHeader =
        getHeader(MessageType.REQUEST, messageCategory)

    /**
     * Protocol version "3.1", message class SERVICE and serviceId are the same for every header.
     * serviceId is the four-letter string "null", not a null reference. The sixth argument is
     * passed by position as null, so it fills whichever parameter MessageHeader declares in that
     * place.
     */
    private fun getHeader(messageType: MessageType, messageCategory: MessageCategory): MessageHeader =
        MessageHeader(
            protocolVersion = "3.1",
            messageClass = MessageClass.SERVICE,
            messageCategory = messageCategory,
            messageType = messageType,
            serviceId = "null",
            null,
            saleID = retailerConfiguration.saleID,
            poiID = retailerConfiguration.poiID,
        )
}
