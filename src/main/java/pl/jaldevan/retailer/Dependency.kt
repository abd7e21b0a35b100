/*
 * Holds the named Koin qualifier that tells the retailer request and response converter bindings
 * apart.
 */
package pl.jaldevan.retailer

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

internal object Dependency {
    val RETAILER_RESPONSE_AND_REQUEST_CONVERTERS: StringQualifier = named("RETAILER_RESPONSE_AND_REQUEST_CONVERTERS")
}
