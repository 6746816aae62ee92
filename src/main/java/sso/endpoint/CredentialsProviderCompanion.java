package sso.endpoint;

/**
 * Companion of {@link CredentialsProvider}; it has no members.
 */
public final class CredentialsProviderCompanion {
}
