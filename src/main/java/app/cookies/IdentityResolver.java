/*
 * Gives callers a static entry point that applies an identity and session through
 * IdentityManager.applyIdentity, always with the flag false.
 */
package app.cookies;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import credentials.Session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Applies identities through {@link IdentityManager}.
 */
public interface IdentityResolver {
    public static Object resolveIdentity(IdentityResolver resolver, Identity identity, Session2 session, ContinuationImpl continuation) {
        // The cast throws ClassCastException when the resolver is any implementation other than
        // IdentityManager.
        return ((IdentityManager) resolver).applyIdentity(identity, session, false, continuation);
    }
}
