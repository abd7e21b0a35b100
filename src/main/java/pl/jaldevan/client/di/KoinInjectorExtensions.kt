package pl.jaldevan.client.di

import org.koin.core.module.Module

object KoinInjectorExtensions {
    // Registers the supplied instance provider as a singleton in the given module.
    inline fun <reified InsertType : Any> insertIntoKoin(
        module: Module,
        noinline instance: () -> InsertType,
    ): KoinInjectorExtensions {
        module.single { instance() }
        // Returning the object lets several insertIntoKoin calls be chained against the same
        // module.
        return this
    }
}
