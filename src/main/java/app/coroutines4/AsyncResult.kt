package app.coroutines4

/**
 * Outcome of an asynchronous call: an [AsyncResultValue] holding the value of type T, or an
 * [AsyncResultError].
 */
abstract class AsyncResult<out T>
