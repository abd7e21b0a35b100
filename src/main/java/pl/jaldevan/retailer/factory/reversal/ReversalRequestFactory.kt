/*
 * Builds a reversal or void request that points back at an earlier POI transaction by its id. The
 * same poiTransactionId appears in both the original-transaction reference and the sale data, and
 * each is paired with its own creation-time timestamp. Sale and operator ids come from
 * RetailerConfiguration, while the reason, sale reference and optional amounts come from the
 * arguments.
 */
package pl.jaldevan.retailer.factory.reversal

import org.threeten.bp.LocalDateTime
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.converter.utils.RetailerOriginalPoiTransactionCancellation
import pl.jaldevan.retailer.converter.utils.RetailerTransactionId
import pl.jaldevan.retailer.factory.RetailerMessageArguments
import pl.jaldevan.retailer.message.request.RetailerReversalRequest
import pl.jaldevan.transport.converter.utls.RetailerSaleData
import pl.jaldevan.transport.shared.message.factory.DomainRequestFactory

/**
 * Used to create an Reversal/Void request.
 * Reversal request factory implementation based on [DomainRequestFactory].
 *
 * @property configuration Retailer configuration.
 */
class ReversalRequestFactory(private val configuration: RetailerConfiguration) :
    DomainRequestFactory<RetailerReversalRequest, RetailerMessageArguments.ReversalRequestMessageArguments> {

    /**
     * transactionAmountsData may be null. The safe calls then leave forecastedAmount, currency and
     * reversedAmount null instead of throwing.
     */
    override fun create(arguments: RetailerMessageArguments.ReversalRequestMessageArguments) = with(arguments) {
        // The positional null sits between named arguments, which Kotlin accepts only when it is
        // in its own parameter position. LocalDateTime.now() is called twice, so the two
        // timestamps can differ slightly.
        RetailerReversalRequest(
            originalPoiTransaction = RetailerOriginalPoiTransactionCancellation(
                saleID = configuration.saleID,
                originaPoiTransactionId = RetailerTransactionId(
                    transactionId = poiTransactionId,
                    timestamp = LocalDateTime.now().toString()
                )
            ),
            reversalReason = reversalReason,
            null,
            forecastedAmount = transactionAmountsData?.forecastedAmount,
            saleData = RetailerSaleData(
                saleTransactionID = RetailerTransactionId(
                    transactionId = poiTransactionId,
                    timestamp = LocalDateTime.now().toString()
                ),
                operatorId = configuration.operatorId,
                saleReferenceID = saleReferenceId
            ),
            currency = transactionAmountsData?.currency,
            reversedAmount = transactionAmountsData?.reversedAmount
        )
    }

}
