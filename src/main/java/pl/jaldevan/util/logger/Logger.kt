/*
 * Writes values to Android's Log under one fixed tag, logging each value through its toString().
 */
package pl.jaldevan.util.logger

import android.util.Log

object Logger {

    private const val LOG_TAG = "APP2APP-SDK"

    fun d(data: Any) = Log.d(LOG_TAG, data.toString())

    /**
     * A null argument is logged as the text "null".
     */
    fun w(data: Any?) = Log.w(LOG_TAG, data.toString())

    /**
     * The throwable is passed so its stack trace is logged.
     */
    fun e(data: Throwable) = Log.e(LOG_TAG, data.message, data)
}
