/*
 * A RetailerReversalResponse subtype in which every value, including the required ones in other
 * responses, may be null.
 */
package pl.jaldevan.retailer.message.response

import java.math.BigDecimal

import pl.jaldevan.transport.converter.utls.RetailerPOIData
import pl.jaldevan.transport.converter.utls.RetailerSaleData

/**
 * A bare ErrorRetailerReversalResponse() is valid and passes three nulls to the parent.
 * additionalExceptionInfo is kept only here.
 */
data class ErrorRetailerReversalResponse(
    override val saleData: RetailerSaleData? = null,
    override val poiData: RetailerPOIData? = null,
    override val reversedAmount: BigDecimal? = null,
    val additionalExceptionInfo: String? = null,
) : RetailerReversalResponse(
    saleData,
    poiData,
    reversedAmount
)
