/*
 * Wraps a credential-loading failure for a named EC2 instance profile.
 */
package aws.sdk.kotlin.runtime.auth.credentials

class ImdsCredentialsException(profileName: String, cause: Throwable) :
    RuntimeException("Failed to load credentials for EC2 instance profile \"$profileName\"", cause)
