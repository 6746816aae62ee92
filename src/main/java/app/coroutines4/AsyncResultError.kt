/*
 * Failure case of AsyncResult that carries an optional message, numeric code and cause. Equality
 * compares all three by value, so two errors built from the same parts are equal.
 */
package app.coroutines4

class AsyncResultError(
    val message: String? = null,
    val code: Int? = null,
    val cause: Throwable? = null
) : AsyncResult<Nothing>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncResultError) return false
        if (message != other.message) return false
        if (code != other.code) return false
        if (cause != other.cause) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three parts with multiplier 31, counting a null part as 0.
        var i = message?.hashCode() ?: 0
        i = i * 31 + (code?.hashCode() ?: 0)
        i = i * 31 + (cause?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        return "[AsyncResult.Error][errorCdoe = $code][errorMessage = $message][exception = $cause]"
    }
}
