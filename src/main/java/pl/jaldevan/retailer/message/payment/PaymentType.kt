package pl.jaldevan.retailer.message.payment

import pl.jaldevan.nexo.retailerapi.RTRPaymentType
import pl.jaldevan.nexo.retailerapi.RTRPaymentTypeTransformer

/**
 * Payment types the SDK sends; value is the nexo text.
 */
enum class PaymentType(val value: String) {
    NORMAL("Normal"),
    REFUND("Refund");

    /**
     * The !! throws NullPointerException when the transformer finds no nexo type for the value
     * text.
     */
    fun toRTRPaymentType(): RTRPaymentType = RTRPaymentTypeTransformer().read(value)!!

    companion object {
        /**
         * Null for a nexo payment type that has no counterpart here.
         */
        fun fromRTRPaymentType(from: RTRPaymentType): PaymentType? = values().find { it.value == from.value }
    }
}
