package pl.jaldevan.app2app.model.state

import android.os.Parcel
import android.os.Parcelable

/**
 * Transaction state the payment application sends with a foreground request; it travels by name
 * only, so the receiver turns it back into its typed state with toTransactionState.
 */
open class IPCTransactionState(val name: String) : Parcelable {

    /**
     * The typed state of this name, or null for a name the SDK does not know.
     */
    fun toTransactionState(): IPCTransactionState? = when (name) {
        IdleTransactionState.NAME -> IdleTransactionState()
        else -> null
    }

    override fun describeContents(): Int = 0

    /**
     * Only the name is written, so a subclass arrives as a plain IPCTransactionState; use
     * toTransactionState to get it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<IPCTransactionState> {
        // A null name in the parcel throws NullPointerException here.
        override fun createFromParcel(source: Parcel): IPCTransactionState = IPCTransactionState(source.readString()!!)

        override fun newArray(size: Int): Array<IPCTransactionState?> = arrayOfNulls(size)
    }
}
