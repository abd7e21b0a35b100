/*
 * Builds the single shared set of converters used for retailer request messages. It creates one
 * instance of each request converter and wraps them in RetailerConvertersSet, which exposes their
 * domain and raw types. EventNotificationConverter also appears in the response set, so event
 * notifications are handled in both directions.
 */
package pl.jaldevan.retailer.converter.set

import pl.jaldevan.retailer.converter.abort.AbortRequestConverter
import pl.jaldevan.retailer.converter.acquisition.AcquisitionRequestConverter
import pl.jaldevan.retailer.converter.admin.AdminRequestConverter
import pl.jaldevan.retailer.converter.balance.BalanceInquiryRequestConverter
import pl.jaldevan.retailer.converter.diagnosis.DiagnosisRequestConverter
import pl.jaldevan.retailer.converter.display.DisplayRequestConverter
import pl.jaldevan.retailer.converter.event.EventNotificationConverter
import pl.jaldevan.retailer.converter.login.LoginRequestConverter
import pl.jaldevan.retailer.converter.logout.LogoutRequestConverter
import pl.jaldevan.retailer.converter.payment.PaymentRequestConverter
import pl.jaldevan.retailer.converter.reconciliation.ReconciliationRequestConverter
import pl.jaldevan.retailer.converter.reversal.ReversalRequestConverter
import pl.jaldevan.retailer.converter.transactionstatus.TransactionStatusRequestConverter
import pl.jaldevan.retailer.parser.admin.AdminRequestExtensionParser

/**
 * Thirteen converters are listed. Abort and display requests have converters here but no
 * counterpart in the response set. The admin converter is the only one built with an argument, an
 * AdminRequestExtensionParser. setOf keeps this insertion order when the set is iterated.
 */
object RequestRetailerConverters : RetailerConvertersSet(
    setOf(
        EventNotificationConverter(),
        DisplayRequestConverter(),
        LoginRequestConverter(),
        PaymentRequestConverter(),
        LogoutRequestConverter(),
        AbortRequestConverter(),
        AcquisitionRequestConverter(),
        AdminRequestConverter(AdminRequestExtensionParser()),
        DiagnosisRequestConverter(),
        ReconciliationRequestConverter(),
        ReversalRequestConverter(),
        TransactionStatusRequestConverter(),
        BalanceInquiryRequestConverter()
    )
)
