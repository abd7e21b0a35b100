package pl.jaldevan.nexo.retailerapi.intermediate

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Asks for the display of one or more outputs.
 */
@Root(name = "DisplayRequest")
data class RTRDisplayRequest(
    @field:ElementList(entry = "DisplayOutput", inline = true, required = true)
    @param:ElementList(entry = "DisplayOutput", inline = true, required = true)
    @SerializedName("DisplayOutput")
    val displayOutput: List<RTRDisplayOutput>
)
