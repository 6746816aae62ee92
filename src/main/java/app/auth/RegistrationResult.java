/*
 * Four possible outcomes of registering a push token.
 */
package app.auth;

/**
 * Track token registration results.
 */
public enum RegistrationResult {
    Error,
    HubRegionPermissionError,
    Success,
    TokenRegistrationError;

    private RegistrationResult() {
    }
}
