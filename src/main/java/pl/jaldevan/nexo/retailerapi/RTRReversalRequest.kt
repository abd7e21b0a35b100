/*
 * Describes a payment reversal request so that one Kotlin object can be written and read as both
 * JSON and XML. Gson maps each property through its SerializedName, while Simple XML uses the
 * field annotations when writing and the matching constructor-parameter annotations when building
 * the object on read. Both copies of each annotation must therefore carry the same name and
 * required flag. Only the original transaction and the reversal reason must be present; every
 * other property defaults to null and may be absent.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import java.math.BigDecimal

/**
 * ReversalReason, ReversedAmount, CustomerOrderID, StartDate, ForecastedAmount, OpenOrderState,
 * Currency and AdditionalInformation are written as attributes on the ReversalRequest root.
 * OriginalPOITransaction, MarketpayPaymentExtensions, SaleData and CustomerOrder are nested child
 * elements. StartDate is kept as plain text and is not parsed as a date.
 */
@Root(name = "ReversalRequest")
data class RTRReversalRequest(
  @field:SerializedName("OriginalPOITransaction")
  @field:Element(name = "OriginalPOITransaction", required = true)
  @param:Element(name = "OriginalPOITransaction", required = true)
  val originalPoiTransaction: RTROriginalPOITransactionCancellation,
  @field:SerializedName("ReversalReason")
  @field:Attribute(name = "ReversalReason", required = true)
  @param:Attribute(name = "ReversalReason", required = true)
  val reversalReason: RTRReversalReason,
  @field:SerializedName("MarketpayPaymentExtensions")
  @field:Element(name = "MarketpayPaymentExtensions", required = false)
  @param:Element(name = "MarketpayPaymentExtensions", required = false)
  val marketpayPaymentExtensions: MarketpayPaymentExtensions? = null,
  @field:SerializedName("SaleData")
  @field:Element(name = "SaleData", required = false)
  @param:Element(name = "SaleData", required = false)
  val saleData: RTRSaleData? = null,
  @field:SerializedName("ReversedAmount")
  @field:Attribute(name = "ReversedAmount", required = false)
  @param:Attribute(name = "ReversedAmount", required = false)
  val reversedAmount: BigDecimal? = null,
  @field:SerializedName("CustomerOrder")
  @field:Element(name = "CustomerOrder", required = false)
  @param:Element(name = "CustomerOrder", required = false)
  val customerOrder: RTRCustomerOrder? = null,
  @field:SerializedName("CustomerOrderID")
  @field:Attribute(name = "CustomerOrderID", required = false)
  @param:Attribute(name = "CustomerOrderID", required = false)
  val customerOrderId: String? = null,
  @field:SerializedName("StartDate")
  @field:Attribute(name = "StartDate", required = false)
  @param:Attribute(name = "StartDate", required = false)
  val startDate: String? = null,
  @field:SerializedName("ForecastedAmount")
  @field:Attribute(name = "ForecastedAmount", required = false)
  @param:Attribute(name = "ForecastedAmount", required = false)
  val forecastedAmount: BigDecimal? = null,
  @field:SerializedName("OpenOrderState")
  @field:Attribute(name = "OpenOrderState", required = false)
  @param:Attribute(name = "OpenOrderState", required = false)
  val openOrderState: Boolean? = null,
  @field:SerializedName("Currency")
  @field:Attribute(name = "Currency", required = false)
  @param:Attribute(name = "Currency", required = false)
  val currency: String? = null,
  @field:SerializedName("AdditionalInformation")
  @field:Attribute(name = "AdditionalInformation", required = false)
  @param:Attribute(name = "AdditionalInformation", required = false)
  val additionalInformation: String? = null
)
