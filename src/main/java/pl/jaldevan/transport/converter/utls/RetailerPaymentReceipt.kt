/*
 * Converts lists of payment receipts between the RTR form and the retailer form in both
 * directions. The document qualifier is held as its string value on the retailer side and parsed
 * back by a transformer on the way out. The public list methods delegate to private per-receipt
 * converters.
 */
package pl.jaldevan.transport.converter.utls

import pl.jaldevan.nexo.retailerapi.RTRDocumentQualifierTransformer
import pl.jaldevan.nexo.retailerapi.RTRPaymentReceipt
import pl.jaldevan.retailer.message.request.display.OutputContent

data class RetailerPaymentReceipt(
    val outputContent: OutputContent,
    val documentQualifier: String,
    val integratedPrintFlag: Boolean? = null,
    val requiredSignatureFlag: Boolean? = null
) {

    companion object {

        /**
         * A null list gives null. Otherwise every receipt maps to exactly one result, so sizes
         * match.
         */
        fun fromRTRPaymentReceiptList(from: List<RTRPaymentReceipt>?): List<RetailerPaymentReceipt>? {
            return from?.map { fromRTRPaymentReceipt(it) }
        }

        fun toRTRPaymentReceiptList(from: List<RetailerPaymentReceipt>?): List<RTRPaymentReceipt>? {
            // mapNotNull drops receipts whose qualifier cannot be read back. For example, three
            // receipts with one unreadable qualifier yield a list of two.
            return from?.mapNotNull { toRTRPaymentReceipt(it) }
        }

        private fun fromRTRPaymentReceipt(from: RTRPaymentReceipt): RetailerPaymentReceipt {
            // The qualifier is flattened to its value string. The print and signature flags are
            // copied unchanged.
            return RetailerPaymentReceipt(
                outputContent = OutputContent.fromRTROutputContent(from.outputContent),
                documentQualifier = from.documentQualifier.value,
                integratedPrintFlag = from.integratedPrintFlag,
                requiredSignatureFlag = from.requiredSignatureFlag
            )
        }

        private fun toRTRPaymentReceipt(from: RetailerPaymentReceipt): RTRPaymentReceipt? {
            // When read returns null for the stored string, no RTRPaymentReceipt is built and this
            // receipt yields null.
            return RTRDocumentQualifierTransformer().read(from.documentQualifier)?.let {
                RTRPaymentReceipt(
                    outputContent = OutputContent.toRTROutputContent(from.outputContent),
                    documentQualifier = it,
                    integratedPrintFlag = from.integratedPrintFlag,
                    requiredSignatureFlag = from.requiredSignatureFlag
                )
            }
        }
    }
}
