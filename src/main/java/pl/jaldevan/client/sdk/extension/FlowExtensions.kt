package pl.jaldevan.client.sdk.extension

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.yield

object FlowExtensions {

    /**
     * Simple trick to emit to mutableStateFlow the same value again: the state is reset to null first.
     * */
    suspend fun <Type> MutableStateFlow<Type?>.emitSame(value: Type) {
        // A StateFlow drops an emission equal to its current value, so the same value must be
        // preceded by null to reach collectors.
        if (this.value == null) {
            this.emit(value)
        } else {
            this.value = null
            // Suspends so that collectors on the same dispatcher see the null before the value.
            yield()
            // After the reset the value is null, so the recursion ends on the next call.
            emitSame(value)
        }
    }
}
