/*
 * Holds the four parts of an install referrer and pulls a uuid value out of the URL-encoded
 * content.
 */
package app.referrer

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

data class InstallReferrer(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val content: String?,
) {
    /**
     * Decodes content, splits on & then on the first =, and drops pieces without =; the last
     * duplicate key wins. For example, uuid%3Dab%26x%3D1 gives ab, and null content gives null.
     */
    fun parseUuid(): String? = this.content?.let { decoded ->
        URLDecoder.decode(decoded, StandardCharsets.UTF_8.name()).split("&").mapNotNull { parts ->
            parts.split("=",limit = 2).let { if (it.size == 2) Pair(it[0], it[1]) else null }
        }.toMap()["uuid"]
    }

    override fun toString(): String =
        "InstallReferrer(source: $source, medium: $medium, campaign: $campaign, content: $content)"

    companion object
}
