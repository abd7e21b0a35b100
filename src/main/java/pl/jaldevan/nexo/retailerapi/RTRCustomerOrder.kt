/*
 * Holds one customer order record that both Gson and Simple XML read and write, each under the
 * same capitalized key names. Every property is optional and defaults to null, so an absent key or
 * attribute simply leaves that property null. Every field except AdditionalInformation travels as
 * an XML attribute on the CustomerOrder element. AdditionalInformation is a nested child element.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Each Simple XML annotation is repeated with field and param targets, so the names appear on both
 * the backing fields and the constructor parameters. This lets Simple XML build this immutable
 * data class through its constructor. CurrentAmount is read as an Int, while ForecastedAmount
 * stays a string.
 */
@Root(name = "CustomerOrder")
data class RTRCustomerOrder(
    @SerializedName("CustomerOrderID") @field:Attribute(name = "CustomerOrderID", required = false) @param:Attribute(name = "CustomerOrderID", required = false) val customerOrderID: String? = null,
    @SerializedName("SaleReferenceId") @field:Attribute(name = "SaleReferenceId", required = false) @param:Attribute(name = "SaleReferenceId", required = false) val saleReferenceId: String? = null,
    @SerializedName("OpenOrderState") @field:Attribute(name = "OpenOrderState", required = false) @param:Attribute(name = "OpenOrderState", required = false) val openOrderState: Boolean? = null,
    @SerializedName("StartDate") @field:Attribute(name = "StartDate", required = false) @param:Attribute(name = "StartDate", required = false) val startDate: String? = null,
    @SerializedName("EndDate") @field:Attribute(name = "EndDate", required = false) @param:Attribute(name = "EndDate", required = false) val endDate: String? = null,
    @SerializedName("ForecastedAmount") @field:Attribute(name = "ForecastedAmount", required = false) @param:Attribute(name = "ForecastedAmount", required = false) val forecastedAmount: String? = null,
    @SerializedName("CurrentAmount") @field:Attribute(name = "CurrentAmount", required = false) @param:Attribute(name = "CurrentAmount", required = false) val currentAmount: Int? = null,
    @SerializedName("Currency") @field:Attribute(name = "Currency", required = false) @param:Attribute(name = "Currency", required = false) val currency: String? = null,
    @SerializedName("AccessedBy") @field:Attribute(name = "AccessedBy", required = false) @param:Attribute(name = "AccessedBy", required = false) val accessedBy: String? = null,
    @SerializedName("AdditionalInformation") @field:Element(name = "AdditionalInformation", required = false) @param:Element(name = "AdditionalInformation", required = false) val additionalInformation: String? = null
)
