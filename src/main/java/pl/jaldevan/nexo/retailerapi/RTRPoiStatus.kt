package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

/**
 * @property globalStatus Required.
 * @property cashHandlingDevice Optional.
 * @property securityOkFlag Optional.
 * @property pedokFlag Optional.
 * @property cardReaderOkFlag Optional.
 * @property printerOkFlag Optional.
 * @property printerStatus Optional.
 * @property communicationOkFlag Optional.
 * @property fraudPreventionFlag Optional.
 */
data class RTRPoiStatus(

    @field:SerializedName("GlobalStatus")
    @field:Attribute(name = "GlobalStatus", required = true)
    @param:Attribute(name = "GlobalStatus", required = true)
    val globalStatus: RTRGlobalStatus,

    @field:SerializedName("CashHandlingDevice")
    @field:ElementList(entry = "CashHandlingDevice", required = false, inline = true)
    @param:ElementList(entry = "CashHandlingDevice", required = false, inline = true)
    val cashHandlingDevice: List<RTRCashHandlingDevice>? = null,

    @field:SerializedName("SecurityOKFlag")
    @field:Attribute(name = "SecurityOKFlag", required = false)
    @param:Attribute(name = "SecurityOKFlag", required = false)
    val securityOkFlag: Boolean? = null,

    @field:SerializedName("PEDOKFlag")
    @field:Attribute(name = "PEDOKFlag", required = false)
    @param:Attribute(name = "PEDOKFlag", required = false)
    val pedokFlag: Boolean? = null,

    @field:SerializedName("CardReaderOKFlag")
    @field:Attribute(name = "CardReaderOKFlag", required = false)
    @param:Attribute(name = "CardReaderOKFlag", required = false)
    val cardReaderOkFlag: Boolean? = null,

    @field:SerializedName("PrinterOKFlag")
    @field:Attribute(name = "PrinterOKFlag", required = false)
    @param:Attribute(name = "PrinterOKFlag", required = false)
    val printerOkFlag: Boolean? = null,

    @field:SerializedName("PrinterStatus")
    @field:Element(name = "PrinterStatus", required = false)
    @param:Element(name = "PrinterStatus", required = false)
    val printerStatus: RTRPrinterStatus? = null,

    @field:SerializedName("CommunicationOKFlag")
    @field:Attribute(name = "CommunicationOKFlag", required = false)
    @param:Attribute(name = "CommunicationOKFlag", required = false)
    val communicationOkFlag: Boolean? = null,

    @field:SerializedName("FraudPreventionFlag")
    @field:Attribute(name = "FraudPreventionFlag", required = false)
    @param:Attribute(name = "FraudPreventionFlag", required = false)
    val fraudPreventionFlag: Boolean? = null

)
