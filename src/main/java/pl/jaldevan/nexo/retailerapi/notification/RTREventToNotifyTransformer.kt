/*
 * Converts RTREventToNotify to and from XML text for Simple XML, matching each constant by its
 * value.
 */
package pl.jaldevan.nexo.retailerapi.notification

import org.simpleframework.xml.transform.Transform

class RTREventToNotifyTransformer : Transform<RTREventToNotify?> {
    override fun write(value: RTREventToNotify?): String =
        value?.value ?: value?.name ?: ""

    /**
     * Text that no constant's value equals yields null.
     */
    override fun read(value: String?): RTREventToNotify? =
        RTREventToNotify.values().firstOrNull { it.value == value }
}
