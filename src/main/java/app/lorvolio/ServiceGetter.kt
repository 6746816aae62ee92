/*
 * Maps a numeric case to one service type and hands it out as a no-argument function, so callers
 * can hold the function instead of the service.
 */
package app.lorvolio

import analytics.EventRecorder
import app.cookies.IdentityResolver
import app.region2.RegionProvider
import app.util.KoinHolder
import acma.AuthSessionManager
import acma.NetworkReachabilityService
import org.koin.core.component.KoinComponent
import app.config.AwsConsoleUrls
import sso.endpoint.CredentialsProvider

// Lazily resolves one service from the root scope, picked by caseIndex.
class ServiceGetter(
    component: KoinComponent,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Each call looks the service up again through KoinHolder and caches nothing here; qualifier
     * and parameters are null, so only the unqualified definition of each type can match.
     */
    override fun invoke(): Any? = when (caseIndex) {
    // Cases 0, 3 and 9, and every index outside 0..9, resolve EventRecorder; the .java.kotlin form
    // names the same KClass as EventRecorder::class.
    0 -> KoinHolder.get().get<Any>(EventRecorder::class.java.kotlin, null, null)
    1 -> KoinHolder.get().get<Any>(RegionProvider::class, null, null)
    2 -> KoinHolder.get().get<Any>(IdentityResolver::class, null, null)
    3 -> KoinHolder.get().get<Any>(EventRecorder::class, null, null)
    4 -> KoinHolder.get().get<Any>(NetworkReachabilityService::class, null, null)
    5 -> KoinHolder.get().get<Any>(CredentialsProvider::class, null, null)
    6 -> KoinHolder.get().get<Any>(AuthSessionManager::class, null, null)
    // Index 7 resolves nothing: error throws IllegalStateException with this message every time it
    // is invoked.
    7 -> error("app.cloudwatch.alarms.AlarmRepository is declared by no file: no Koin definition to resolve")
    8 -> KoinHolder.get().get<Any>(AwsConsoleUrls::class, null, null)
    9 -> KoinHolder.get().get<Any>(EventRecorder::class.java.kotlin, null, null)
        else -> KoinHolder.get().get<Any>(EventRecorder::class.java.kotlin, null, null)
    }

}
