package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Every attribute is optional, so absent XML attributes stay null and decode without error.
 */
@Root(name = "CustomerOrder")
data class RTRCustomerOrder(
    @SerializedName("CustomerOrderID") @Attribute(name = "CustomerOrderID", required = false) val customerOrderID: String? = null,
    @SerializedName("SaleReferenceId") @Attribute(name = "SaleReferenceId", required = false) val saleReferenceId: String? = null,
    @SerializedName("OpenOrderState") @Attribute(name = "OpenOrderState", required = false) val openOrderState: Boolean? = null,
    @SerializedName("StartDate") @Attribute(name = "StartDate", required = false) val startDate: String? = null,
    @SerializedName("EndDate") @Attribute(name = "EndDate", required = false) val endDate: String? = null,
    @SerializedName("ForecastedAmount") @Attribute(name = "ForecastedAmount", required = false) val forecastedAmount: String? = null,
    @SerializedName("CurrentAmount") @Attribute(name = "CurrentAmount", required = false) val currentAmount: Int? = null,
    @SerializedName("Currency") @Attribute(name = "Currency", required = false) val currency: String? = null,
    @SerializedName("AccessedBy") @Attribute(name = "AccessedBy", required = false) val accessedBy: String? = null,
    @SerializedName("AdditionalInformation") @ElementList(inline = true, entry = "AdditionalInformation", required = false) val additionalInformation: String? = null
)
