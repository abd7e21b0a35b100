/*
 * Drives the SDK end to end under Robolectric. Each test binds a client through ClientFactory to
 * an in-process EcrServiceStandIn, and the binder hands every transaction to that server. Three
 * lists record what happens: what the server received (requests), what the interceptor saw
 * (messages) and what the observer got (events). The test thread then polls those lists until a
 * condition holds. startClient must run before any send, since it registers the binding answer and
 * replaces client; tests needing other settings call it again. refuseNext and FAILING_EVENT make
 * one server call or one observer call throw, so recovery of the channels can be checked.
 */
package pl.jaldevan.client

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.Context
import android.os.Binder
import android.os.DeadObjectException
import android.os.Looper
import android.os.Parcel
import java.io.StringReader
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.jaldevan.app2app.INexoClient
import pl.jaldevan.app2app.INexoServer
import pl.jaldevan.app2app.model.event.Event
import pl.jaldevan.app2app.model.state.IdleTransactionState
import pl.jaldevan.app2app.server.EcrServiceStandIn
import pl.jaldevan.client.core.Client
import pl.jaldevan.client.core.configuration.PackageInfo
import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.core.ipc.EventHandler
import pl.jaldevan.client.core.ipc.IPCCommunicator
import pl.jaldevan.client.core.ipc.ServerHolder
import pl.jaldevan.client.core.ipc.manager.IPCManager
import pl.jaldevan.client.core.ipc.manager.connection.config.ReconnectionPolicy
import pl.jaldevan.client.di.context.IsolatedKoinContext
import pl.jaldevan.client.sdk.ClientFactory
import pl.jaldevan.client.sdk.CommunicationReceiver
import pl.jaldevan.client.sdk.communication.CommunicationChannelTag
import pl.jaldevan.client.sdk.communication.CommunicationChannels
import pl.jaldevan.client.sdk.communication.execution.MessageProcessingExecutor
import pl.jaldevan.client.sdk.communication.execution.ReceivingExecutor
import pl.jaldevan.client.sdk.communication.execution.SendingExecutor
import pl.jaldevan.client.sdk.communication.processor.ObservableEvent
import pl.jaldevan.client.sdk.extension.FlowExtensions.emitSame
import pl.jaldevan.client.sdk.interceptor.ClientInterceptor
import pl.jaldevan.nexo.retailerapi.RTRMessageCategory
import pl.jaldevan.nexo.retailerapi.RTRMessageClass
import pl.jaldevan.nexo.retailerapi.RTRMessageHeader
import pl.jaldevan.nexo.retailerapi.RTRMessageType
import pl.jaldevan.nexo.retailerapi.RTROutputContent
import pl.jaldevan.nexo.retailerapi.RTROutputFormat
import pl.jaldevan.nexo.retailerapi.RTROutputText
import pl.jaldevan.nexo.retailerapi.RTRSaleToPOIRequest
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDevice
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayOutput
import pl.jaldevan.nexo.retailerapi.intermediate.RTRDisplayRequest
import pl.jaldevan.nexo.retailerapi.intermediate.RTRInfoQualify
import pl.jaldevan.nexo.retailerapi.notification.RTREventToNotify
import pl.jaldevan.retailer.BypassDomainMessage
import pl.jaldevan.retailer.configuration.RetailerConfiguration
import pl.jaldevan.retailer.factory.RetailerMessageArguments.DiagnosisRequestMessageArguments
import pl.jaldevan.retailer.factory.RetailerMessageArguments.ReversalRequestMessageArguments.TransactionAmountsData
import pl.jaldevan.retailer.message.notification.RetailerEventNotification
import pl.jaldevan.retailer.message.payment.PaymentType
import pl.jaldevan.retailer.message.request.RetailerDisplayRequest
import pl.jaldevan.retailer.message.response.SuccessRetailerAdminResponse
import pl.jaldevan.retailer.message.response.SuccessRetailerDiagnosisResponse
import pl.jaldevan.retailer.message.response.SuccessRetailerLoginResponse
import pl.jaldevan.retailer.message.response.SuccessRetailerLogoutResponse
import pl.jaldevan.retailer.message.response.SuccessRetailerPaymentResponse
import pl.jaldevan.retailer.message.response.SuccessRetailerReversalResponse
import pl.jaldevan.retailer.message.response.SuccessRetailerTransactionStatusResponse
import pl.jaldevan.retailer.parser.RetailerPersistentProvider
import pl.jaldevan.transport.converter.utls.RetailerAdminExtension
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.domain.payment.PaymentAmounts
import pl.jaldevan.util.domain.transactionStatus.MessageReference

/**
 * Each job of the SDK, from ClientFactory to the stand-in payment application and back, then the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ClientSdkTest {

    /**
     * The Robolectric application serves both as the Context the SDK binds with and as the place
     * where started activities and bound connections are recorded.
     */
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Holds raw strings in arrival order, including a refused one. It is a copy-on-write list
     * because SDK threads may append while the test thread iterates it.
     */
    private val requests = CopyOnWriteArrayList<String>()
    private val server = object : EcrServiceStandIn() {
        override fun onMessageReceived(message: String?) {
            requests += message
            // The flag is cleared before throwing, so exactly one call is refused. The message has
            // already been added to requests, so a refused request still counts as received.
            if (refuseNext) { refuseNext = false; throw IllegalStateException("refused") }
            super.onMessageReceived(message)
        }
    }
    /**
     * Holds every DomainMessage the interceptor is handed, in both directions. The abort test's
     * count of three relies on this: abort, logout and the logout response.
     */
    private val messages = CopyOnWriteArrayList<DomainMessage>()
    /**
     * Holds observer events in order. An event whose observer call threw is never added, because
     * the throw comes first.
     */
    private val events = CopyOnWriteArrayList<ObservableEvent>()
    /**
     * Counts observer calls that threw for FAILING_EVENT. It is volatile because the observer
     * writes it while the test thread polls it.
     */
    @Volatile private var failures = 0
    @Volatile private var refuseNext = false
    /**
     * Set by each observer call, so it holds the handler of the latest event. Reading it before
     * any event arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var handler: EventHandler
    private lateinit var client: Client

    @Before
    fun start() {
        // Runs before every test, so each test starts with a bound default client for package
        // "pl.example.till".
        startClient(SDKConfiguration.defaultConfiguration(PackageInfo("Till", "pl.example.till")))
    }

    private fun startClient(configuration: SDKConfiguration) {
        // Answers a bindService for the intent built from the configuration's action and package
        // with server's binder. This must be registered before create(), or the SDK's binding
        // would find no service.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
            Intent(configuration.connectionConfiguration.serviceBindingAction)
                .setPackage(configuration.connectionConfiguration.packageName),
            ComponentName(configuration.connectionConfiguration.packageName, "EcrService"),
            // A binder of its own, so that calls to the server go through INexoServer's Parcels.
            object : Binder() {
                // Passes code, data and reply unchanged to server.transact, so the call is
                // unmarshalled by server's own dispatch rather than by a direct method call.
                override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
                    server.transact(code, data, reply, flags)
            }
        )
        // Builds the client used by send. Sale ID "Till-1" is the value later tests expect back in
        // a transaction status reference and in a pushed display header.
        client = ClientFactory.bindContext(application)
            .bindConfiguration(configuration)
            .new()
            .bindProtocolConfiguration(RetailerConfiguration(saleID = "Till-1"))
            .bindInterceptor(object : ClientInterceptor {
                // The message is recorded and returned unchanged as a success, so the interceptor
                // never blocks or alters traffic.
                override fun intercept(message: DomainMessage) = Result.success(message).also { messages += message }
            })
            .bindEventObserver { eventHandler, event ->
                handler = eventHandler
                // Only a ServerEvent whose value equals FAILING_EVENT throws. Every other event,
                // including other ServerEvents, reaches the list.
                if ((event as? ObservableEvent.ServerEvent)?.event?.value == FAILING_EVENT) {
                    failures++
                    throw IllegalStateException("observer failed")
                }
                events += event
            }
            .create()
    }

    /**
     * Polls for up to 8 s. Each round checks the condition first, then idles the main looper so
     * posted work such as service connection callbacks runs, then sleeps 10 ms. The test fails
     * with "timed out" once the deadline passes.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the earliest recorded message of type T. A test that expects a second message of the
     * same type needs its own filter instead.
     */
    private inline fun <reified T> awaitMessage(): T {
        await { messages.any { it is T } }
        return messages.filterIsInstance<T>().first()
    }

    /**
     * Runs the suspend client call to completion on the test thread. It returns when the call
     * returns, not when a reply arrives, which is why replies are awaited separately.
     */
    private fun send(call: suspend Client.() -> Unit) = runBlocking { client.call() }

    @Test
    fun connectsBindsItselfThenSends() {
        send { sendLoginRequest() }
        await { requests.isNotEmpty() }
        // By the time the server has received a request, the client has also registered itself
        // with the server under the package given in PackageInfo.
        assertTrue(server.isClientBound(server.client))
        assertEquals("pl.example.till", server.client!!.`package`)
    }

    @Test
    fun everyChannelCollectsWhenCreateReturns() {
        // All 64 IO threads are kept busy, so nothing create() leaves to them runs before the check.
        val busy = CountDownLatch(64)
        val release = CountDownLatch(1)
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { busy.countDown(); release.await() } }
        busy.await()
        // Called while all IO threads are blocked, so only work that create() does on the calling
        // thread can take effect before the check.
        client = ClientFactory.create()
        val channels = IsolatedKoinContext.koinApp.koin.get<CommunicationChannels>()
        val executors = listOf(IsolatedKoinContext.koinApp.koin.get<SendingExecutor>(), IsolatedKoinContext.koinApp.koin.get<ReceivingExecutor>())
        // Reads each executor's private mutableSharedFlow by reflection to see whether anything
        // collects it.
        val inner = MessageProcessingExecutor::class.java.getDeclaredField("mutableSharedFlow").apply { isAccessible = true }
        // Requires a subscriber on every channel tag and on both executors. The result is computed
        // while the IO threads are still held.
        val subscribed = CommunicationChannelTag.values().all { channels.getInternalFlow<Any>(it)!!.subscriptionCount.value > 0 } &&
            executors.all { (inner.get(it) as MutableSharedFlow<*>).subscriptionCount.value > 0 }
        // The blocked coroutines are released before asserting, so they finish even when the
        // assertion fails.
        release.countDown()
        assertTrue(subscribed)
    }

    @Test
    fun login() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
    }

    @Test
    fun payment() {
        send { sendPaymentRequest("ref-1", "tx-1", PaymentAmounts("PLN", BigDecimal("12.50")), PaymentType.NORMAL) }
        val response = awaitMessage<SuccessRetailerPaymentResponse>()
        assertEquals("tx-1", response.saleData.saleTransactionID.transactionId)
        // Compared as text, so the two decimals of "12.50" sent in the request must come back
        // unchanged.
        assertEquals("12.50", response.paymentResult!!.amountsResp!!.authorizedAmount.toString())
    }

    @Test
    fun paymentWithCashbackAndTipNeverLeavesTheClient() {
        // Sets both tip and cashback. The test expects the client to reject this request before
        // anything reaches the server.
        val amounts = PaymentAmounts("PLN", BigDecimal.TEN, tipAmount = BigDecimal.ONE, cashbackAmount = BigDecimal.ONE)
        send { sendPaymentRequest("ref-1", "tx-1", amounts, PaymentType.NORMAL) }
        send { sendPaymentRequest("ref-2", "tx-2", PaymentAmounts("PLN", BigDecimal.TEN), PaymentType.NORMAL) }
        assertEquals("tx-2", awaitMessage<SuccessRetailerPaymentResponse>().saleData.saleTransactionID.transactionId)
        // Only the second payment reached the server, and its tx-2 response is the first payment
        // response recorded.
        assertEquals(1, requests.count { it.contains("PaymentRequest") })
    }

    @Test
    fun logout() {
        send { sendLogoutRequest() }
        awaitMessage<SuccessRetailerLogoutResponse>()
    }

    @Test
    fun transactionStatus() {
        send { sendTransactionStatusRequest(MessageReference(messageCategory = "Payment", saleId = "Till-1")) }
        // The sale ID given in the reference comes back in the response's reference.
        assertEquals("Till-1", awaitMessage<SuccessRetailerTransactionStatusResponse>().messageReference?.saleId)
    }

    @Test
    fun admin() {
        send { sendAdminRequest(RetailerAdminExtension(action = "Update", timeout = 30)) }
        awaitMessage<SuccessRetailerAdminResponse>()
    }

    @Test
    fun testConnection() {
        send { sendTestConnectionRequest(DiagnosisRequestMessageArguments(hostDiagnosisFlag = true)) }
        awaitMessage<SuccessRetailerDiagnosisResponse>()
    }

    @Test
    fun reversal() {
        send { sendReversalRequest("ref-1", "poi-1", TransactionAmountsData(reversedAmount = BigDecimal.TEN, currency = "PLN")) }
        assertEquals(BigDecimal.TEN, awaitMessage<SuccessRetailerReversalResponse>().reversedAmount)
        // single() also proves that exactly one request went out. The OperatorID is present
        // although the call supplied no operator.
        assertTrue(requests.single().contains("OperatorID=\"App2AppOperator\""))
    }

    @Test
    fun abortIsSentAndNotAnswered() {
        send { sendAbortRequest() }
        send { sendLogoutRequest() }
        awaitMessage<SuccessRetailerLogoutResponse>()
        // Because send blocks until each call returns, the abort is the first string the server
        // received.
        assertTrue(requests.first().contains("AbortRequest"))
        // The abort and the logout went out; only the logout was answered.
        assertEquals(3, messages.size)
    }

    @Test
    fun receivesWhatThePaymentApplicationSendsOnItsOwn() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        // Messages initiated by the server take the same receiving path as replies and reach the
        // interceptor.
        server.pushEventNotification(RTREventToNotify.SHUTDOWN)
        assertEquals(RTREventToNotify.SHUTDOWN, awaitMessage<RetailerEventNotification>().eventNotification)
        val display = RTRSaleToPOIRequest(
            RTRMessageHeader(RTRMessageClass.DEVICE, RTRMessageCategory.DISPLAY, RTRMessageType.REQUEST, "Till-1", "PayOnSite"),
            displayRequest = RTRDisplayRequest(listOf(RTRDisplayOutput(RTRDevice.CUSTOMERDISPLAY, RTRInfoQualify.DISPLAY,
                RTROutputContent(RTROutputFormat.TEXT, outputText = listOf(RTROutputText("Insert card"))))))
        )
        // Written with the same persister the client parses with, so the pushed text is valid nexo
        // XML for a display request.
        server.push(String(RetailerPersistentProvider().write(display).toByteArray()))
        awaitMessage<RetailerDisplayRequest>()
        // Text that is not a nexo message is still delivered, as a BypassDomainMessage holding the
        // raw string.
        server.push("PING")
        assertEquals("PING", awaitMessage<BypassDomainMessage>().unknownRawMessage)
    }

    @Test
    fun serverEventsAndForegroundRequestsReachTheObserver() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        server.pushEvent(7)
        server.pushForegroundState(IdleTransactionState())
        server.client!!.requestForeground()
        // Expects three observer calls: the pushed event, the pushed foreground state and the
        // foreground request. Exactly one of them must be a ServerEvent.
        await { events.size == 3 }
        assertEquals(7, events.filterIsInstance<ObservableEvent.ServerEvent>().single().event.value)
        assertTrue(events.filterIsInstance<ObservableEvent.TransactionStateChanged>().all { it.state is IdleTransactionState })
        // Uses the handler from the latest observer call. The activity it starts is read back from
        // Robolectric's record of started activities.
        handler.bringToForeground(Activity::class)
        assertEquals(Activity::class.java.name, shadowOf(application).nextStartedActivity.component!!.className)
    }

    @Test
    fun lostConnectionIsReportedAndANullBindingReconnects() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        val connection = shadowOf(application).boundServiceConnections.single()
        // A disconnect is reported to the observer as an IPC_CONNECTION_LOST server event.
        connection.onServiceDisconnected(null)
        await { events.any { it is ObservableEvent.ServerEvent && it.event is Event.IPC_CONNECTION_LOST } }
        val holder = IsolatedKoinContext.koinApp.koin.get<ServerHolder>()
        // A null binding clears the holder at once; the default policy then binds again until a
        // server is held.
        connection.onNullBinding(null)
        assertNull(holder.get())
        await { holder.get() != null }
    }

    @Test
    fun createStopsThePreviousClient() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        val connection = shadowOf(application).boundServiceConnections.single()
        // Creating a new client unregisters the previous one from the server, leaving
        // server.client null, and unbinds its connection.
        ClientFactory.create()
        assertNull(server.client)
        assertTrue(connection in shadowOf(application).unboundServiceConnections)
    }

    @Test
    fun aResetPolicyDoesNotReconnect() {
        val default = SDKConfiguration.defaultConfiguration(PackageInfo("Till", "pl.example.till"))
        startClient(default.copy(connectionConfiguration = default.connectionConfiguration.copy(reconnectionPolicy = ReconnectionPolicy.RESET)))
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        // The last connection belongs to the client started with RESET, not the one from start().
        shadowOf(application).boundServiceConnections.last().onNullBinding(null)
        // Gives about half a second of looper rounds in which a reconnect could have happened;
        // with RESET, none is expected.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(IsolatedKoinContext.koinApp.koin.get<ServerHolder>().get())
    }

    @Test
    fun aChannelIsBoundAgainAfterItsCollectorFails() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        // This observer call throws, so the event is counted in failures but never added to
        // events.
        server.pushEvent(FAILING_EVENT)
        await { failures == 1 }
        // Pushes event 2 again on every poll, because the time at which the observer channel is
        // collected again is not known. Each push gets 50 ms to arrive.
        await { server.pushEvent(2); Thread.sleep(50); events.isNotEmpty() }
        // The first recorded event is 2, which confirms the failed event was dropped rather than
        // recorded late.
        assertEquals(2, (events.first() as ObservableEvent.ServerEvent).event.value)
    }

    @Test
    fun eachUnreadableReplyRebuildsTheReceivingChannel() {
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        // Two rounds show the receiving channel recovers a second time, not only once.
        repeat(2) { failed ->
            server.push("""<SaleToPOIResponse><MessageHeader MessageClass="Service" MessageCategory="Login" MessageType="Response" SaleID="Till-1" POIID="PayOnSite"/></SaleToPOIResponse>""")
            await {
                // The payment is resent on every poll until a response with this round's
                // transaction ID appears. Earlier sends may be lost while the channel is rebuilt.
                send { sendPaymentRequest("ref-1", "tx-$failed", PaymentAmounts("PLN", BigDecimal.TEN), PaymentType.NORMAL) }
                Thread.sleep(50)
                messages.any { it is SuccessRetailerPaymentResponse && it.saleData.saleTransactionID.transactionId == "tx-$failed" }
            }
        }
    }

    @Test
    fun aFailedSendRebuildsTheSendingChannelWithOneFeeder() {
        // The first login is refused by the server, so that send fails.
        refuseNext = true
        send { sendLoginRequest() }
        // Logout is resent until one is answered, which shows the sending channel works again.
        await { send { sendLogoutRequest() }; Thread.sleep(50); messages.any { it is SuccessRetailerLogoutResponse } }
        requests.clear()
        send { sendLoginRequest() }
        awaitMessage<SuccessRetailerLoginResponse>()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // After the rebuild, one login call must reach the server exactly once. A second request
        // here would mean two feeders drain the channel.
        assertEquals(1, requests.count { it.contains("<LoginRequest") })
    }

    @Test
    fun theSameStateReachesACollectorOnTheSameThreadAgain() = runBlocking {
        // StateFlow drops a value equal to its current one, so emitting 1 again alone would not
        // reach the collector.
        val state = MutableStateFlow<Int?>(1)
        val seen = mutableListOf<Int?>()
        val collector = launch { state.collect { seen += it } }
        yield()
        state.emitSame(1)
        yield()
        collector.cancel()
        // The null in the expected list shows that emitSame sets null before the same value, so
        // the collector receives 1 once more. Each yield lets the collector run between steps.
        assertEquals(listOf(1, null, 1), seen)
    }

    /**
     * Builds an IPCCommunicator with an IPCManager whose bindService returns whatever bind yields
     * and whose unbind does nothing.
     */
    private fun communicator(holder: ServerHolder, bind: () -> INexoServer?) = IPCCommunicator(
        application, holder,
        object : IPCManager {
            override fun bindService(context: Context) = bind()
            override fun unbindService(context: Context) {}
        },
        CommunicationReceiver(SDKConfiguration.defaultConfiguration(PackageInfo("Till", "pl.example.till")), CommunicationChannels())
    )

    @Test
    fun withoutAServerTheCommunicatorBindsAndRetriesOnce() {
        var binds = 0
        // With no server held and every bind returning null, invoke binds once and retries once
        // before giving up, so binds is 2.
        communicator(ServerHolder()) { binds++; null }.invoke("<SaleToPOIRequest/>")
        assertEquals(2, binds)
    }

    @Test
    fun aDeadServerIsClearedAndAnotherBound() {
        val dead = object : EcrServiceStandIn() {
            // Throws DeadObjectException on the communicator's liveness check, so this holder's
            // server is treated as gone.
            override fun isClientBound(client: INexoClient?): Boolean = throw DeadObjectException()
        }
        val holder = ServerHolder(dead)
        communicator(holder) { server }.invoke("<SaleToPOIRequest/>")
        // The dead server is replaced in the holder by the one bind returned, the request reaches
        // that server exactly once, and the client is registered with it.
        assertEquals(server, holder.get())
        assertEquals(listOf("<SaleToPOIRequest/>"), requests)
        assertTrue(server.isClientBound(server.client))
    }

    companion object {
        /**
         * The event value for which the observer throws.
         */
        private const val FAILING_EVENT = 13
    }
}
