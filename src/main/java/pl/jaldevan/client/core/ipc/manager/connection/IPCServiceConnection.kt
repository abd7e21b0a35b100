/*
 * Turns Android's binding callbacks into one onDone call that carries a Result with the bound
 * server interface, and keeps the connection state in an atomic reference that can be read through
 * state. A successful conversion sets ACTIVE. A disconnection sets LOST. A died or null binding
 * sets DIED, and each of these three also notifies the optional listener. cancel swaps onDone for
 * a no-op, so later callbacks still update state and the listener but no longer deliver results.
 */
package pl.jaldevan.client.core.ipc.manager.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.DeadObjectException
import android.os.IBinder
import java.util.concurrent.atomic.AtomicReference
import pl.jaldevan.app2app.INexoServer
import pl.jaldevan.client.core.ipc.manager.connection.State.ACTIVE
import pl.jaldevan.client.core.ipc.manager.connection.State.DIED
import pl.jaldevan.client.core.ipc.manager.connection.State.LOST
import pl.jaldevan.client.core.ipc.manager.exception.IPCConnectionInterruptedException
import pl.jaldevan.client.core.ipc.manager.exception.IPCNullBindingException

/**
 * Custom ServiceConnection implementation, giving control to the class which uses ServiceConnection
 * by passing onDone function of the connection state
 */
internal class IPCServiceConnection(
    private val connectionStateListener: ConnectionStateListener? = null,
    private var onDone: (Result<INexoServer>) -> Unit,
) : ServiceConnection {

    /**
     * Starts as LOST, so state reads LOST until the first callback arrives.
     */
    private val _state: AtomicReference<State> = AtomicReference(LOST)

    val state: State
        get() = _state.get()

    /**
     * To stop any further execution of logic after onSuccess or onFailure callback
     */
    fun cancel() {
        // onDone is a var only so it can be replaced here; state and listener updates in the
        // callbacks are unaffected.
        onDone = {}
    }

    override fun onServiceConnected(name: ComponentName?, iBinder: IBinder?) {
        // asInterface yields null for a null binder, which falls into the failure branch with
        // state LOST; the listener is not notified in that case.
        INexoServer.Stub.asInterface(iBinder)?.let {
            _state.set(ACTIVE)
            onDone(Result.success(it))
        } ?: run {
            _state.set(LOST)
            onDone(Result.failure(IllegalArgumentException("$iBinder can not be converted")))
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        _state.set(LOST)
        // The listener hears about the loss before onDone delivers the failure.
        connectionStateListener?.onStateChanged(LOST)
        onDone(Result.failure(IPCConnectionInterruptedException("Service disconnected")))
    }

    override fun onBindingDied(name: ComponentName?) {
        super.onBindingDied(name)
        _state.set(DIED)
        connectionStateListener?.onStateChanged(DIED)
        onDone(Result.failure(DeadObjectException()))
    }

    override fun onNullBinding(name: ComponentName?) {
        super.onNullBinding(name)
        _state.set(DIED)
        connectionStateListener?.onStateChanged(DIED)
        onDone(Result.failure(IPCNullBindingException("Binding is null")))
    }
}
