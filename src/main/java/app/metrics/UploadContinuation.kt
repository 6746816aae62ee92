/*
 * Runs metric uploads through PanoramaMetricsSender for a fixed domain, event name and request id,
 * either once or in repeated batches depending on the branch.
 */
package app.metrics

import app.logging.LogFacade

public class UploadContinuation(
    private val branch: Int,
    private val repository: PanoramaMetricsSender,
    private val domain: String?,
    private val eventName: String,
    private val requestId: String,
) {
    suspend fun run() {
        // Branch 0 logs and then loops. Any other value makes one call and ignores its result.
        if (branch == 0) {
            LogFacade.log(arrayOf<Any>())
            // Keep uploading while the sender reports that another batch is pending
            do {
                val processResult = repository.uploadMetrics(this.domain, this.eventName, this.requestId)
            } while (processResult.needNextBatch)
            return
        } else {
            repository.uploadMetrics(this.domain, this.eventName, this.requestId)
            return
        }
    }
}
