package pl.jaldevan.client.sdk.communication.execution

import kotlinx.coroutines.flow.Flow

/**
 * Takes messages in with process and hands the processed ones out through flow.
 */
interface ProcessingExecutor<I, O> {
    val flow: Flow<O>

    /**
     * Returns nothing: the processed result comes out later through flow.
     */
    suspend fun process(message: I)
}
