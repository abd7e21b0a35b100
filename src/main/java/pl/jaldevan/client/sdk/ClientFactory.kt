/*
 * Gathers what a Client needs in one shared object through chained bind calls, each returning the
 * factory, then passes everything to ClientSDK. Because the state lives in a singleton, bindings
 * persist from one build to the next. Context and configuration must be bound before build() or
 * create(). build() goes through ClientSDK.getInstance, create() through
 * ClientSDK.createNewInstance, and both return the resulting messenger.
 */
package pl.jaldevan.client.sdk

import android.content.Context
import java.lang.ref.WeakReference
import pl.jaldevan.client.core.Client
import pl.jaldevan.client.core.configuration.SDKConfiguration
import pl.jaldevan.client.sdk.communication.processor.EventObserver
import pl.jaldevan.client.sdk.interceptor.ClientInterceptor
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.configuration.ProtocolConfiguration

object ClientFactory {

    // Default interceptor passes every message through unchanged.
    private var interceptor: ClientInterceptor = object : ClientInterceptor {
        override fun intercept(message: DomainMessage): Result<DomainMessage> {
            return Result.success(message)
        }
    }

    /**
     * Used unless bindEventObserver replaces it.
     */
    private var eventObserver: EventObserver = EventObserver.stub()

    /**
     * Held weakly, so if the context is collected before building, get() returns null and the !!
     * throws.
     */
    private lateinit var context: WeakReference<Context>
    private lateinit var configuration: SDKConfiguration

    /**
     * Grows with each bindProtocolConfiguration call, duplicates included, and only new() empties
     * it.
     */
    private val protocolConfiguration = arrayListOf<ProtocolConfiguration>()

    fun bindContext(context: Context): ClientFactory {
        this.context = WeakReference(context)
        return this
    }

    fun bindInterceptor(interceptor: ClientInterceptor): ClientFactory {
        this.interceptor = interceptor
        return this
    }

    fun bindConfiguration(configuration: SDKConfiguration): ClientFactory {
        this.configuration = configuration
        return this
    }

    fun bindProtocolConfiguration(protocolConfiguration: ProtocolConfiguration): ClientFactory {
        this.protocolConfiguration.add(protocolConfiguration)
        return this
    }

    fun bindEventObserver(observer: EventObserver): ClientFactory {
        this.eventObserver = observer
        return this
    }

    @Throws(UninitializedPropertyAccessException::class)
    fun build(): Client {
        // Reading an unbound context or configuration throws UninitializedPropertyAccessException.
        val ctx = context.get()!!

        return ClientSDK.getInstance(
            ctx,
            configuration,
            interceptor,
            protocolConfiguration,
            eventObserver
        ).messenger
    }

    /**
     * Resets only the protocol list, so the interceptor, observer, context and configuration from
     * earlier binds stay in place.
     */
    fun new(): ClientFactory = this.apply {
        this.protocolConfiguration.clear()
    }

    @Throws(UninitializedPropertyAccessException::class, Exception::class)
    fun create(): Client {
        val ctx = context.get()!!

        return ClientSDK.createNewInstance(
            ctx,
            configuration,
            interceptor,
            protocolConfiguration,
            eventObserver
        ).messenger
    }
}
