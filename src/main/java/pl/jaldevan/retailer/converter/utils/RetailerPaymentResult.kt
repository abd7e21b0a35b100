/*
 * Converts a nexo API payment result into the local form, in one direction only. Each nested part
 * goes through its own class's converter only when present, so a missing instrument, amount or
 * acquirer part stays null rather than becoming an empty object. The two flags are copied as they
 * are, and a null flag stays null.
 */
package pl.jaldevan.retailer.converter.utils

import pl.jaldevan.nexo.retailerapi.RTRPaymentResult
import pl.jaldevan.transport.converter.utls.RetailerAmountsResp

data class RetailerPaymentResult(
    val paymentInstrumentData: RetailerPaymentInstrumentData? = null,
    val amountsResp: RetailerAmountsResp? = null,
    val paymentAcquirerData: RetailerPaymentAcquirerData? = null,
    val merchantOverrideFlag: Boolean? = null,
    val onlineFlag: Boolean? = null
) {

    companion object {
        fun fromRTRPaymentResult(from: RTRPaymentResult): RetailerPaymentResult =
                RetailerPaymentResult(
                        paymentInstrumentData = from.paymentInstrumentData?.let {
                            RetailerPaymentInstrumentData.fromRTRPaymentInstrumentData(it)
                        },
                        amountsResp = from.amountsResp?.let {
                            RetailerAmountsResp.fromRTRAmountResp(it)
                        },
                        paymentAcquirerData = from.paymentAcquirerData?.let {
                            RetailerPaymentAcquirerData.fromRTRPaymentAcquirerData(it)
                        },
                        merchantOverrideFlag = from.merchantOverrideFlag,
                        onlineFlag = from.onlineFlag
                )

    }
}
