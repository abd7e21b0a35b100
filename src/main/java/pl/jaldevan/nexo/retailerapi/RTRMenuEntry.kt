/*
 * Describes one MenuEntry element for both Simple XML and Gson, with attribute-level settings and
 * repeated content children. Each property carries matching field and constructor-parameter
 * annotations, so Simple XML can write the field and can rebuild the immutable data class through
 * its constructor when reading. The names must stay identical in both annotations.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Only OutputFormat is required, so reading fails if it is absent. PredefinedContent and
 * OutputText are inline lists: each item is a direct child element with no wrapping element, and a
 * missing list reads as null.
 */
@Root(name = "MenuEntry")
data class RTRMenuEntry(
        @SerializedName("OutputFormat")
        @field:Attribute(name = "OutputFormat", required = true)
        @param:Attribute(name = "OutputFormat", required = true)
        val outputFormat: RTROutputFormat,

        @SerializedName("MenuEntryTag")
        @field:Attribute(name = "MenuEntryTag", required = false)
        @param:Attribute(name = "MenuEntryTag", required = false)
        val menuEntryTag: RTRMenuEntryTag? = null,

        @SerializedName("DefaultSelectedFlag")
        @field:Attribute(name = "DefaultSelectedFlag", required = false)
        @param:Attribute(name = "DefaultSelectedFlag", required = false)
        val defaultSelectedFlag: Boolean? = null,

        @SerializedName("PredefinedContent")
        @field:ElementList(entry = "PredefinedContent", inline = true, required = false)
        @param:ElementList(entry = "PredefinedContent", inline = true, required = false)
        val predefinedContent: List<RTRPredefinedContent>? = null,

        @SerializedName("OutputText")
        @field:ElementList(entry = "OutputText", inline = true, required = false)
        @param:ElementList(entry = "OutputText", inline = true, required = false)
        val outputText: List<RTROutputText>? = null,

        @SerializedName("TextLine")
        @field:Attribute(name = "TextLine", required = false)
        @param:Attribute(name = "TextLine", required = false)
        val textLine: String? = null
)
