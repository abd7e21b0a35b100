package pl.jaldevan.nexo.retailerapi.intermediate

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import pl.jaldevan.nexo.retailerapi.RTRMenuEntry
import pl.jaldevan.nexo.retailerapi.RTROutputContent

/**
 * Display output message.
 *
 * @property device The target device of this message.
 * @property infoQualify The qualifier of the output.
 * @property outputContent The content to output.
 */
data class RTRDisplayOutput(
    @SerializedName("Device")
    @Attribute(name = "Device", required = true)
    val device: RTRDevice,

    @SerializedName("InfoQualify")
    @Attribute(name = "InfoQualify", required = true)
    val infoQualify: RTRInfoQualify,

    @SerializedName("OutputContent")
    @Element(name = "OutputContent", required = true)
    val outputContent: RTROutputContent,

    @SerializedName("ResponseRequiredFlag")
    @Attribute(name = "ResponseRequiredFlag", required = false)
    val responseRequiredFlag: Boolean? = null,

    @SerializedName("MinimumDisplayTime")
    @Attribute(name = "MinimumDisplayTime", required = false)
    val minimumDisplayTime: Int? = null,

    @SerializedName("DisplayOutput")
    @ElementList(entry = "DisplayOutput", inline = true, required = false)
    val menuEntry: List<RTRMenuEntry>? = null,

    @SerializedName("OutputSignature")
    @Attribute(name = "OutputSignature", required = false)
    val outputSignature: String? = null
)
