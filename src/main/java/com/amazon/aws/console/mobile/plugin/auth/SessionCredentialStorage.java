package com.amazon.aws.console.mobile.plugin.auth;

/**
 * CredentialStorage implementation for managing (temporary) session credentials
 */
public class SessionCredentialStorage extends CredentialStorage<AWSSessionCredential> {
	/**
	 * Session storage takes no PIN in its constructors; one can still be set with setUserPin.
	 */
	private static final String FILE_PREFIX = "session_";
	
	public SessionCredentialStorage() {
		super(AWSSessionCredential.class, FILE_PREFIX);
	}
}
