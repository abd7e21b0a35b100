/*
 * Coroutine helpers for the IPC use cases: doWithTimeout blocks the calling thread until a suspend
 * block finishes or times out, and singleThreadContext makes a dispatcher with its own thread.
 */
package pl.jaldevan.client.core.ipc.manager.usecase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

internal object Util {

  // Any failure, including the timeout, goes to exceptionHandler and yields null
  fun <ReturnType> doWithTimeout(
    coroutineContext: CoroutineContext,
    exceptionHandler: CoroutineExceptionHandler,
    timeoutMillis: Long,
    block: suspend () -> ReturnType,
  ): ReturnType? =
    runBlocking(context = coroutineContext) {
      withContext(exceptionHandler) {
        try {
          // A timeout, say after 5000 ms, is caught below like any other throwable, so the caller
          // gets null instead of an exception.
          withTimeout(timeoutMillis) { block() }
        } catch (e: Throwable) {
          exceptionHandler.handleException(this.coroutineContext, e)
          null
        }
      }
    }

  /**
   * Each call starts a new thread; the caller must close the dispatcher to stop it.
   */
  fun singleThreadContext(): ExecutorCoroutineDispatcher =
    Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}
