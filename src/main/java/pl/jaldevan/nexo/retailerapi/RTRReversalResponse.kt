/*
 * Carries the reply to a reversal request and can be serialised as JSON through Gson and as XML
 * through Simple XML. Each mapping is declared on both the field and the constructor parameter.
 * Only Response is required; the other properties default to null.
 */
package pl.jaldevan.nexo.retailerapi

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import java.math.BigDecimal

/**
 * PaymentReceipt is an inline list, so each receipt becomes a repeated PaymentReceipt element
 * directly under ReversalResponse, with no wrapping element. ReversedAmount is an attribute.
 */
@Root(name = "ReversalResponse")
data class RTRReversalResponse(
  @field:SerializedName("Response")
  @field:Element(name = "Response", required = true)
  @param:Element(name = "Response", required = true)
  val response: RTRResponse,
  @field:SerializedName("SaleData")
  @field:Element(name = "SaleData", required = false)
  @param:Element(name = "SaleData", required = false)
  val saleData: RTRSaleData? = null,
  @field:SerializedName("POIData")
  @field:Element(name = "POIData", required = false)
  @param:Element(name = "POIData", required = false)
  val poiData: RTRPOIData? = null,
  @field:SerializedName("ReversedAmount")
  @field:Attribute(name = "ReversedAmount", required = false)
  @param:Attribute(name = "ReversedAmount", required = false)
  val reversedAmount: BigDecimal? = null,
  @field:SerializedName("PaymentReceipt")
  @field:ElementList(entry = "PaymentReceipt", inline = true, required = false)
  @param:ElementList(entry = "PaymentReceipt", inline = true, required = false)
  val paymentReceipt: List<RTRPaymentReceipt>? = null
)
