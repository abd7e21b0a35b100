/*
 * ACTIVE once bound; LOST initially or after disconnection; DIED after dead or null binding.
 */
package pl.jaldevan.client.core.ipc.manager.connection

enum class State {
    ACTIVE,
    LOST,
    DIED,
}
