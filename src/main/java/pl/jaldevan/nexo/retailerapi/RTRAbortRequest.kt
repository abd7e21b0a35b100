package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Asks the POI to abort the message it names.
 */
@Root(name = "AbortRequest")
data class RTRAbortRequest(
    @field:Element(name = "MessageReference", required = true)
    @param:Element(name = "MessageReference", required = true)
    @SerializedName("MessageReference")
    val messageReference: RTRMessageReference,

    @field:Element(name = "AbortReason", required = true)
    @param:Element(name = "AbortReason", required = true)
    @SerializedName("AbortReason")
    val abortReason: String
)
