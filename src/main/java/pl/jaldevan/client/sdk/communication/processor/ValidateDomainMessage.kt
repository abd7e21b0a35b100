/*
 * Validates domain messages with a validator chosen by each message's exact runtime class and
 * drops those that fail. The flow wrapper emits validateMessage's result for each element, and
 * filterNotNull then removes the nulls.
 */
package pl.jaldevan.client.sdk.communication.processor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.reflect.KClass
import pl.jaldevan.transport.analyze.DomainMessageValidator
import pl.jaldevan.transport.shared.message.DomainMessage
import pl.jaldevan.util.logger.Logger

internal class ValidateDomainMessage(
    private val validators: Map<KClass<out DomainMessage>, DomainMessageValidator<out DomainMessage>>,
) : ValidatorMessageProcessor {

    override fun transformFlow(flow: Flow<DomainMessage>) =
        ValidateDomainMessageFlow(flow, this).filterNotNull()

    // Returns null when the message fails validation or the validator throws, so it gets filtered out.
    fun validateMessage(message: DomainMessage): DomainMessage? {
        return try {
            // Lookup is by exact class, so a subclass with no entry of its own passes unvalidated
            // rather than through its parent's validator.
            when (val validator = findValidator(message::class)) {
                null -> message
                else -> {
                    if (!validator.validate(message)) {
                        null
                    } else {
                        message
                    }
                }
            }
        } catch (t: Throwable) {
            // Catching Throwable keeps one failing validator from ending the whole flow; the error
            // is logged and the message dropped.
            Logger.e(t)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun findValidator(type: KClass<out DomainMessage>): DomainMessageValidator<DomainMessage>? {
        return validators[type] as? DomainMessageValidator<DomainMessage>
    }
}
