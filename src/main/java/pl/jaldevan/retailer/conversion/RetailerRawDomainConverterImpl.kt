/*
 * Translates between raw retailer messages and domain messages in both directions. Incoming
 * requests and responses go through the body extractor, while unparsed Raw input is wrapped in
 * BypassDomainMessage so it passes through untouched. Outgoing messages either unwrap back to Raw
 * or are converted by a matching converter from the set, given a header, and packed by the parser.
 */
package pl.jaldevan.retailer.conversion

import kotlin.reflect.KClass

import pl.jaldevan.retailer.BypassDomainMessage
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.retailer.conversion.contract.RetailerRawDomainConverter
import pl.jaldevan.retailer.converter.set.RetailerConvertersSet
import pl.jaldevan.retailer.message.MessageHeader
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.retailer.parser.ExtractRetailerMessageBody
import pl.jaldevan.retailer.parser.RetailerMessageParser
import pl.jaldevan.retailer.wrapper.MessageHeaderWrapper

internal class RetailerRawDomainConverterImpl(
    private val messageHeaderWrapper: MessageHeaderWrapper,
    private val retailerMessageParser: RetailerMessageParser,
    private val extractRetailerMessageBody: ExtractRetailerMessageBody,
    private val domainConvertersSet: RetailerConvertersSet
) : RetailerRawDomainConverter {

    override val domainType: KClass<RetailerMessage> = RetailerMessage::class

    override val rawType: KClass<RetailerRawMessageType> = RetailerRawMessageType::class

    /**
     * The when is an expression, so it must cover every RetailerRawMessageType variant; Request
     * and Response differ only in which extract call reads their data.
     */
    override fun convertRaw(from: RetailerRawMessageType): RetailerMessage {
        return when (from) {
            is RetailerRawMessageType.Request -> extractRetailerMessageBody.tryToExtractRequest(from.data)
            is RetailerRawMessageType.Response -> extractRetailerMessageBody.tryToExtractResponse(from.data)
            is RetailerRawMessageType.Raw -> BypassDomainMessage(from.data)
        }
    }

    /**
     * BypassDomainMessage returns to Raw with its original text, so unknown raw input comes back
     * unchanged after convertRaw then convertDomain; every other message needs a converter
     * registered in domainConvertersSet.
     */
    override fun convertDomain(from: RetailerMessage): RetailerRawMessageType {
        return when (from) {
            is BypassDomainMessage -> RetailerRawMessageType.Raw(from.unknownRawMessage)
            else -> mapToRetailer(from)
        }
    }

    /**
     * The converter lookup must find a match for the message type.
     */
    private fun mapToRetailer(messageToSend: RetailerMessage): RetailerRawMessageType =
        (domainConvertersSet.findByDomainMessageType(messageToSend).convertDomain(messageToSend) to messageHeaderWrapper.pickHeader(
            messageToSend
        )).let { (rtrMessage: Any, messageHeader: MessageHeader) ->
            retailerMessageParser.pack(rtrMessage, messageHeader)
        }
}
