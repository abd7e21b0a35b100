package pl.jaldevan.client.sdk.communication.factory

/**
 * Which direction of executor to build.
 */
sealed class ProcessingExecutorBuildRequest {
    /**
     * The objects carry no data. The sealed parent lets a when over requests be exhaustive.
     */
    object SendingMessageProcessing : ProcessingExecutorBuildRequest()

    object ReceivingMessageProcessing : ProcessingExecutorBuildRequest()
}
