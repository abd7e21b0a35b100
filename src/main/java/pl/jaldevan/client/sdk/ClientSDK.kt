/*
 * Wires the client library's dependency graph from caller-supplied objects, binds its channels and
 * keeps one started instance per process. Starting registers the constructor values into the
 * shared modules, loads them into the isolated Koin container, then opens the channels. Stopping
 * unloads the same module list and closes the channels. The companion creates, starts and
 * publishes the shared instance under a lock, and can replace it by stopping the current one
 * first.
 */
package pl.jaldevan.client.sdk

import android.content.Context
import com.jakewharton.threetenabp.AndroidThreeTen
import org.koin.core.component.inject
import pl.jaldevan.client.core.Client
import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.di.aidlIPCCommunicationModule
import pl.jaldevan.client.di.coreModule
import pl.jaldevan.client.di.flavorSpecificMessageTransformationModule
import pl.jaldevan.client.di.messageProcessingModule
import pl.jaldevan.client.di.context.IsolatedKoinComponent
import pl.jaldevan.client.sdk.communication.processor.EventObserver
import pl.jaldevan.client.sdk.interceptor.ClientInterceptor
import pl.jaldevan.client.sdk.usecase.BindChannels
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.configuration.ProtocolConfiguration
import pl.jaldevan.util.domain.Interceptor

/**
 * Facade class for client library, initialize it and create instance of client
 *
 */
class ClientSDK(
    private val context: Context,
    private val configuration: SDKConfiguration,
    private val interceptor: ClientInterceptor,
    private val protocolConfiguration: List<ProtocolConfiguration>,
    private val eventObserver: EventObserver,
) : IsolatedKoinComponent() {

    /**
     * Client instance used for messaging
     */
    internal val messenger: Client by inject()
    /**
     * Resolved lazily on first access, so it must not be read before the modules are loaded in
     * onStart.
     */
    private val bindChannels: BindChannels by inject()

    fun onStart() {
        // These definitions must be added before loadModules so that injected dependencies can
        // resolve the caller's objects.
        coreModule.single<Context> { context }
        coreModule.single<Interceptor<DomainMessage>> { interceptor }
        coreModule.single<List<ProtocolConfiguration>> { protocolConfiguration }
        coreModule.single<EventObserver> { eventObserver }
        aidlIPCCommunicationModule.single<SDKConfiguration> { configuration }
        getKoin().loadModules(
            listOf(coreModule, aidlIPCCommunicationModule, messageProcessingModule, flavorSpecificMessageTransformationModule)
        )

        // Any exception from the time-zone initialisation is discarded, so channel binding still
        // runs.
        runCatching {
            AndroidThreeTen.init(context)
        }
        bindChannels.invoke()
    }

    @Throws(Exception::class)
    fun onStop() {
        // The delegate already cached bindChannels during onStart, so it can still be closed after
        // its module is unloaded.
        getKoin().unloadModules(listOf(coreModule, aidlIPCCommunicationModule, messageProcessingModule, flavorSpecificMessageTransformationModule))
        bindChannels.close()
    }

    companion object {

        /**
         * Volatile makes the lock-free first read in getInstance see an instance published by
         * another thread.
         */
        @Volatile
        private var instance: ClientSDK? = null

        /**
         * Initialize core messaging component once and keep it as a singleton.
         * @param context Android context
         * @return shared instance
         */
        internal fun getInstance(
            context: Context,
            configuration: SDKConfiguration,
            interceptor: ClientInterceptor,
            protocolConfiguration: List<ProtocolConfiguration>,
            eventObserver: EventObserver,
        ) = instance ?: synchronized(this) {
            // Checked again under the lock so that two racing callers cannot both construct and
            // start an instance.
            instance ?: ClientSDK(context, configuration, interceptor, protocolConfiguration, eventObserver)
                .also { it.onStart() }
                .also { instance = it }
        }

        /**
         * Will stop previous instance and create a new one
         */
        @Throws(Exception::class)
        fun createNewInstance(
            context: Context,
            configuration: SDKConfiguration,
            interceptor: ClientInterceptor,
            protocolConfiguration: List<ProtocolConfiguration>,
            eventObserver: EventObserver,
        ): ClientSDK {
            // If onStop throws, the exception propagates and the old instance stays stored.
            this.instance?.onStop()
            this.instance = null
            return getInstance(context, configuration, interceptor, protocolConfiguration, eventObserver)
        }

    }
}
