package pl.jaldevan.nexo.retailerapi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.simpleframework.xml.transform.Transform
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDevice
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDeviceTransformer
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualify
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualifyTransformer
import pl.jaldevan.nexo.retailerapi.intermediate.RTRIntermediateReferenceID
import pl.jaldevan.nexo.retailerapi.intermediate.RTRIntermediateReferenceIDTransformer
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotifyTransformer

/** The transformers that RetailerPersistentProvider binds, each with the enum it maps. */
class RTREnumTransformerTest {

    private val bound: List<Pair<Array<out Enum<*>>, Transform<*>>> = listOf(
        RTRAlignment.values() to RTRAlignmentTransformer(),
        RTRAuthenticationMethod.values() to RTRAuthenticationMethodTransformer(),
        RTRBarcodeType.values() to RTRBarcodeTypeTransformer(),
        RTRCharacterHeight.values() to RTRCharacterHeightTransformer(),
        RTRCharacterStyle.values() to RTRCharacterStyleTransformer(),
        RTRCharacterWidth.values() to RTRCharacterWidthTransformer(),
        RTRCheckTypeCode.values() to RTRCheckTypeCodeTransformer(),
        RTRColor.values() to RTRColorTransformer(),
        RTRCustomerOrderReq.values() to RTRCustomerOrderReqTransformer(),
        RTRDocumentQualifier.values() to RTRDocumentQualifierTransformer(),
        RTREntryMode.values() to RTREntryModeTransformer(),
        RTRErrorConditionType.values() to RTRErrorConditionTypeTransformer(),
        RTRForceEntryMode.values() to RTRForceEntryModeTransformer(),
        RTRGenericProfile.values() to RTRGenericProfileTransformer(),
        RTRGlobalStatus.values() to RTRGlobalStatusTransformer(),
        RTRIdentificationSupport.values() to RTRIdentificationSupportTransformer(),
        RTRIdentificationType.values() to RTRIdentificationTypeTransformer(),
        RTRInstalmentType.values() to RTRInstalmentTypeTransformer(),
        RTRLoyaltyHandling.values() to RTRLoyaltyHandlingTransformer(),
        RTRLoyaltyUnit.values() to RTRLoyaltyUnitTransformer(),
        RTRMenuEntryTag.values() to RTRMenuEntryTagTransformer(),
        RTRMessageCategory.values() to RTRMessageCategoryTransformer(),
        RTRMessageClass.values() to RTRMessageClassTransformer(),
        RTRMessageType.values() to RTRMessageTypeTransformer(),
        RTROutputFormat.values() to RTROutputFormatTransformer(),
        RTRPaymentInstrumentType.values() to RTRPaymentInstrumentTypeTransformer(),
        RTRPaymentType.values() to RTRPaymentTypeTransformer(),
        RTRPoiCapability.values() to RTRPoiCapabilityTransformer(),
        RTRPrinterStatus.values() to RTRPrinterStatusTransformer(),
        RTRReconciliationType.values() to RTRReconciliationTypeTransformer(),
        RTRResultType.values() to RTRResultTypeTransformer(),
        RTRReversalReason.values() to RTRReversalReasonTransformer(),
        RTRSaleCapability.values() to RTRSaleCapabilityTransformer(),
        RTRServiceProfile.values() to RTRServiceProfileTransformer(),
        RTRTerminalEnvironment.values() to RTRTerminalEnvironmentTransformer(),
        RTRTokenRequestedType.values() to RTRTokenRequestedTypeTransformer(),
        RTRTransactionType.values() to RTRTransactionTypeTransformer(),
        RTRUnitOfMeasure.values() to RTRUnitOfMeasureTransformer(),
        RTRDevice.values() to RTRDeviceTransformer(),
        RTRInfoQualify.values() to RTRInfoQualifyTransformer(),
        RTRIntermediateReferenceID.values() to RTRIntermediateReferenceIDTransformer(),
        RTREventToNotify.values() to RTREventToNotifyTransformer(),
    )

    @Test
    fun `every constant reads back from the text it writes, and unknown text reads as null`() {
        bound.forEach { (constants, transform) ->
            @Suppress("UNCHECKED_CAST")
            val transformer = transform as Transform<Any>
            constants.forEach { assertEquals(it, transformer.read(transformer.write(it))) }
            assertNull(transformer.read("NoSuchCode"))
            assertNull(transformer.read(transformer.write(null)))
        }
    }

    @Test
    fun `constants are written as their nexo text`() {
        assertEquals("Success", RTRResultTypeTransformer().write(RTRResultType.SUCCESS))
        assertEquals("CardAcquisition", RTRMessageCategoryTransformer().write(RTRMessageCategory.CARDACQUISITION))
        assertEquals("Service", RTRMessageClassTransformer().write(RTRMessageClass.SERVICE))
        assertEquals("Notification", RTRMessageTypeTransformer().write(RTRMessageType.NOTIFICATION))
        assertEquals("Card", RTRPaymentInstrumentTypeTransformer().write(RTRPaymentInstrumentType.CARD))
        assertEquals("BarCode", RTRIdentificationTypeTransformer().write(RTRIdentificationType.BARCODE))
        assertEquals(RTRErrorConditionType.UNREACHABLEHOST, RTRErrorConditionTypeTransformer().read("UnreachableHost"))
        assertEquals(RTRReversalReason.UNABLE2COMPL, RTRReversalReasonTransformer().read("Unable2Compl"))
        assertEquals(RTRPrinterStatus.PAPERLOW, RTRPrinterStatusTransformer().read("PaperLow"))
        assertNull(RTRResultTypeTransformer().read("SUCCESS"))
    }
}
