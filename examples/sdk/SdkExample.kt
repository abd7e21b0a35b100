/*
 * Runs the SDK client against an in-process ECR service and prints what passes each way. The
 * shadow application answers the SDK's bind intent with a Binder that forwards each transaction to
 * that service, so every call crosses real Parcels. A shared counter is raised by the interceptor
 * and by the event observer. Each exchange notes the count, runs its suspend call under
 * runBlocking, then pumps the main looper until the expected number of sightings arrives or five
 * seconds pass.
 */
package examples.sdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.jaldevan.app2app.model.state.IdleTransactionState
import pl.jaldevan.app2app.server.EcrServiceStandIn
import pl.jaldevan.client.core.configuration.PackageInfo
import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.sdk.ClientFactory
import pl.jaldevan.client.sdk.communication.processor.ObservableEvent
import pl.jaldevan.client.sdk.interceptor.ClientInterceptor
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.factory.RetailerMessageArguments.DiagnosisRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.ReversalRequestMessageArguments.TransactionAmountsData
import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.domain.payment.PaymentAmounts
import pl.jaldevan.util.domain.transactionStatus.MessageReference

/** A till talks nexo to the payment application through the App2App SDK. */
@RunWith(RobolectricTestRunner::class)
class SdkExample {

    @Test
    fun run() {
        // Host's part: the payment application's ECR service answers the SDK's bind intent, behind
        // a binder that carries real Parcels. The main looper is pumped while waiting, as Android
        // would run it.
        val application = RuntimeEnvironment.getApplication()
        val paymentApplication = EcrServiceStandIn()
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                paymentApplication.transact(code, data, reply, flags)
        }
        // The shadow registration is built from this configuration's serviceBindingAction and
        // packageName, and the same configuration object is later handed to the client through
        // bindConfiguration, so a bind intent carrying that action and package resolves to the
        // binder above.
        val configuration = SDKConfiguration.defaultConfiguration(PackageInfo("Demo till", "pl.example.till"))
        with(configuration.connectionConfiguration) {
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                Intent(serviceBindingAction).setPackage(packageName), ComponentName(packageName, "EcrService"), binder
            )
        }
        // Shared count of interceptor and observer callbacks; an AtomicInteger keeps increments
        // made in those callbacks visible to the waiting loop on the test thread.
        val seen = AtomicInteger()
        fun waitFor(count: Int) {
            // Gives up silently after five seconds, so a missing answer shows only as absent
            // output, not as a failure. Each pass runs whatever is queued on the main looper,
            // letting callbacks posted there raise the count, then sleeps 10 ms.
            val end = System.currentTimeMillis() + 5000
            while (seen.get() < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // Client application's part.
        val client = ClientFactory.bindContext(application)
            .bindConfiguration(configuration)
            .bindProtocolConfiguration(RetailerConfiguration(saleID = "Till-1"))
            .bindInterceptor(object : ClientInterceptor {
                // Returns each message unchanged as a success, so it carries on, and counts it
                // toward waitFor.
                override fun intercept(message: DomainMessage): Result<DomainMessage> {
                    println("  interceptor: $message")
                    seen.incrementAndGet()
                    return Result.success(message)
                }
            })
            .bindEventObserver { eventHandler, event ->
                when (event) {
                    is ObservableEvent.ServerEvent -> println("  observer: server event ${event.event.value}")
                    is ObservableEvent.TransactionStateChanged -> {
                        println("  observer: foreground requested in state ${event.state.name}")
                        eventHandler.bringToForeground(Activity::class)
                        println("  started ${shadowOf(application).nextStartedActivity.component?.className}")
                    }
                }
                // Counted after the when, so every event counts, whether or not a branch matched
                // it.
                seen.incrementAndGet()
            }
            .build()

        // Each request is seen going out, then its answer coming in.
        fun exchange(title: String, expected: Int, call: suspend () -> Unit) {
            // The target is read before the call, so callbacks that arrive while runBlocking is
            // still running count toward it. For example, Login starts at 0 and waits for 2: one
            // for the request and one for its answer.
            println(title)
            val start = seen.get()
            runBlocking { call() }
            waitFor(start + expected)
        }
        exchange("Login", 2) { client.sendLoginRequest() }
        exchange("Payment of 12.50 PLN", 2) {
            client.sendPaymentRequest("ref-1", "tx-1", PaymentAmounts("PLN", BigDecimal("12.50")), PaymentType.NORMAL)
        }
        // With 0 expected, waitFor returns at once because the count already equals start; any
        // interceptor line printed here would show that the request was sent after all.
        exchange("Payment with both cashback and tip: rejected before it leaves", 0) {
            client.sendPaymentRequest(
                "ref-2", "tx-2",
                PaymentAmounts("PLN", BigDecimal("20.00"), tipAmount = BigDecimal("2.00"), cashbackAmount = BigDecimal("5.00")),
                PaymentType.NORMAL
            )
        }
        exchange("Transaction status", 2) {
            client.sendTransactionStatusRequest(MessageReference(messageCategory = "Payment", saleId = "Till-1"))
        }
        exchange("Admin", 2) { client.sendAdminRequest(RetailerAdminExtension(action = "Update", timeout = 30)) }
        exchange("Diagnosis", 2) { client.sendTestConnectionRequest(DiagnosisRequestMessageArguments(hostDiagnosisFlag = true)) }
        exchange("Reversal", 2) {
            client.sendReversalRequest("ref-1", "POI-tx-1", TransactionAmountsData(reversedAmount = BigDecimal("12.50"), currency = "PLN"))
        }
        exchange("Abort: no answer", 1) { client.sendAbortRequest() }
        exchange("Logout", 2) { client.sendLogoutRequest() }

        // What the payment application sends on its own.
        exchange("Payment application: event 7", 1) { paymentApplication.pushEvent(7) }
        // One sighting is awaited, the observer's; its TransactionStateChanged branch is the one
        // that calls bringToForeground and prints the started activity.
        exchange("Payment application: foreground request", 1) { paymentApplication.pushForegroundState(IdleTransactionState()) }
        exchange("Payment application: event notification", 1) { paymentApplication.pushEventNotification(RTREventToNotify.SHUTDOWN) }
    }
}
