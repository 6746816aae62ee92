/*
 * Runs uploads for one identity and namespace: type 0 logs once and keeps uploading batches while
 * each result asks for another, and other types upload once and ignore the result.
 */
package app.cloudwatch

import app.logging.LogFacade

class RetryContinuation (
    private val repository: CloudWatchMetricUploader,
    private val identityArn: String?,
    region: String?,
    private val namespace: String,
    private val type: Int
) {
    suspend operator fun invoke() {
        if (type == 0) {
            LogFacade.log()
            var proceed: Boolean
            do {
                val result = repository.uploadWithRetry(
                    identityArn,
                    namespace
                )
                proceed = result.needNextBatch
            } while (proceed)
        } else {
            repository.uploadWithRetry(identityArn, namespace)
        }
    }
}
