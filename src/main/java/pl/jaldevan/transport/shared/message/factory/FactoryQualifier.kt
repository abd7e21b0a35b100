package pl.jaldevan.transport.shared.message.factory

import kotlin.reflect.KClass

import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

import pl.jaldevan.transport.shared.message.DomainMessage

/**
 * Constructs a Qualifier using argument's type and message type (used for factories).
 */
class FactoryQualifier(val argType: KClass<out MessageArguments>, val messageType: KClass<out DomainMessage>) : Qualifier {
    /**
     * Both full names go into the key, so one argument type can build several message types, e.g.
     * "a.Args:b.Payment" and "a.Args:b.Refund".
     */
    override val value: String = argType.getFullName() + ":" + messageType.getFullName()
}
