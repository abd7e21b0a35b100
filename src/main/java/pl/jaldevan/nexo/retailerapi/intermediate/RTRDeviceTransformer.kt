/*
 * Converts RTRDevice to and from its XML text for Simple XML. Write emits the value, else the
 * name. Read matches exact value text.
 */
package pl.jaldevan.nexo.retailerapi.intermediate

import org.simpleframework.xml.transform.Transform

class RTRDeviceTransformer : Transform<RTRDevice> {

    override fun write(value: RTRDevice?): String =
        value?.value ?: value?.name ?: ""

    override fun read(value: String?): RTRDevice? =
        RTRDevice.values().firstOrNull { it.value == value }

}
