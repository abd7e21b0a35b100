/*
 * Classifies raw retailer XML text as a response, a request or unchanged raw data, and turns
 * outgoing message objects into packed messages. Parsing validates the text against both top-level
 * message classes and then reads it as the matching class. If that read fails, the original text
 * is kept as raw. Packing accepts only classes from the two sets passed to the constructor.
 */
package pl.jaldevan.retailer.parser

import java.io.StringReader
import kotlin.reflect.KClass
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIResponse
import pl.jaldevan.retailer.message.MessageHeader
import pl.jaldevan.retailer.message.RetailerRawMessageType

class RetailerMessageParser(
    private val supportedRequests: Set<KClass<out Any>>,
    private val supportedResponses: Set<KClass<out Any>>
) {

    private val supportedMessages = supportedRequests + supportedResponses
    private val persister = RetailerPersistentProvider()
    private val packer = RetailerMessagePacker()

    fun parse(message: RetailerRawMessageType.Raw): RetailerRawMessageType {
        // Each call makes a new reader over the same text, because validating or reading uses up a
        // reader; one shared reader would leave the later steps nothing to read.
        val readRawMessage = { StringReader(message.data) }
        val isResponse = persister.validate(RTRSaleToPOIResponse::class.java, readRawMessage())
        val isRequest = persister.validate(RTRSaleToPOIRequest::class.java, readRawMessage())

        // The response check comes first, so text valid as both classes becomes a Response. Text
        // valid as neither is returned as Raw with the same data.
        return when {
            isResponse -> readMessage<RTRSaleToPOIResponse>(readRawMessage) { RetailerRawMessageType.Response(it) }
            isRequest -> readMessage<RTRSaleToPOIRequest>(readRawMessage) { RetailerRawMessageType.Request(it) }
            else -> RetailerRawMessageType.Raw(message.data)
        }
    }

    // Falls back to the raw message content when it cannot be read as the expected type.
    private inline fun <reified Type : Any> readMessage(
        readRawMessage: () -> StringReader,
        expectedTypeBuilder: (Type) -> RetailerRawMessageType
    ): RetailerRawMessageType {
        return runCatching {
            expectedTypeBuilder(persister.read(Type::class.java, readRawMessage()))
        }.getOrElse { RetailerRawMessageType.Raw(readRawMessage().readText()) }
    }

    @Throws(IllegalArgumentException::class)
    fun pack(message: Any, messageHeader: MessageHeader): RetailerRawMessageType {
        // A class found in both sets passes this check and is packed as a request, because that
        // branch of the when comes first.
        if (message::class !in supportedMessages)
            throw IllegalArgumentException("Message $message is not Supported!")

        return when (message::class) {
            in supportedRequests  -> RetailerRawMessageType.Request(packer.packSupportedRequest(message, messageHeader))
            in supportedResponses -> RetailerRawMessageType.Response(packer.packSupportedResponse(message, messageHeader))
            else -> throw IllegalArgumentException("Message $message is not Supported!")
        }
    }
}
