package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.threeten.bp.LocalDateTime

/***        composition         ***/
@Root(name = "LoginRequest")
data class RTRLoginRequest(
    @SerializedName("DateTime")
    @field:Element(name = "DateTime", required = true)
    @param:Element(name = "DateTime", required = true)
    val dateTime: LocalDateTime,

    @SerializedName("SaleSoftware")
    @field:ElementList(entry = "SaleSoftware", required = true, inline = true)
    @param:ElementList(entry = "SaleSoftware", required = true, inline = true)
    val saleSoftware: List<RTRSaleSoftware>,

    /***        attributes         ***/
    @SerializedName("OperatorLanguage")
    @field:Attribute(name = "OperatorLanguage", required = true)
    @param:Attribute(name = "OperatorLanguage", required = true)
    val operatorLanguage: String,

    /***        compositions         ***/
    @SerializedName("SaleTerminalData")
    @field:Element(name = "SaleTerminalData", required = false)
    @param:Element(name = "SaleTerminalData", required = false)
    val saleTerminalData: RTRSaleTerminalData? = null,

    /***        attributes         ***/
    @SerializedName("TrainingModeFlag")
    @field:Attribute(name = "TrainingModeFlag", required = false)
    @param:Attribute(name = "TrainingModeFlag", required = false)
    val trainingModeFlag: Boolean? = null,

    @SerializedName("OperatorID")
    @field:Attribute(name = "OperatorID", required = false)
    @param:Attribute(name = "OperatorID", required = false)
    val operatorId: String? = null,

    @SerializedName("ShiftNumber")
    @field:Attribute(name = "ShiftNumber", required = false)
    @param:Attribute(name = "ShiftNumber", required = false)
    val shiftNumber: String? = null,

    @SerializedName("POISerialNumber")
    @field:Attribute(name = "POISerialNumber", required = false)
    @param:Attribute(name = "POISerialNumber", required = false)
    val poiSerialNumber: String? = null,

    @SerializedName("TokenRequestedType")
    @field:Attribute(name = "TokenRequestedType", required = false)
    @param:Attribute(name = "TokenRequestedType", required = false)
    val tokenRequestedType: RTRTokenRequestedType? = null,

    /***        compositions         ***/
    @SerializedName("CustomerOrderReq")
    @field:Attribute(name = "CustomerOrderReq", required = false)
    @param:Attribute(name = "CustomerOrderReq", required = false)
    val customerOrderReq: RTRCustomerOrderReq? = null
)
