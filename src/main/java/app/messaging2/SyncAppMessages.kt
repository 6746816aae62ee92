/*
 * Fetches one app message from the server and passes it on. It loads stored identities and message
 * records concurrently and builds a request from them. It then posts the request on the IO
 * dispatcher and decodes the reply. The two Deferred jobs are written into the caller-supplied Ref
 * holders and stay reachable there. onComplete receives true only when a message was decoded;
 * otherwise an error metric is recorded.
 */
package app.messaging2

import android.os.Build
import analytics.MetricParameter
import app.util.BytesAndJsonUtils
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.comms.model.RequestAppMessage
import com.amazon.aws.console.mobile.comms.model.ResponseAppMessage
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import app.model.MessageInfo as MessageRecord
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SyncAppMessages(
    private val identitiesDeferred: Ref.ObjectRef<Deferred<*>>,
    private val messagesDeferred: Ref.ObjectRef<Deferred<*>>,
    private val repo: AppMessageViewModel,
    private val onComplete: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // identitiesDeferred holds the identity load (branch 0) and messagesDeferred
        // holds the message records (branch 1).
        identitiesDeferred.element = scope.async(block = IdentityFetcher(repo, 0))

        // Both loads start before either is awaited, so they run concurrently.
        messagesDeferred.element = scope.async(block = IdentityFetcher(repo, 1))

        val identities = identitiesDeferred.element.await() as List<Identity>

        val appIds = (messagesDeferred.element.await() as List<MessageRecord>).map { it.id }

        // The request carries the SDK level as a string, the ids of the stored records, and
        // per-type identity counts; for example, two identities of one type yield one entry whose
        // value is "2".
        val fullResponse = withContext(
            Dispatchers.IO,
            PostAppMessage(
                repo,
                RequestAppMessage(
                    osVersion = Build.VERSION.SDK_INT.toString(),
                    appVersions = appIds,
                    currentAppVersion = repo.appConfig.appVersion,
                    // Number of identities per type, keyed by the type's string form.
                    identityTypes = identities.groupingBy { it.type.name }
                        .eachCount()
                        .mapKeys { IdentityType.fromString(it.key).toString() }.mapValues { it.value.toString() },
                ),
            ),
        )

        // A null response becomes an empty string before decoding; a failed decode, a missing or
        // empty messages list, or an undecodable first entry leaves message null.
        val message = (fullResponse as String?).orEmpty().let {
            BytesAndJsonUtils.decodeOrNull(
                repo.json,
                ResponseAppMessage.serializer(),
                it,
            ) as ResponseAppMessage?
        }?.messages?.firstOrNull()?.let { BytesAndJsonUtils.decodeOrNull(repo.json, AppMessage.serializer(), it) as AppMessage? }

        if (message == null) {
            onComplete.invoke(false)

            val errorMetric = MetricParameter("dt_error_messaging", 1, null)
            repo.analytics.recordMessage(errorMetric)
        } else {
            onComplete.invoke(true)
            // onComplete(true) runs before the message is dispatched.
            repo.dispatchMessage(message)
        }
    }
}
