/*
 * Holds a single empty Koin application built apart from the global Koin context.
 */
package pl.jaldevan.client.di.context

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object IsolatedKoinContext {

    val koinApp: KoinApplication = koinApplication {}
}
