package pl.jaldevan.client.sdk.interceptor

import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.domain.Interceptor

/**
 * The client application's interceptor: sees every message sent and received.
 */
interface ClientInterceptor : Interceptor<DomainMessage>
