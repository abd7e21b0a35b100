/*
 * Translates display requests between RTRDisplayRequest and RetailerDisplayRequest by rebuilding
 * the displayOutput list element by element, instead of delegating to the request type.
 */
package pl.jaldevan.retailer.converter.display

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayRequest
import pl.jaldevan.retailer.message.request.RetailerDisplayRequest
import pl.jaldevan.retailer.message.request.display.DisplayOutput
import pl.jaldevan.transport.converter.Converter

class DisplayRequestConverter : Converter<RetailerDisplayRequest, RTRDisplayRequest> {

    override val domainType: KClass<RetailerDisplayRequest> = RetailerDisplayRequest::class
    override val rawType: KClass<RTRDisplayRequest> = RTRDisplayRequest::class

    /**
     * Each raw output goes through DisplayOutput.fromRTRDisplayOutput; map keeps order and count,
     * so three raw outputs give three domain outputs and an empty list gives an empty list.
     */
    override fun convertRaw(from: RTRDisplayRequest): RetailerDisplayRequest {
        return RetailerDisplayRequest(from.displayOutput.map { DisplayOutput.fromRTRDisplayOutput(it) })
    }

    /**
     * The reverse direction calls each DisplayOutput's own toRTRDisplayOutput.
     */
    override fun convertDomain(from: RetailerDisplayRequest): RTRDisplayRequest {
        return RTRDisplayRequest(from.displayOutput.map { it.toRTRDisplayOutput() })
    }
}
