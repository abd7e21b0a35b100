package pl.jaldevan.nexo.retailerapi.intermediate

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.jaldevan.nexo.retailerapi.RTRResponse

/**
 * Result of one output on one device.
 */
@Root(name = "OutputResult")
data class RTROutputResult(
    @field:Attribute(name = "Device", required = true)
    @param:Attribute(name = "Device", required = true)
    @SerializedName("Device")
    val device: RTRDevice,

    @field:Attribute(name = "InfoQualify", required = true)
    @param:Attribute(name = "InfoQualify", required = true)
    @SerializedName("InfoQualify")
    val infoQualify: RTRInfoQualify,

    @field:Element(name = "Response", required = true)
    @param:Element(name = "Response", required = true)
    @SerializedName("Response")
    val response: RTRResponse
)
