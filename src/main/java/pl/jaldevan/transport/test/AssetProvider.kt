/*
 * Reads a sample message's asset file whole as UTF-8 text, closing the stream; a missing file
 * surfaces as IOException.
 */
package pl.jaldevan.transport.test

import android.content.Context

import java.io.IOException

import kotlin.text.Charsets

class AssetProvider(private val context: Context) {

    @Throws(IOException::class)
    fun provideSampleMessage(messageType: AssetSampleMessage): String {
        return context.assets.open(messageType.fileName).use { String(it.readBytes(), Charsets.UTF_8) }
    }
}
