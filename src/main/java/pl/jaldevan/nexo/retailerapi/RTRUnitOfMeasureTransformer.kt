/*
 * Converts units of measure to and from text for Simple XML; unrecognised text reads back as null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRUnitOfMeasureTransformer : Transform<RTRUnitOfMeasure> {
    override fun write(value: RTRUnitOfMeasure?): String {
        // Falls back to the constant name, then to empty text for null input.
        return value?.value ?: value?.name ?: ""
    }

    override fun read(value: String?): RTRUnitOfMeasure? {
        RTRUnitOfMeasure.values().forEach {
            if (it.value == value) {
                return it
            }
        }
        return null
    }
}
