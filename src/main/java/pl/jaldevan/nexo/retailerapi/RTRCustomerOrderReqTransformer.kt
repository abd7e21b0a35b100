/*
 * Converts RTRCustomerOrderReq for Simple XML: write emits its value, else its name, else an empty
 * string; read returns the first constant with a matching value, or null.
 */
package pl.jaldevan.nexo.retailerapi

import org.simpleframework.xml.transform.Transform

internal class RTRCustomerOrderReqTransformer : Transform<RTRCustomerOrderReq> {
    override fun write(value: RTRCustomerOrderReq?): String = value?.value ?: value?.name ?: ""
    override fun read(value: String?): RTRCustomerOrderReq? = RTRCustomerOrderReq.values().firstOrNull { it.value == value }
}
