/*
 * Restores the IPC server connection per the configured reconnection policy. For RECONNECT, a
 * background coroutine holding a mutex calls connect up to the retry count and binds the first
 * non-null server into serverHolder, while RESET only logs. isActive reports whether that mutex is
 * held.
 */
package pl.jaldevan.client.core.ipc.manager.usecase

import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.jaldevan.client.core.ipc.ServerHolder
import pl.jaldevan.client.core.ipc.manager.connection.ConnectionResultHandler
import pl.jaldevan.client.core.ipc.manager.connection.config.ConnectionConfig
import pl.jaldevan.client.core.ipc.manager.connection.config.ReconnectionPolicy
import pl.jaldevan.util.logger.Logger

internal class Reconnect(
  private val connect: Connect,
  private val serverHolder: ServerHolder,
) {

  private val mutex = Mutex()

  /**
   * True only while a reconnection coroutine holds the mutex.
   */
  fun isActive(): Boolean = mutex.isLocked

  operator fun invoke(
    context: Context,
    config: ConnectionConfig,
    exceptionHandler: CoroutineExceptionHandler,
    connectionResultHandler: ConnectionResultHandler,
  ) {
    // While a reconnection is running, the call does nothing at all, not even logging the policy.
    if (!mutex.isLocked) {
      val reconnectionPolicy = config.reconnectionPolicy
      when (reconnectionPolicy) {
        is ReconnectionPolicy.RECONNECT -> {
          // Each reconnection runs on its own new single-thread dispatcher, so invoke returns
          // without waiting for the retries; the dispatcher is closed when the reconnection ends.
          val dispatcher = Util.singleThreadContext()
          CoroutineScope(dispatcher).launch {
            // Another reconnection is already running
            if (mutex.isLocked)
              cancel()
            mutex.withLock {
              logPolicy(config)
              // Retries run back to back with no delay. With retries = 3 there are at most three
              // attempts, logged 1/3 to 3/3, and with zero retries nothing is tried.
              for (currentRetry in 1..reconnectionPolicy.retries) {
                Logger.d("[IPC] Reconnection ${currentRetry}/${reconnectionPolicy.retries}")
                val server = connect.invoke(
                  reconnectionPolicy.timeOutMillis,
                  context,
                  connectionResultHandler,
                  exceptionHandler
                )
                if (server != null) {
                  // Only a successful attempt touches serverHolder; if every retry returns null,
                  // the holder keeps whatever it had.
                  serverHolder.bindServer(server)
                  Logger.d("[IPC] Reconnected")
                  break
                }
              }
            }
          }.invokeOnCompletion { dispatcher.close() }
        }
        // RESET starts no reconnection.
        ReconnectionPolicy.RESET -> logPolicy(config)
      }
    }
  }

  private fun logPolicy(config: ConnectionConfig) =
    Logger.w("[IPC] Reconnection policy: ${config.reconnectionPolicy::class.java.simpleName}")

}
