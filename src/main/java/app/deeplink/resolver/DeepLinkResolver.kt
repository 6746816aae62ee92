package app.deeplink.resolver

import app.util.KoinHolder
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverRequest
import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.region2.RegionManager
import app.region2.RegionProvider
import androidx.room.util.performSuspending
import app.identity.store.findRegion

/**
 * Entry point for deep link resolution requests.
 * This does NOT make the actual API call, since it delegates that to other components.
 */
class DeepLinkResolver : KoinComponent {
    companion object

    private val regionService: Lazy<RegionProvider> = inject()
    var lastRegion: String? = null
    private val api: Lazy<AsyncOperations> = inject()

    /**
     * A failed resolution is turned into null, so the cause carried in the exception is lost here.
     */
    suspend fun resolveDeepLink(request: DeepLinkResolverRequest): DeepLinkResolverResponse? {
        // Needs the injected AsyncOperations to be a DeepLinkResolverApiImpl, or the cast throws.
        return (api.value as DeepLinkResolverApiImpl).resolve(request).getOrNull()
    }

    suspend fun resolveRegion(regionId: String) {
        // Attempt to check if the region is valid and switch to it
        val region: Region? = performSuspending((regionService.value as RegionManager).repository.regionDao.database, true, false) { findRegion(it, regionId) }
        if (region != null) {
            (regionService.value as RegionManager).setCurrentRegion(region, false)
        }
    }

    /**
     * Dependencies are looked up in the Koin instance held by KoinHolder, not the global context.
     */
    override fun getKoin(): Koin {
        return KoinHolder.koin()
    }
}
