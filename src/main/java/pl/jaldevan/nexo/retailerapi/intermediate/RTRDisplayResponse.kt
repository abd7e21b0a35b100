package pl.jaldevan.nexo.retailerapi.intermediate

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Reply to a display request.
 */
@Root(name = "DisplayResponse")
data class RTRDisplayResponse(
    @field:Element(name = "OutputResult", required = true)
    @param:Element(name = "OutputResult", required = true)
    @SerializedName("OutputResult")
    val outputResult: RTROutputResult
)
