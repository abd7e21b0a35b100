package pl.jaldevan.client.core.ipc.manager

import android.content.Context
import pl.jaldevan.app2app.INexoServer

/**
 * Binds and unbinds the payment application's service.
 */
interface IPCManager {
    /**
     * Returns the bound server, or null when binding failed or timed out.
     */
    fun bindService(context: Context): INexoServer?

    fun unbindService(context: Context)
}
