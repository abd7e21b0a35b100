package pl.jaldevan.nexo.retailerapi.notification

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root
import org.threeten.bp.LocalDateTime

/**
 * An event that the POI tells the sale system of.
 */
@Root(name = "EventNotification")
data class RTREventNotification(
    @field:Attribute(name = "TimeStamp", required = true)
    @param:Attribute(name = "TimeStamp", required = true)
    @SerializedName("TimeStamp")
    val timeStamp: LocalDateTime,

    @field:Attribute(name = "EventToNotify", required = true)
    @param:Attribute(name = "EventToNotify", required = true)
    @SerializedName("EventToNotify")
    val eventToNotify: RTREventToNotify
)
