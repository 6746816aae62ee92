/*
 * Three provider states. The manager sorts providers by state, so their declaration order is also
 * the sort order.
 */
package app.push;

public enum ProviderState {
    ENABLED,
    DISABLED,
    UNSUPPORTED
}
