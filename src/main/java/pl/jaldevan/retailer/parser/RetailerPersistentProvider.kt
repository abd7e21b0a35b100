/*
 * Wraps the Simple XML Persister with a type matcher that binds each custom value type to its
 * transformer. Validating, reading and writing each build a new Persister, and all of those
 * Persisters share the same matcher. Validation reports only true or false. Reading and writing
 * turn library failures into RetailerMessageParsingException.
 */
package pl.jaldevan.retailer.parser

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Reader
import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.transform.RegistryMatcher
import org.threeten.bp.LocalDateTime
import pl.jaldevan.nexo.retailerapi.RTRAlignment
import pl.jaldevan.nexo.retailerapi.RTRAlignmentTransformer
import pl.jaldevan.nexo.retailerapi.RTRAuthenticationMethod
import pl.jaldevan.nexo.retailerapi.RTRAuthenticationMethodTransformer
import pl.jaldevan.nexo.retailerapi.RTRBarcodeType
import pl.jaldevan.nexo.retailerapi.RTRBarcodeTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRCharacterHeight
import pl.jaldevan.nexo.retailerapi.RTRCharacterHeightTransformer
import pl.jaldevan.nexo.retailerapi.RTRCharacterStyle
import pl.jaldevan.nexo.retailerapi.RTRCharacterStyleTransformer
import pl.jaldevan.nexo.retailerapi.RTRCharacterWidth
import pl.jaldevan.nexo.retailerapi.RTRCharacterWidthTransformer
import pl.jaldevan.nexo.retailerapi.RTRCheckTypeCode
import pl.jaldevan.nexo.retailerapi.RTRCheckTypeCodeTransformer
import pl.jaldevan.nexo.retailerapi.RTRColor
import pl.jaldevan.nexo.retailerapi.RTRColorTransformer
import pl.jaldevan.nexo.retailerapi.RTRCustomerOrderReq
import pl.jaldevan.nexo.retailerapi.RTRCustomerOrderReqTransformer
import pl.jaldevan.nexo.retailerapi.RTRDocumentQualifier
import pl.jaldevan.nexo.retailerapi.RTRDocumentQualifierTransformer
import pl.jaldevan.nexo.retailerapi.RTREntryMode
import pl.jaldevan.nexo.retailerapi.RTREntryModeTransformer
import pl.jaldevan.nexo.retailerapi.RTRErrorConditionType
import pl.jaldevan.nexo.retailerapi.RTRErrorConditionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRForceEntryMode
import pl.jaldevan.nexo.retailerapi.RTRForceEntryModeTransformer
import pl.jaldevan.nexo.retailerapi.RTRGenericProfile
import pl.jaldevan.nexo.retailerapi.RTRGenericProfileTransformer
import pl.jaldevan.nexo.retailerapi.RTRGlobalStatus
import pl.jaldevan.nexo.retailerapi.RTRGlobalStatusTransformer
import pl.jaldevan.nexo.retailerapi.RTRIdentificationSupport
import pl.jaldevan.nexo.retailerapi.RTRIdentificationSupportTransformer
import pl.jaldevan.nexo.retailerapi.RTRIdentificationType
import pl.jaldevan.nexo.retailerapi.RTRIdentificationTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRInstalmentType
import pl.jaldevan.nexo.retailerapi.RTRInstalmentTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyHandling
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyHandlingTransformer
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyUnit
import pl.jaldevan.nexo.retailerapi.RTRLoyaltyUnitTransformer
import pl.jaldevan.nexo.retailerapi.RTRMenuEntryTag
import pl.jaldevan.nexo.retailerapi.RTRMenuEntryTagTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageCategory
import pl.jaldevan.nexo.retailerapi.RTRMessageCategoryTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageClass
import pl.jaldevan.nexo.retailerapi.RTRMessageClassTransformer
import pl.jaldevan.nexo.retailerapi.RTRMessageType
import pl.jaldevan.nexo.retailerapi.RTRMessageTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTROutputFormat
import pl.jaldevan.nexo.retailerapi.RTROutputFormatTransformer
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentType
import pl.jaldevan.nexo.retailerapi.RTRPaymentInstrumentTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRPaymentType
import pl.jaldevan.nexo.retailerapi.RTRPaymentTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRPoiCapability
import pl.jaldevan.nexo.retailerapi.RTRPoiCapabilityTransformer
import pl.jaldevan.nexo.retailerapi.RTRPrinterStatus
import pl.jaldevan.nexo.retailerapi.RTRPrinterStatusTransformer
import pl.jaldevan.nexo.retailerapi.RTRReconciliationType
import pl.jaldevan.nexo.retailerapi.RTRReconciliationTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRResultType
import pl.jaldevan.nexo.retailerapi.RTRResultTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRReversalReason
import pl.jaldevan.nexo.retailerapi.RTRReversalReasonTransformer
import pl.jaldevan.nexo.retailerapi.RTRSaleCapability
import pl.jaldevan.nexo.retailerapi.RTRSaleCapabilityTransformer
import pl.jaldevan.nexo.retailerapi.RTRServiceProfile
import pl.jaldevan.nexo.retailerapi.RTRServiceProfileTransformer
import pl.jaldevan.nexo.retailerapi.RTRTerminalEnvironment
import pl.jaldevan.nexo.retailerapi.RTRTerminalEnvironmentTransformer
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedType
import pl.jaldevan.nexo.retailerapi.RTRTokenRequestedTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRTransactionType
import pl.jaldevan.nexo.retailerapi.RTRTransactionTypeTransformer
import pl.jaldevan.nexo.retailerapi.RTRUnitOfMeasure
import pl.jaldevan.nexo.retailerapi.RTRUnitOfMeasureTransformer
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDevice
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDeviceTransformer
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualify
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualifyTransformer
import pl.jaldevan.nexo.retailerapi.intermediate.RTRIntermediateReferenceID
import pl.jaldevan.nexo.retailerapi.intermediate.RTRIntermediateReferenceIDTransformer
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotifyTransformer
import pl.jaldevan.retailer.parser.exception.RetailerMessageParsingException
import pl.jaldevan.retailer.parser.extension.XmlCustomDateFormatTransformer

/**
 * Has no state except the matcher, which is filled once at construction and never changed
 * afterwards.
 */
internal class RetailerPersistentProvider {

    /**
     * RegistryMatcher maps a Java class to a Transform that converts between that class and the
     * string form used in XML attributes and text. Types not bound here are left to Simple's
     * built-in conversions. If a field's type is neither bound here nor handled by Simple, that
     * field cannot be read or written.
     */
    private val typeMatcher: RegistryMatcher =
        RegistryMatcher().apply {
            // Dates are converted by the custom transformer, so the date text format is set in
            // that class and not by Simple.
            bind(LocalDateTime::class.java, XmlCustomDateFormatTransformer())

            // Each type in this block is bound exactly once: 43 bindings in total, counting the
            // date binding. Binding a class a second time would replace its earlier transformer
            // instead of adding another.
            bind(RTRAlignment::class.java, RTRAlignmentTransformer())
            bind(RTRAuthenticationMethod::class.java, RTRAuthenticationMethodTransformer())
            bind(RTRBarcodeType::class.java, RTRBarcodeTypeTransformer())
            bind(RTRCharacterHeight::class.java, RTRCharacterHeightTransformer())
            bind(RTRCharacterStyle::class.java, RTRCharacterStyleTransformer())
            bind(RTRCharacterWidth::class.java, RTRCharacterWidthTransformer())
            bind(RTRCheckTypeCode::class.java, RTRCheckTypeCodeTransformer())
            bind(RTRColor::class.java, RTRColorTransformer())
            bind(RTRCustomerOrderReq::class.java, RTRCustomerOrderReqTransformer())
            bind(RTRDocumentQualifier::class.java, RTRDocumentQualifierTransformer())
            bind(RTREntryMode::class.java, RTREntryModeTransformer())
            bind(RTRErrorConditionType::class.java, RTRErrorConditionTypeTransformer())
            bind(RTRForceEntryMode::class.java, RTRForceEntryModeTransformer())
            bind(RTRGenericProfile::class.java, RTRGenericProfileTransformer())
            bind(RTRGlobalStatus::class.java, RTRGlobalStatusTransformer())
            bind(RTRIdentificationSupport::class.java, RTRIdentificationSupportTransformer())
            bind(RTRIdentificationType::class.java, RTRIdentificationTypeTransformer())
            bind(RTRInstalmentType::class.java, RTRInstalmentTypeTransformer())
            bind(RTRLoyaltyHandling::class.java, RTRLoyaltyHandlingTransformer())
            bind(RTRLoyaltyUnit::class.java, RTRLoyaltyUnitTransformer())
            bind(RTRMenuEntryTag::class.java, RTRMenuEntryTagTransformer())
            bind(RTRMessageCategory::class.java, RTRMessageCategoryTransformer())
            bind(RTRMessageClass::class.java, RTRMessageClassTransformer())
            bind(RTRMessageType::class.java, RTRMessageTypeTransformer())
            bind(RTROutputFormat::class.java, RTROutputFormatTransformer())
            bind(RTRPaymentInstrumentType::class.java, RTRPaymentInstrumentTypeTransformer())
            bind(RTRPaymentType::class.java, RTRPaymentTypeTransformer())
            bind(RTRPoiCapability::class.java, RTRPoiCapabilityTransformer())
            bind(RTRPrinterStatus::class.java, RTRPrinterStatusTransformer())
            bind(RTRResultType::class.java, RTRResultTypeTransformer())
            bind(RTRSaleCapability::class.java, RTRSaleCapabilityTransformer())
            bind(RTRServiceProfile::class.java, RTRServiceProfileTransformer())

            // These bindings also cover types from the intermediate and notification packages.
            // They sit in the same matcher, so every message class read through this provider can
            // use them.
            bind(RTRDevice::class.java, RTRDeviceTransformer())
            bind(RTRIntermediateReferenceID::class.java, RTRIntermediateReferenceIDTransformer())
            bind(RTREventToNotify::class.java, RTREventToNotifyTransformer())
            bind(RTRInfoQualify::class.java, RTRInfoQualifyTransformer())
            bind(RTRTerminalEnvironment::class.java, RTRTerminalEnvironmentTransformer())
            bind(RTRTokenRequestedType::class.java, RTRTokenRequestedTypeTransformer())
            bind(RTRUnitOfMeasure::class.java, RTRUnitOfMeasureTransformer())
            bind(RTRReversalReason::class.java, RTRReversalReasonTransformer())
            bind(RTRReconciliationType::class.java, RTRReconciliationTypeTransformer())
            // A new custom value type that appears in message XML needs its own bind call in this
            // block, unless Simple can already convert it.
            bind(RTRTransactionType::class.java, RTRTransactionTypeTransformer())
        }

    /**
     * Any exception thrown while checking the reader against the class is turned into false.
     * Callers therefore get only a yes or no answer and never a failure. The reader is consumed by
     * this call.
     */
    fun <Type> validate(type: Class<out Type>, source: Reader) =
        runCatching { getPersister().validate(type, source) }.getOrDefault(false)

    @Throws(RetailerMessageParsingException::class, IOException::class)
    fun <T> read(type: Class<out T>, source: Reader): T {
        // The whole reader is read into a string before the try block. An IOException from reading
        // therefore reaches the caller unwrapped, which is why IOException is declared next to the
        // parsing exception.
        val content = source.readText()
        try {
            // Reads from the string copy and not from the reader, because the reader has already
            // been fully consumed above.
            return getPersister().read(type, content)
        } catch (e: Exception) {
            // The stack trace is printed here and the exception is also wrapped and rethrown, so
            // each failed read shows up twice: once in the output and once for the caller.
            e.printStackTrace()
            throw RetailerMessageParsingException(e)
        }
    }

    @Throws(RetailerMessageParsingException::class)
    fun <T> write(input: T): ByteArrayOutputStream {
        try {
            // Serializes into a new in-memory stream and returns that stream. On failure the
            // partly written stream is dropped and the caller gets only the wrapped exception.
            return ByteArrayOutputStream().apply { getPersister().write(input, this) }
        } catch (e: Exception) {
            throw RetailerMessageParsingException(e)
        }
    }

    /**
     * A new Persister is built on each call and shares the single typeMatcher, so no Persister
     * instance is kept between calls.
     */
    private fun getPersister(): Persister = Persister(typeMatcher)
}
