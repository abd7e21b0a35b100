package pl.jaldevan.client.di.context

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A KoinComponent that resolves from the SDK's own Koin, not the application's global one.
 */
abstract class IsolatedKoinComponent : KoinComponent {
    /**
     * Definitions must be loaded into IsolatedKoinContext.koinApp, or resolution through this
     * component fails.
     */
    override fun getKoin(): Koin = IsolatedKoinContext.koinApp.koin
}
