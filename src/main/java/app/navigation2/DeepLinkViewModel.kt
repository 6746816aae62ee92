package app.navigation2

import analytics.EventRecorder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookies.IdentityManager
import app.deeplink.resolver.DeepLinkResolver
import app.util.KoinHolder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The deep link screen's universal-link resolve, used by DeepLinkScreen and DeepLinkResolveJob: the job resolves the link and hands its directions to [navigate]; the screen collects [events].
 */
class DeepLinkViewModel : ViewModel(), KoinComponent {
    val deepLinkResolver: Lazy<DeepLinkResolver> = inject()
    val metrics: Lazy<EventRecorder> = inject()
    val identityRepository: Lazy<IdentityManager> = inject()
    private val directions = Channel<Any>(Channel.BUFFERED)

    /** The resolved link's directions (ActionDeepLinkScreenToServicesTab or ActionDeepLinkScreenToNotificationTab), each once. */
    val events = directions.receiveAsFlow()

    fun navigate(action: Any) {
        directions.trySend(action)
    }

    fun resolveUniversalLink(link: String) {
        viewModelScope.launch { DeepLinkResolveJob(this@DeepLinkViewModel, link).run() }
    }

    override fun getKoin() = KoinHolder.koin()
}
