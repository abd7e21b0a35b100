/*
 * Passes each observable event to the injected observer together with this handler, so the
 * observer can call back into bringToForeground.
 */
package pl.jaldevan.client.core.ipc

import android.app.Activity
import android.content.Context
import android.content.Intent
import pl.jaldevan.client.sdk.communication.processor.EventObserver
import pl.jaldevan.client.sdk.communication.processor.ObservableEvent
import kotlin.reflect.KClass

class EventHandler(
    private val applicationContext: Context,
    private val eventObserver: EventObserver,
) {
    internal fun handle(event: ObservableEvent) {
        eventObserver.observe(this, event)
    }

    fun bringToForeground(activityClass: KClass<out Activity>) {
        // Starting an activity from a non-Activity context requires NEW_TASK. SINGLE_TOP reuses
        // the activity when it is already on top instead of stacking a copy.
        applicationContext.startActivity(
            Intent(applicationContext, activityClass.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
