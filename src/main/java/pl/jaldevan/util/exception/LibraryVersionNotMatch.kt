/*
 * Thrown as an IllegalStateException whose message puts the client and server versions on separate
 * lines.
 */
package pl.jaldevan.util.exception

class LibraryVersionNotMatch(clientVersion: String, serverVersion: String) : IllegalStateException(
    "Versions of library in applications doesn't match\nClient version: $clientVersion\nServer version: $serverVersion"
)
