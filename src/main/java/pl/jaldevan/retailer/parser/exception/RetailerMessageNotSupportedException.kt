/*
 * Thrown when a ConvertersSet class cannot handle messages of a given class. The message names
 * both classes by their Kotlin simple names, which print as "null" for anonymous classes.
 */
package pl.jaldevan.retailer.parser.exception

import kotlin.reflect.KClass

import pl.jaldevan.retailer.RetailerMessage
import pl.jaldevan.transport.shared.ConvertersSet

class RetailerMessageNotSupportedException(
    clazz: KClass<out Any>,
    convertersSetClass: KClass<out ConvertersSet<out Any, out RetailerMessage>>
) : IllegalArgumentException(
    "Messages with type ${clazz.simpleName} " +
        "are not currently supported by ${convertersSetClass.simpleName}"
)
