package appmessage

import acma.HttpRequests
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AppConfiguration
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.comms.model.RequestAppMessage
import com.amazon.aws.console.mobile.comms.model.ResponseAppMessage
import com.amazon.aws.console.mobile.multiplatform.lib.network.HttpMethod
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app message of the sign-in screens, from the app messaging API ("appmessaging"): the first
 * message the service returns for this OS and app version, or null.
 */
class AppMessageViewModel : ViewModel(), KoinComponent {

    private val requests: HttpRequests by inject()

    private val config: AppConfiguration by inject()

    private val json: Json by inject()

    private val message = MutableLiveData<AppMessage?>()

    val appMessage: LiveData<AppMessage?> = message

    suspend fun loadAppMessage() {
        val version = config.VERSION_NAME
        val request = RequestAppMessage(Build.VERSION.SDK_INT.toString(), listOf(version), version)
        val (_, body) = requests.requestWithIdentity(
            "appmessaging",
            HttpMethod.Post,
            body = json.encodeToString(RequestAppMessage.serializer(), request)
        )
        val response = body?.let { json.decodeFromString(ResponseAppMessage.serializer(), it) }
        message.value = response?.messages?.firstOrNull()?.let { json.decodeFromString(AppMessage.serializer(), it) }
    }
}
