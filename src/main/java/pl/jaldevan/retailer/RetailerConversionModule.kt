/*
 * Registers the retailer protocol stack as Koin singletons, so each is built once, on first
 * lookup, and then shared. One converter set, under a named qualifier, is shared by body
 * extraction and raw-to-domain conversion. The message parser is shared by the raw reader and that
 * domain converter. The conversion contract built from these is handed to RetailerProtocol. Koin
 * resolves `get()` calls lazily, so definitions may depend on ones declared later in this block.
 */
package pl.jaldevan.retailer

import org.koin.core.module.Module
import org.koin.dsl.module
import pl.jaldevan.retailer.analyze.validator.PaymentRequestValidator
import pl.jaldevan.retailer.client.RetailerCommunicationInterfaceImpl
import pl.jaldevan.retailer.conversion.RetailerRawDomainConverterImpl
import pl.jaldevan.retailer.conversion.RetailerRawTypeConverterImpl
import pl.jaldevan.retailer.conversion.RetailerRawTypeWriterImpl
import pl.jaldevan.retailer.conversion.contract.RetailerConversionContract
import pl.jaldevan.retailer.converter.set.RequestRetailerConverters
import pl.jaldevan.retailer.converter.set.ResponseRetailerConverters
import pl.jaldevan.retailer.converter.set.RetailerConvertersSet
import pl.jaldevan.retailer.factory.abort.AbortRequestFactory
import pl.jaldevan.retailer.factory.admin.AdminRequestFactory
import pl.jaldevan.retailer.factory.diagnosis.DiagnosisRequestFactory
import pl.jaldevan.retailer.factory.login.LoginRequestFactory
import pl.jaldevan.retailer.factory.logout.LogoutRequestFactory
import pl.jaldevan.retailer.factory.payment.PaymentRequestFactory
import pl.jaldevan.retailer.factory.reversal.ReversalRequestFactory
import pl.jaldevan.retailer.factory.status.TransactionStatusRequestFactory
import pl.jaldevan.retailer.message.request.RetailerPaymentRequest
import pl.jaldevan.retailer.parser.ExtractRetailerMessageBody
import pl.jaldevan.retailer.parser.RetailerMessageParser
import pl.jaldevan.retailer.wrapper.MessageHeaderWrapper

/**
 * Represents Retailer related modules
 * */
val retailerTransportModule: Module = module {
    // The request factories are constructed inline rather than registered, so each exists only
    // inside this singleton. Each `get()` resolves by the type of the parameter it fills.
    single<RetailerCommunicationInterface> {
        RetailerCommunicationInterfaceImpl(
            messageProcessor = get(),
            loginRequestFactory = LoginRequestFactory(
                configuration = get(),
            ),
            paymentRequestFactory = PaymentRequestFactory(
                configuration = get(),
            ),
            logoutRequestFactory = LogoutRequestFactory(),
            transactionStatusRequestFactory = TransactionStatusRequestFactory(),
            adminRequestFactory = AdminRequestFactory(),
            diagnosisRequestFactory = DiagnosisRequestFactory(get()),
            reversalRequestFactory = ReversalRequestFactory(get()),
            abortRequestFactory = AbortRequestFactory(get())
        )
    }
    // The raw reader and the domain converter both receive the single RetailerMessageParser
    // instance.
    single<RetailerConversionContract> {
        RetailerConversionContract(
            rawReader = RetailerRawTypeConverterImpl(
                retailerMessageParser = get(),
            ),
            rawWriter = RetailerRawTypeWriterImpl(),
            rawToDomainConverter = RetailerRawDomainConverterImpl(
                messageHeaderWrapper = get(),
                retailerMessageParser = get(),
                extractRetailerMessageBody = get(),
                domainConvertersSet = get(Dependency.RETAILER_RESPONSE_AND_REQUEST_CONVERTERS)
            )
        )
    }
    // Registered under a qualifier, so consumers must pass the same qualifier to `get()`. An
    // unqualified lookup of RetailerConvertersSet will not find this definition.
    single<RetailerConvertersSet>(Dependency.RETAILER_RESPONSE_AND_REQUEST_CONVERTERS) {
        // Request and response converters are merged into one set via the `plus` operator.
        RequestRetailerConverters + ResponseRetailerConverters
    }
    single<MessageHeaderWrapper> {
        MessageHeaderWrapper(
            retailerConfiguration = get(),
        )
    }
    single<ExtractRetailerMessageBody> {
        ExtractRetailerMessageBody(
            convertersSet = get(Dependency.RETAILER_RESPONSE_AND_REQUEST_CONVERTERS),
        )
    }
    // Supported types are read directly from the two converter objects, not from the qualified
    // merged set. Both stay consistent only because they are built from the same objects.
    single<RetailerMessageParser> {
        RetailerMessageParser(
            supportedRequests = RequestRetailerConverters.supportedRawTypes(),
            supportedResponses = ResponseRetailerConverters.supportedRawTypes()
        )
    }
    // Validators are keyed by request class. This map has one entry, so only
    // RetailerPaymentRequest has a validator here.
    single<RetailerProtocol> {
        RetailerProtocol(
            configuration = get(),
            validators = mapOf(
                RetailerPaymentRequest::class to PaymentRequestValidator(),
            ),
            contract = get(),
        )
    }
}
