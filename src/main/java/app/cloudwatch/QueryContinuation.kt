/*
 * Defers one query as a suspend call: type 0 purges stale metrics on a MetricDatabase, other types
 * load metrics from a MetricRepository, and an identifier of the wrong class throws on the cast.
 */
package app.cloudwatch

import app.metrics.MetricRepository

class QueryContinuation (
    private val identifier: Any,
    private val identityArn: String?,
    private val timestamp: Long,
    private val type: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (type) {
            0 -> MetricDatabase.purgeStaleMetrics(
                identifier as MetricDatabase,
                identityArn,
                timestamp
            )
            else -> (identifier as MetricRepository).loadMetrics(
                identityArn,
                timestamp
            )
        }
    }
}
