package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Outcome of a request: the result, the error condition of a failure and any free text
 * additional response (an element, as it may be long).
 */
@Root(name = "Response")
data class RTRResponse(
    @field:Attribute(name = "Result", required = true)
    @param:Attribute(name = "Result", required = true)
    @SerializedName("Result")
    val result: RTRResultType,

    @field:Attribute(name = "ErrorCondition", required = false)
    @param:Attribute(name = "ErrorCondition", required = false)
    @SerializedName("ErrorCondition")
    val errorCondition: RTRErrorConditionType? = null,

    @field:Element(name = "AdditionalResponse", required = false)
    @param:Element(name = "AdditionalResponse", required = false)
    @SerializedName("AdditionalResponse")
    val additionalResponse: String? = null
)
