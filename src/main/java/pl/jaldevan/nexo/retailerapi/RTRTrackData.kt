package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

/**
 * One magnetic track; its value is the element's text.
 */
@Root(name = "TrackData")
data class RTRTrackData(
    @field:Text(required = true)
    @param:Text(required = true)
    @SerializedName("TrackValue")
    val trackValue: String
)
