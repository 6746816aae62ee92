/*
 * Returns true only when the "recent-resource" flag holds exactly Boolean true, the service list
 * is not empty and recentAllowed is false.
 */
package dashboard.home

class ShouldShowRecentPredicate : suspend (List<Any?>, Map<String, Any?>, Boolean) -> Boolean {

    override suspend fun invoke(
        services: List<Any?>,
        flags: Map<String, Any?>,
        recentAllowed: Boolean,
    ): Boolean {
        return flags["recent-resource"] == true &&
                services.isNotEmpty() &&
                !recentAllowed
    }
}
