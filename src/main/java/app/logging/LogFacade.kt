package app.logging

import timber.log.Timber

/**
 * Logging facade over Timber. Call sites pass no format string: whatever arguments they give are
 * joined into the logged message, and a call without arguments logs an empty line at its level.
 */
object LogFacade {
    /** Lets `LogFacade.logger.log()` read as a named logger; it is the facade itself. */
    @JvmStatic
    val logger: LogFacade
        get() = this

    private fun message(args: Array<out Any?>): String = args.joinToString(" ") {
        if (it is Array<*>) it.joinToString(" ") else it.toString()
    }

    @JvmStatic
    fun log(vararg args: Any?) = Timber.d(message(args))

    @JvmStatic
    fun info(vararg args: Any?) = Timber.i(message(args))

    @JvmStatic
    fun e(vararg args: Any?) = Timber.e(message(args))

    @JvmStatic
    fun error(vararg args: Any?) = Timber.e(message(args))

    @JvmStatic
    fun logError(vararg args: Any?) = Timber.e(message(args))

    @JvmStatic
    fun errorWithException(vararg args: Any?) = Timber.e(message(args))

    @JvmStatic
    fun warning(vararg args: Any?) = Timber.w(message(args))

    /** A reported event is logged at info level. */
    @JvmStatic
    fun event(vararg args: Any?) = Timber.i(message(args))

    /** Timber writes each line as it is logged, so there is nothing buffered to flush. */
    @JvmStatic
    fun flush() = Unit
}
