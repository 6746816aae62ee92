/*
 * Stand-in for the sign-in SDK (not available here): only the types and members the app's code
 * calls. It signs no one in.
 */
package com.aws.idntity.core.models.data;

/** Receives the sign-in SDK's session errors. */
public interface AWSSignInListener {

    void onSessionError(SessionException ex);

    /** Base of every error the SDK hands to {@link #onSessionError}. */
    class SessionException extends Exception {
        public SessionException(String message) {
            super(message);
        }
    }

    class UserCancelAuthException extends SessionException {
        public UserCancelAuthException(String message) {
            super(message);
        }
    }

    class UserCancelSignoutException extends SessionException {
        public UserCancelSignoutException(String message) {
            super(message);
        }
    }

    class ConcurrentSessionException extends SessionException {
        public ConcurrentSessionException() {
            super("Another session is in progress.");
        }
    }

    class InvalidDeeplinkParameterException extends SessionException {
        public InvalidDeeplinkParameterException(String message) {
            super(message);
        }
    }

    class NoDeeplinkCredentialException extends SessionException {
        public NoDeeplinkCredentialException() {
            super("No credential found for the deep link.");
        }
    }

    class InternalSessionException extends SessionException {
        public InternalSessionException(String message) {
            super(message);
        }
    }

    /** Base of the errors of switching role. */
    class SwitchRoleException extends SessionException {
        public SwitchRoleException(String message) {
            super(message);
        }
    }

    class AlreadySwitchRoleSessionException extends SwitchRoleException {
        public AlreadySwitchRoleSessionException(String message) {
            super(message);
        }
    }

    class NoSwitchRoleForRootException extends SwitchRoleException {
        public NoSwitchRoleForRootException(String message) {
            super(message);
        }
    }

    class SwitchRoleLogoutException extends SwitchRoleException {
        public SwitchRoleLogoutException(String message) {
            super(message);
        }
    }
}
