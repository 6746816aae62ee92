/*
 * Enumerates eight kinds of connection failure, from connect and socket timeouts to TLS and
 * protocol negotiation errors.
 */
package app.connection;

public enum ConnectionErrorKind {
    CONNECT_TIMEOUT,
    CONNECTION_ACQUIRE_TIMEOUT,
    TLS_NEGOTIATION_TIMEOUT,
    TLS_NEGOTIATION_ERROR,
    CONNECTION_CLOSED,
    SOCKET_TIMEOUT,
    PROTOCOL_NEGOTIATION_ERROR,
    SDK_UNKNOWN
}
