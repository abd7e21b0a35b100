package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

/**
 * Maps [RTRReversalReason] to its protocol value and back; unknown values are read as null.
 */
class RTRReversalReasonTransformer : Transform<RTRReversalReason> {
    /**
     * Null writes an empty string; a constant whose value is null falls back to its enum name.
     */
    override fun write(value: RTRReversalReason?): String = value?.value ?: value?.name ?: ""

    /**
     * Matches value exactly; names and differently cased text read back as null.
     */
    override fun read(value: String?): RTRReversalReason? {
        RTRReversalReason.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return null
    }
}
