/*
 * Stores keypair credentials under the "keypair_" prefix; the PIN constructor turns on encryption
 * of saved materials and PIN checks on reading.
 */
package com.amazon.aws.console.mobile.plugin.auth;

/**
 * CredentialStorage implementation for access keys & secret keys
 */
public class KeypairCredentialStorage extends CredentialStorage<AWSKeypairCredential>{
	private static final String FILE_PREFIX = "keypair_";
	
	public KeypairCredentialStorage() {
		super(AWSKeypairCredential.class, FILE_PREFIX);
	}
	
	public KeypairCredentialStorage(String userPin) {
		super(AWSKeypairCredential.class, FILE_PREFIX, userPin);
	}
}
