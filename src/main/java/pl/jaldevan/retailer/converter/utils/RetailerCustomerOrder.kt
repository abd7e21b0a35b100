package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRCustomerOrder

data class RetailerCustomerOrder(

    // Identifier of the customer order.
    val customerOrderID: String? = null,

    // The sale reference id is an identifier returned by the sale system when a customer tenders for a payment event.
    val saleReferenceId: String? = null,

    // The open order state is a boolean that indicates if this customer order remains active after the transaction payment.
    val openOrderState: Boolean? = null,

    // Start date of the customer order.
    val startDate: String? = null,

    // End date of the customer order.
    val endDate: String? = null,

    // The forecasted amount is the total amount of the order defined by the customer order.
    val forecastedAmount: String? = null,

    // The amount processed so far in this order.
    val currentAmount: Int? = null,

    // The currency associated to the customer order.
    val currency: String? = null,

    // If specified, defines how the customer order is being accessed.
    val accessedBy: String? = null,

    // Contains additional reference to be used as a supplementary check.
    val additionalInformation: String? = null
) {
    companion object {
        /**
         * Order and length are preserved one to one; an empty list yields an empty list.
         */
        fun fromRTRCustomerOderList(from: List<RTRCustomerOrder>): List<RetailerCustomerOrder> =
            from.map {
                fromRTRCustomerOrder(it)
            }

        /**
         * Copies every field unchanged, including currentAmount as Int and forecastedAmount as
         * String, so the two amounts keep different types. Adding a field to either class means
         * updating both this and toRTRCustomerOrder.
         */
        private fun fromRTRCustomerOrder(from: RTRCustomerOrder): RetailerCustomerOrder =
            from.let { order ->
                RetailerCustomerOrder(
                    customerOrderID = order.customerOrderID,
                    saleReferenceId = order.saleReferenceId,
                    openOrderState = order.openOrderState,
                    startDate = order.startDate,
                    endDate = order.endDate,
                    forecastedAmount = order.forecastedAmount,
                    currentAmount = order.currentAmount,
                    currency = order.currency,
                    accessedBy = order.accessedBy,
                    additionalInformation = order.additionalInformation
                )
            }

        /**
         * Inverse of fromRTRCustomerOderList; a round trip gives equal data objects as long as
         * both mappers copy the same fields.
         */
        fun toRTRCustomerOderList(from: List<RetailerCustomerOrder>): List<RTRCustomerOrder> =
            from.map {
                toRTRCustomerOrder(it)
            }

        private fun toRTRCustomerOrder(from: RetailerCustomerOrder): RTRCustomerOrder =
            from.let { order ->
                RTRCustomerOrder(
                    customerOrderID = order.customerOrderID,
                    saleReferenceId = order.saleReferenceId,
                    openOrderState = order.openOrderState,
                    startDate = order.startDate,
                    endDate = order.endDate,
                    forecastedAmount = order.forecastedAmount,
                    currentAmount = order.currentAmount,
                    currency = order.currency,
                    accessedBy = order.accessedBy,
                    additionalInformation = order.additionalInformation
                )
            }

    }

}
