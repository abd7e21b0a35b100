package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

/**
 * Maps [RTRPoiCapability] to its protocol value and back; unknown values are read as null.
 */
class RTRPoiCapabilityTransformer : Transform<RTRPoiCapability> {
    /**
     * Null writes an empty string; a constant whose value is null falls back to its enum name.
     */
    override fun write(value: RTRPoiCapability?): String = value?.value ?: value?.name ?: ""

    /**
     * Matching is exact and case-sensitive against value, never name, so a written name fallback
     * does not read back.
     */
    override fun read(value: String?): RTRPoiCapability? {
        RTRPoiCapability.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return null
    }
}
