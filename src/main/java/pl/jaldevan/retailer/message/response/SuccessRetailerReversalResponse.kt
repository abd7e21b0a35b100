package pl.jaldevan.retailer.message.response

import java.math.BigDecimal
import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * The class of reversal success response.
 *
 * @property saleData sale data.
 * @property poiData POI data.
 * @property reversedAmount reversed amount.
 * @property additionalResponse additional response.
 */
data class SuccessRetailerReversalResponse(
	override val saleData: RetailerSaleData? = null,
	override val poiData: RetailerPOIData? = null,
	override val reversedAmount: BigDecimal? = null,
	val additionalResponse: String? = null
) : RetailerReversalResponse(
	saleData = saleData,
	poiData = poiData,
	reversedAmount = reversedAmount
)
