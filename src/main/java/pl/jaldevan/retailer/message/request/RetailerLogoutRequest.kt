/*
 * Maps a logout request between RTR and retailer forms, keeping only the maintenance flag.
 */
package pl.jaldevan.retailer.message.request

import pl.jaldevan.nexo.retailerapi.RTRLogoutRequest
import pl.jaldevan.retailer.RetailerRequest

data class RetailerLogoutRequest(
    val isMaintenanceAllowed: Boolean,
): RetailerRequest {

    companion object {
        /**
         * An absent maintenanceAllowed becomes false, so a null does not survive a round trip.
         */
        fun fromRTRLogoutRequest(from: RTRLogoutRequest) = RetailerLogoutRequest(
            isMaintenanceAllowed = from.maintenanceAllowed ?: false
        )

        fun toRTRLogoutRequest(from: RetailerLogoutRequest) = RTRLogoutRequest(
            maintenanceAllowed = from.isMaintenanceAllowed
        )
    }

}
