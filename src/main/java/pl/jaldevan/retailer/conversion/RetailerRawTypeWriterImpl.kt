/*
 * Serializes any retailer raw message back to a Raw string: Request and Response data go through
 * RetailerPersistentProvider, while Raw data is returned as it already is.
 */
package pl.jaldevan.retailer.conversion

import pl.jaldevan.retailer.conversion.contract.RetailerRawWriter
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.retailer.parser.RetailerPersistentProvider
import pl.jaldevan.retailer.parser.exception.RetailerMessageParsingException

internal class RetailerRawTypeWriterImpl : RetailerRawWriter {

    /**
     * Each writer creates its own persister instead of receiving one, so it cannot be replaced
     * from outside.
     */
    private val persister = RetailerPersistentProvider()

    @Throws(RetailerMessageParsingException::class)
    override fun write(rawType: RetailerRawMessageType): RetailerRawMessageType.Raw {
        val data: String = when (rawType) {
            is RetailerRawMessageType.Request -> persister.write(rawType.data).toString()
            is RetailerRawMessageType.Response -> persister.write(rawType.data).toString()
            is RetailerRawMessageType.Raw -> rawType.data
        }

        return RetailerRawMessageType.Raw(data = data)
    }

}
