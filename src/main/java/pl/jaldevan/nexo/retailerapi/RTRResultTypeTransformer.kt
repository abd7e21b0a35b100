package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

/**
 * Maps [RTRResultType] to its protocol value and back; unknown values are read as null.
 */
class RTRResultTypeTransformer : Transform<RTRResultType> {
    /**
     * Null writes an empty string; a constant whose value is null falls back to its name.
     */
    override fun write(value: RTRResultType?): String = value?.value ?: value?.name ?: ""

    /**
     * Exact, case-sensitive match on value; the first matching constant wins.
     */
    override fun read(value: String?): RTRResultType? {
        RTRResultType.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return null
    }
}
