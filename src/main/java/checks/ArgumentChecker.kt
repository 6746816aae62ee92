package checks

import java.security.GeneralSecurityException

/**
 * The shared throw helpers that the code calls where an argument, a state or a parsed key is rejected: each
 * builds its exception from the message parts it is given and throws it.
 */
object ArgumentChecker {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reject(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportInvalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun securityFailure(message: String): Nothing = throw GeneralSecurityException(message)

    /** "Fragment X has null arguments" and the like: [prefix], the object, then [suffix]. */
    @JvmStatic
    fun failFor(subject: Any?, suffix: String, prefix: String): Nothing = throw IllegalStateException(prefix + subject + suffix)

    @JvmStatic
    fun reportNotAttached(subject: Any?, suffix: String, prefix: String): Nothing = failFor(subject, suffix, prefix)

    @JvmStatic
    fun throwAlreadyLinked(): Nothing = throw IllegalStateException("Already linked")
}
