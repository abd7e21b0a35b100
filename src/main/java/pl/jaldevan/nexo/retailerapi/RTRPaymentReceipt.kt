package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * A receipt to print, qualified by the document it is.
 */
@Root(name = "PaymentReceipt")
data class RTRPaymentReceipt(
    @field:Attribute(name = "DocumentQualifier", required = true)
    @param:Attribute(name = "DocumentQualifier", required = true)
    @SerializedName("DocumentQualifier")
    val documentQualifier: RTRDocumentQualifier,

    @field:Element(name = "OutputContent", required = true)
    @param:Element(name = "OutputContent", required = true)
    @SerializedName("OutputContent")
    val outputContent: RTROutputContent,

    @field:Attribute(name = "IntegratedPrintFlag", required = false)
    @param:Attribute(name = "IntegratedPrintFlag", required = false)
    @SerializedName("IntegratedPrintFlag")
    val integratedPrintFlag: Boolean? = null,

    @field:Attribute(name = "RequiredSignatureFlag", required = false)
    @param:Attribute(name = "RequiredSignatureFlag", required = false)
    @SerializedName("RequiredSignatureFlag")
    val requiredSignatureFlag: Boolean? = null
)
