/*
 * Holds a retailer-side event notification and converts it to and from the RTR notification type.
 * Both directions carry only the timestamp and the event kind. The five optional fields stay null
 * after fromRTREventNotification and are not passed on by toRTREventNotification, so a round trip
 * keeps just those two values.
 */
package pl.jaldevan.retailer.message.notification

import org.threeten.bp.LocalDateTime
import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.retailer.message.request.display.MenuEntry

data class RetailerEventNotification(
    val dateTime: LocalDateTime,
    val eventNotification: RTREventToNotify,
    val eventDetails: String? = null,
    val rejectedMessage: String? = null,
    val maintenanceRequiredFlag: Boolean? = null,
    val customerLanguage: String? = null,
    val displayOutput: MenuEntry? = null
) : RetailerMessage {

    companion object {
        /**
         * with(from) makes timeStamp and eventToNotify resolve against the source notification.
         */
        fun fromRTREventNotification(from: RTREventNotification) = with(from) {
            RetailerEventNotification(
                dateTime = timeStamp,
                eventNotification = eventToNotify
            )
        }

        fun toRTREventNotification(from: RetailerEventNotification) = with(from) {
            RTREventNotification(
                timeStamp = dateTime,
                eventToNotify = eventNotification
            )
        }
    }
}
