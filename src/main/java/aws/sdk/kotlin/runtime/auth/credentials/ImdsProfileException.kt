/*
 * Wraps a failure to load the instance profile name, keeping its cause.
 */
package aws.sdk.kotlin.runtime.auth.credentials

class ImdsProfileException(cause: Throwable) : RuntimeException("Failed to load instance profile name", cause)
