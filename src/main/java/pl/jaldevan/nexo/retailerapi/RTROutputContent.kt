/*
 * Describes one OutputContent block as an immutable value that Simple XML maps to XML and Gson
 * maps to JSON. Each XML mapping appears twice. The field form is used when writing, and the param
 * form lets Simple XML fill the constructor when reading, so any edit must keep the two identical.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * OutputFormat is the only required part. The four lists are optional and inline, so each entry is
 * a sibling element directly under OutputContent with no wrapper element, for example two
 * OutputText children side by side.
 */
@Root(name = "OutputContent")
data class RTROutputContent(
    @field:Attribute(name = "OutputFormat", required = true)
    @param:Attribute(name = "OutputFormat", required = true)
    @SerializedName("OutputFormat")
    val outputFormat: RTROutputFormat,

    @field:SerializedName("PredefinedContent")
    @field:ElementList(entry = "PredefinedContent", inline = true, required = false)
    @param:ElementList(entry = "PredefinedContent", inline = true, required = false)
    val predefinedContent: List<RTRPredefinedContent>? = null,

    @field:SerializedName("OutputText")
    @field:ElementList(entry = "OutputText", inline = true, required = false)
    @param:ElementList(entry = "OutputText", inline = true, required = false)
    val outputText: List<RTROutputText>? = null,

    @field:SerializedName("MenuEntry")
    @field:ElementList(entry = "MenuEntry", inline = true, required = false)
    @param:ElementList(entry = "MenuEntry", inline = true, required = false)
    val menuEntry: List<RTRMenuEntry>? = null,

    @field:SerializedName("OutputBarcode")
    @field:ElementList(entry = "OutputBarcode", inline = true, required = false)
    @param:ElementList(entry = "OutputBarcode", inline = true, required = false)
    val outputBarcode: List<RTROutputBarcode>? = null
)
