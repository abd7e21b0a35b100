package pl.jaldevan.client.sdk.communication.factory

import pl.jaldevan.client.sdk.communication.execution.ProcessingExecutor

interface MessageProcessingExecutorFactory {
    fun <I, O> provideExecutor(request: ProcessingExecutorBuildRequest): ProcessingExecutor<I, O>
}
