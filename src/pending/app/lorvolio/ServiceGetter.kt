package app.lorvolio

import analytics.EventRecorder
import app.cookies.IdentityResolver
import app.region2.RegionProvider
import app.util.KoinHolder
import acma.AuthSessionManager
import acma.NetworkReachabilityService
import app.cloudwatch.alarms.AlarmRepository
import app.component.ServiceComponent
import app.config.AwsConsoleUrls
import app.di.ScopeResolver
import sso.endpoint.CredentialsProvider

// Lazily resolves one service from the root scope, picked by caseIndex.
class ServiceGetter(
    component: ServiceComponent,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * The root scope is read from KoinHolder on every call, so each invocation sees the current
     * container. Any index outside 1 to 8 resolves EventRecorder, so an unknown index never fails
     * here.
     */
    override fun invoke(): Any? = when (caseIndex) {
    // This is the same service as case 3, looked up by Java class through ScopeResolver. Case 9
    // and the default repeat this lookup.
    0 -> ScopeResolver.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopes.rootScope, null, null)
    1 -> KoinHolder.get().scopes.rootScope.getService(RegionProvider::class, null, null)
    2 -> KoinHolder.get().scopes.rootScope.getService(IdentityResolver::class, null, null)
    3 -> KoinHolder.get().scopes.rootScope.getService(EventRecorder::class, null, null)
    4 -> KoinHolder.get().scopes.rootScope.getService(NetworkReachabilityService::class, null, null)
    5 -> KoinHolder.get().scopes.rootScope.getService(CredentialsProvider::class, null, null)
    6 -> KoinHolder.get().scopes.rootScope.getService(AuthSessionManager::class, null, null)
    7 -> KoinHolder.get().scopes.rootScope.getService(AlarmRepository::class, null, null)
    8 -> KoinHolder.get().scopes.rootScope.getService(AwsConsoleUrls::class, null, null)
    9 -> ScopeResolver.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopes.rootScope, null, null)
        else -> ScopeResolver.resolveWithType(EventRecorder::class.java, KoinHolder.get().scopes.rootScope, null, null)
    }

}
