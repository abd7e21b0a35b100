package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to a status request, with the original response while it is kept.
 */
@Root(name = "TransactionStatusResponse")
data class RTRTransactionStatusResponse(
    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse,

    @field:Element(name = "MessageReference", required = false)
    @param:Element(name = "MessageReference", required = false)
    @SerializedName("MessageReference")
    val messageReference: RTRMessageReference? = null,

    @field:Element(name = "RepeatedMessageResponse", required = false)
    @param:Element(name = "RepeatedMessageResponse", required = false)
    @SerializedName("RepeatedMessageResponse")
    val repeatedMessageResponse: RTRRepeatedMessageResponse? = null
)
