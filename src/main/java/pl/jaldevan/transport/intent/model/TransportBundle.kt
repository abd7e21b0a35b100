/*
 * Packs package, request code, action and Bundle into one Parcelable kept in an Intent's extras
 * under one fixed key.
 */
package pl.jaldevan.transport.intent.model

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

private const val PARCELABLE_KEY = "DATA_PARCEL"

@Parcelize
data class TransportBundle(
    val applicationPackage: String,
    val requestCode: Int,
    val action: String,
    val bundle: Bundle
) : Parcelable {

    companion object {
        /**
         * Returns Unit, so intent + bundle mutates the intent and yields nothing.
         */
        operator fun Intent.plus(bundle: TransportBundle) {
            putExtra(PARCELABLE_KEY, bundle)
        }

        fun Intent.getTransportBundle(): TransportBundle? = getExtras()?.getParcelable(PARCELABLE_KEY)
    }
}
