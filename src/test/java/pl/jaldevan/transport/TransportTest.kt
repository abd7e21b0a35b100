/*
 * Checks two transport paths under Robolectric. Every bundled sample message is read through the
 * retailer contract into the expected domain class, and a TransportBundle is carried through an
 * Intent written to and read from a Parcel.
 */
package pl.jaldevan.transport

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.jaldevan.retailer.RetailerProtocol
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.message.RetailerRawMessageType
import pl.jaldevan.retailer.message.request.*
import pl.jaldevan.retailer.message.response.SuccessRetailerDiagnosisResponse
import pl.jaldevan.retailer.retailerTransportModule
import pl.jaldevan.transport.intent.model.TransportBundle
import pl.jaldevan.transport.intent.model.TransportBundle.Companion.getTransportBundle
import pl.jaldevan.transport.intent.model.TransportBundle.Companion.plus
import pl.jaldevan.transport.test.AssetProvider
import pl.jaldevan.transport.test.AssetSampleMessage
import pl.jaldevan.transport.test.AssetSampleMessage.*

@RunWith(RobolectricTestRunner::class)
class TransportTest {

    @Test
    fun eachSampleMessageReadsToItsDomainMessage() {
        // No sending processor is declared here. Only the reading path is used.
        val app = koinApplication { modules(retailerTransportModule, module { single { RetailerConfiguration(saleID = "Sale1") } }) }
        val contract = app.koin.get<RetailerProtocol>().contract
        val assets = AssetProvider(RuntimeEnvironment.getApplication())
        // Refund and both NEPTING samples map to the same classes as their plain forms. A constant
        // missing from this map gives null, and the assert then fails with that constant's name.
        val expected = mapOf(
            ABORT_REQUEST to RetailerAbortRequest::class, PAYMENT_REQUEST to RetailerPaymentRequest::class,
            TRANSACTION_STATUS_REQUEST to RetailerTransactionStatusRequest::class, LOGIN_REQUEST to RetailerLoginRequest::class,
            REFUND_REQUEST to RetailerPaymentRequest::class, LOGOUT_REQUEST to RetailerLogoutRequest::class,
            NEPTING_PAYMENT_REQUEST to RetailerPaymentRequest::class, NEPTING_REVERSAL_REQUEST to RetailerReversalRequest::class,
            REVERSAL_REQUEST to RetailerReversalRequest::class, UPDATE_REQUEST to RetailerAdminRequest::class,
            ACTIVATION_REQUEST to RetailerAdminRequest::class, CONNECTION_TEST_REQUEST to RetailerDiagnosisRequest::class,
            DIAGNOSIS_REQUEST to RetailerDiagnosisRequest::class, DIAGNOSIS_RESPONSE to SuccessRetailerDiagnosisResponse::class,
        )
        // values() covers every constant, so adding a sample without an entry in the map fails
        // this test.
        AssetSampleMessage.values().forEach {
            val raw = contract.rawReader.parse(RetailerRawMessageType.Raw(assets.provideSampleMessage(it)))
            assertEquals(it.name, expected[it], contract.rawToDomainConverter.convertRaw(raw)::class)
        }
        // The update sample's Base64 extension decodes with the action Update.
        assertEquals("Update", (contract.rawToDomainConverter.convertRaw(contract.rawReader.parse(
            RetailerRawMessageType.Raw(assets.provideSampleMessage(UPDATE_REQUEST)))) as RetailerAdminRequest).adminExtension?.action)
        app.close()
    }

    @Test
    fun transportBundleTravelsInAnIntent() {
        val intent = Intent("pl.jaldevan.ACTION")
        // plus puts the bundle into the intent's extras. Its result is not kept, yet the intent is
        // read afterwards, so the extras change in place.
        intent + TransportBundle("pl.jaldevan.app", 7, "PAY", Bundle().apply { putString("key", "value") })
        // Writing to a Parcel and rewinding to position 0 forces real serialization of the extras,
        // instead of reading the same objects back.
        val parcel = Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
        // Unparcelling a TransportBundle from the extras needs its class loader to be set first.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(TransportBundle::class.java.classLoader) }
        val bundle = received.getTransportBundle()!!
        // Compares all four fields at once, including the string inside the nested Bundle.
        assertEquals(listOf("pl.jaldevan.app", 7, "PAY", "value"), listOf(bundle.applicationPackage, bundle.requestCode, bundle.action, bundle.bundle.getString("key")))
    }
}
