/*
 * Wraps an optional admin extension as a retailer request; the companion factories build it from
 * an RTR admin extension and build an RTR admin request.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.admin.AdminRequestExtension
import pl.jaldevan.nexo.retailerapi.admin.RTRAdminRequest
import pl.jaldevan.retailer.RetailerRequest
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension

data class RetailerAdminRequest(
    val adminExtension: RetailerAdminExtension? = null
) : RetailerRequest {
    companion object {
        fun fromRTRAdminRequest(from: AdminRequestExtension?) = RetailerAdminRequest(
            RetailerAdminExtension.fromAdminRequestExtension(from)
        )
        /**
         * Takes a raw string rather than a RetailerAdminRequest and passes it as the only
         * constructor argument.
         */
        fun toRTRAdminRequest(from: String?) = RTRAdminRequest(
             from
        )
    }
}
