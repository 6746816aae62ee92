/*
 * Success case of AsyncResult wrapping a non-null value. Two instances are equal when their values
 * are equal, and each hashes as its value does.
 */
package app.coroutines4

class AsyncResultValue<out T : Any>(val value: T) : AsyncResult<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncResultValue<*>) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode() = value.hashCode()

    override fun toString(): String {
        return "Response(value=$value)"
    }

}
