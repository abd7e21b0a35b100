/*
 * Five constants, one per channel: message sending and receiving, foreground state, events,
 * heartbeats.
 */
package pl.jaldevan.client.sdk.communication

/**
 * Names the channels of CommunicationChannels.
 */
enum class CommunicationChannelTag {
    MESSAGE_SENDING_CHANNEL,
    MESSAGE_RECEIVING_CHANNEL,
    FOREGROUND_STATE_CHANNEL,
    EVENT_STATE_CHANNEL,
    HEARTBEAT_SENDING_CHANNEL,
}
