package app.talrafen.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The IO dispatcher binding. It is unscoped, so the component calls this on every construction
 * rather than holding a provider for it.
 */
object DataModule_ProvideIoDispatcherFactory {
    @JvmStatic
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
