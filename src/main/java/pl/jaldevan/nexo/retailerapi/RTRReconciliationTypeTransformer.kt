package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

/**
 * Maps [RTRReconciliationType] to its protocol value and back; unknown values are read as null.
 */
class RTRReconciliationTypeTransformer : Transform<RTRReconciliationType> {
    /**
     * Null writes an empty string; a constant whose value is null is written under its enum name
     * instead.
     */
    override fun write(value: RTRReconciliationType?): String = value?.value ?: value?.name ?: ""

    /**
     * Compares value only, so text written from the name fallback reads back as null.
     */
    override fun read(value: String?): RTRReconciliationType? {
        RTRReconciliationType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return null
    }
}
