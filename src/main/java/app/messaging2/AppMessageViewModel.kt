/*
 * Fetches in-app messages from a server for a signed-in identity and routes the first decodable
 * one to a banner or a modal event stream. loadAppMessages builds a request and posts it on the IO
 * dispatcher through sendRequest. It then passes the first message to dispatchMessage, which
 * checks read state in the repository to choose what to emit. Each emitted banner is also saved as
 * a MessageEvent in the background. Callers observe modalMessages and bannerMessages to show what
 * arrives.
 */
package app.messaging2

import analytics.EventRecorder
import analytics.MetricParameter
import acma.HttpRequests
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.comms.model.RequestAppMessage
import com.amazon.aws.console.mobile.comms.model.ResponseAppMessage
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import app.config.AwsConsoleUrls
import app.model.MessageInfo as MessageEvent
import app.notify.SingleEventViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.cookies.IdentityManager
import comms.storage.CommunicationRepository
import comms.storage.getAllMessageRefs
import comms.storage.getPreference
import comms.storage.saveMessageEvent
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import util.decodeOrNull

class AppMessageViewModel : ViewModel(), KoinComponent {

    internal val appConfig: AwsConsoleUrls by inject()
    internal val messageRepository by inject<HttpRequests>()
    internal val sessionState: IdentityManager by inject()
    internal val json: Json by inject()
    internal val appMessageStore: CommunicationRepository by inject()
    internal val analytics: EventRecorder by inject()

    /**
     * Stream of messages to show as a modal; dispatchMessage emits each message to at most one of
     * the two streams.
     */
    val modalMessages = SingleEventViewModel()

    val bannerMessages = SingleEventViewModel()

    /** The sign-in screens' load, for every stored identity (SyncAppMessages); [onComplete] hears whether a message came. */
    suspend fun loadAppMessage(onComplete: (Boolean) -> Unit = {}) = coroutineScope {
        SyncAppMessages(Ref.ObjectRef(), Ref.ObjectRef(), this@AppMessageViewModel, onComplete).invoke(this)
    }

    suspend fun loadAppMessages(identity: Identity) {
        // Every stored message ref is sent by id in the request.
        val allMessages = appMessageStore.getAllMessageRefs()
        val versionOS = Build.VERSION.SDK_INT.toString()
        val versionApp = appConfig.appVersion
        val awsFlags = sessionState.flag.toString()
        val partition = identity.type.toString()

        val request = RequestAppMessage(
            versionOS,
            allMessages.map { it.id },
            versionApp,
            awsFlags,
            partition
        )

        // Only the first message is used. The elvis branch records the error metric when the
        // response is null, the list is empty or the first entry does not decode.
        sendRequest(request)?.messages?.firstOrNull()?.let { json.decodeOrNull(AppMessage.serializer(), it) }?.also { firstMessage ->
            dispatchMessage(firstMessage)
        } ?: run {
            analytics.recordMessage(
                MetricParameter(
                    "dt_error_messaging", 1, null
                )
            )
        }
    }

    private suspend fun sendRequest(request: RequestAppMessage): ResponseAppMessage? {
        val responseBodyJson = withContext(Dispatchers.IO) {
            PostAppMessage(this@AppMessageViewModel, request).invoke(this)
        } as String? ?: ""
        return json.decodeOrNull(ResponseAppMessage.serializer(), responseBodyJson)
    }

    internal suspend fun dispatchMessage(message: AppMessage) {
        // a modal that is shown only once takes precedence over the banner
        when (message.modal?.displayOnce) {
            // With displayOnce null or false the banner is tried first. For example, a banner that
            // is present and not showOnce wins even if a modal exists; the modal is emitted only
            // when the banner check fails.
            null, false -> {
                //Banner first
                if (shouldShowBanner(message)) {
                    bannerMessages.emit(message)
                    // Only banner emissions record an event here; a modal emission saves nothing
                    // in this class.
                    postBanner(MessageEvent(message.id, message.version))
                } else if (shouldShowModal(message)) {
                    modalMessages.emit(message)
                }
            }

            else -> {
                //Modal first
                if (shouldShowModal(message)) {
                    modalMessages.emit(message)
                } else if (shouldShowBanner(message)) {
                    bannerMessages.emit(message)
                    postBanner(MessageEvent(message.id, message.version))
                }
            }
        }
    }

    private fun postBanner(messageEvent: MessageEvent) {
        // The save runs on viewModelScope without being awaited, so dispatchMessage returns before
        // it completes. A quick second dispatch may still find the message unread.
        viewModelScope.launch(Dispatchers.Default) {
            appMessageStore.saveMessageEvent(messageEvent)
        }
    }

    /**
     * True when a banner exists and showOnce is not true. When showOnce is true it also needs the
     * message to be unread; for example, showOnce true with a stored read flag gives false.
     */
    private suspend fun shouldShowBanner(message: AppMessage): Boolean {
        return when (val banner = message.banner) {
            null -> false
            else -> when (banner.showOnce) {
                true -> !getMessageRead(
                    message.id,
                    message.version
                )

                else -> true
            }
        }
    }

    /**
     * Read state is looked up by both message id and version.
     */
    private suspend fun getMessageRead(messageId: String, version: Double): Boolean {
        return appMessageStore.getPreference(messageId, version)
    }

    /**
     * Same rule as shouldShowBanner but driven by modal.displayOnce, which dispatchMessage also
     * uses to pick which check runs first.
     */
    private suspend fun shouldShowModal(message: AppMessage): Boolean {
        return when (val modal = message.modal) {
            null -> false
            else -> when (modal.displayOnce) {
                true -> !getMessageRead(
                    message.id,
                    message.version
                )

                else -> true
            }
        }
    }
}
