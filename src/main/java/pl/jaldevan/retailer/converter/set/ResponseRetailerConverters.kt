/*
 * Builds the single shared set of converters used for retailer response messages. Each response
 * converter is wrapped in a RetailerConvertersSet. This set can be joined with the request set
 * through plus when both directions must be served by one set.
 */
package pl.jaldevan.retailer.converter.set

import pl.jaldevan.retailer.converter.acquisition.AcquisitionResponseConverter
import pl.jaldevan.retailer.converter.admin.AdminResponseConverter
import pl.jaldevan.retailer.converter.balance.BalanceInquiryResponseConverter
import pl.jaldevan.retailer.converter.diagnosis.DiagnosisResponseConverter
import pl.jaldevan.retailer.converter.event.EventNotificationConverter
import pl.jaldevan.retailer.converter.login.LoginResponseConverter
import pl.jaldevan.retailer.converter.logout.LogoutResponseConverter
import pl.jaldevan.retailer.converter.payment.PaymentResponseConverter
import pl.jaldevan.retailer.converter.reconciliation.ReconciliationResponseConverter
import pl.jaldevan.retailer.converter.reversal.ReversalResponseConverter
import pl.jaldevan.retailer.converter.transactionstatus.TransactionStatusResponseConverter

/**
 * Eleven converters are listed, two fewer than the request set, because abort and display have no
 * response converter here. A new message type needs an entry in this list, or its domain and raw
 * types will be missing from supportedDomainTypes and supportedRawTypes.
 */
object ResponseRetailerConverters : RetailerConvertersSet(
    setOf(
        EventNotificationConverter(),
        LoginResponseConverter(),
        PaymentResponseConverter(),
        LogoutResponseConverter(),
        AcquisitionResponseConverter(),
        AdminResponseConverter(),
        DiagnosisResponseConverter(),
        ReconciliationResponseConverter(),
        ReversalResponseConverter(),
        TransactionStatusResponseConverter(),
        BalanceInquiryResponseConverter()
    )
)
