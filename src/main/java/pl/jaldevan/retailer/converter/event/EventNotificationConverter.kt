/*
 * Translates event notifications between the raw RTREventNotification and the domain
 * RetailerEventNotification, with no state kept between calls.
 */
package pl.jaldevan.retailer.converter.event

import kotlin.reflect.KClass

import pl.jaldevan.nexo.retailerapi.notification.RTREventNotification
import pl.jaldevan.retailer.message.notification.RetailerEventNotification
import pl.jaldevan.transport.converter.Converter

class EventNotificationConverter : Converter<RetailerEventNotification, RTREventNotification> {

    /**
     * KClass tokens naming the domain and raw types this converter pairs.
     */
    override val domainType: KClass<RetailerEventNotification> = RetailerEventNotification::class
    override val rawType: KClass<RTREventNotification> = RTREventNotification::class

    /**
     * Both directions hand the work to mapping functions on RetailerEventNotification.
     */
    override fun convertRaw(from: RTREventNotification): RetailerEventNotification {
        return RetailerEventNotification.fromRTREventNotification(from)
    }

    override fun convertDomain(from: RetailerEventNotification): RTREventNotification {
        return RetailerEventNotification.toRTREventNotification(from)
    }
}
