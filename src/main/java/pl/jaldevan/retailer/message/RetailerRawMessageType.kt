/*
 * Sealed family of retailer raw messages holding plain string data, a sale-to-POI request or a
 * sale-to-POI response, each also extending the matching RawMessage base class.
 */
package pl.jaldevan.retailer.message

import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIRequest
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIResponse
import pl.jaldevan.transport.shared.message.RawMessage

sealed interface RetailerRawMessageType : RawMessage {
    data class Raw(override val data: String) : RawMessage.Raw(data), RetailerRawMessageType
    class Request(override val data: RTRSaleToPOIRequest) : RawMessage.RawRequest(data), RetailerRawMessageType
    class Response(override val data: RTRSaleToPOIResponse) : RawMessage.RawResponse(data), RetailerRawMessageType
}
