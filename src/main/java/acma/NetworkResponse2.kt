/*
 * Holds an HTTP status, message and raw body bytes, with equality based on the body's content.
 */
package acma

class NetworkResponse2(val statusCode: Int, val message: String?, val body: ByteArray) {
    val bodyString: String?
        get() {
            // Decodes with the platform default charset. An empty body gives null, so toString
            // leaves the string part out.
            return if (body.isNotEmpty()) String(body) else null
        }

    val isSuccessful: Boolean
        get() {
            return (statusCode in 200..299)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as NetworkResponse2

        // Arrays compare by identity under ==, so contentEquals is used here and contentHashCode
        // in hashCode to keep both consistent.
        if (!body.contentEquals(other.body)) return false
        if (statusCode != other.statusCode) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = body.contentHashCode()
        result = 31 * result + statusCode
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkResponse(isSuccessful: $isSuccessful, code: $statusCode${bodyString?.let { ", string: $it" } ?: ""})"
    }
}
