/*
 * Converts RTRAuthenticationMethod to and from XML text for Simple XML by matching each constant's
 * value property.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

class RTRAuthenticationMethodTransformer : Transform<RTRAuthenticationMethod> {

    override fun write(value: RTRAuthenticationMethod?): String {
        // A null method is written as an empty string.
        return value?.value ?: value?.name ?: ""
    }

    override fun read(value: String?): RTRAuthenticationMethod? {
        // Text that matches no constant's value, including null, reads back as null.
        return RTRAuthenticationMethod.values().firstOrNull { it.value == value }
    }

}
