package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

/**
 * Maps [RTRPrinterStatus] to its protocol value and back; unknown values are read as null.
 */
class RTRPrinterStatusTransformer : Transform<RTRPrinterStatus> {
    /**
     * Null writes an empty string; a constant whose value is null falls back to its enum name.
     */
    override fun write(value: RTRPrinterStatus?): String = value?.value ?: value?.name ?: ""

    /**
     * Only an exact value match counts; a null input can match a constant whose value is null.
     */
    override fun read(value: String?): RTRPrinterStatus? {
        RTRPrinterStatus.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return null
    }
}
