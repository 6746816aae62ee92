/*
 * Maps a credential class to a new storage without a PIN: the session class gives
 * SessionCredentialStorage and the keypair class gives KeypairCredentialStorage. A null type
 * throws, and any other class yields null.
 */
package com.amazon.aws.console.mobile.plugin.auth;

/**
 * Factory class for creating CredentialStorage objects.  
 */
public class CredentialStorageFactory {

    public static CredentialStorage<?> getStorageForCredential(Class<? extends AWSCredential> type) {
        CredentialStorage<?> ret = null;
        if (type == null) {
            throw new IllegalArgumentException("Credential type must not be null");
        }

        if (type.equals(AWSSessionCredential.class)) {
            ret = new SessionCredentialStorage();
        } else if (type.equals(AWSKeypairCredential.class)) {
        	ret = new KeypairCredentialStorage();
        }

        return ret;
    }
}
