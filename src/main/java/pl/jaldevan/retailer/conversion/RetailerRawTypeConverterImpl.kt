/*
 * Reads a Raw retailer message by handing it straight to RetailerMessageParser, which decides the
 * resulting RetailerRawMessageType; no other logic happens here.
 */
package pl.jaldevan.retailer.conversion

import pl.jaldevan.retailer.conversion.contract.RetailerRawReader
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.retailer.parser.RetailerMessageParser

internal class RetailerRawTypeConverterImpl(
    private val retailerMessageParser: RetailerMessageParser
) : RetailerRawReader {

    override fun parse(rawType: RetailerRawMessageType.Raw): RetailerRawMessageType {
        return retailerMessageParser.parse(rawType)
    }

}
