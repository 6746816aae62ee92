/*
 * Resolves one dependency from the global Koin container, with the type chosen by an integer index
 * fixed at construction. Because it implements a no-argument function returning Any?, it can serve
 * as a lazy initializer, and callers must cast the result to the type they expect. Each invoke
 * performs a new lookup through GlobalContext.get(), so Koin must already be started, and the type
 * must be defined there, or the call throws.
 */
package acma

import analytics.EventRecorder
import analytics.MetricsListener
import app.config.AppConfiguration
import app.config.AwsConsoleUrls
import app.cookies.IdentityResolver
import app.device.DeviceServiceImpl
import app.devicename.DeviceNameRepository
import app.identity.store.IdentityRepository
import app.json.MirozaJson
import app.notifications.FirebaseTokenProvider
import app.notifications.SyncRunner
import app.region2.RegionProvider
import app.text2.StringPair
import fennoria.store.ApiClient
import notifications2.NotificationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import security.KeyStoreHelper
import security.SecurityProvider
import sso.endpoint.CredentialsProvider

/**
 * Lazy initializer that resolves one dependency from the global Koin container, chosen by [index].
 */
class ServiceLookup(koin: KoinComponent, val index: Int) : () -> Any? {
    /**
     * Nothing is cached here. Whether repeated calls return the same object depends on how Koin
     * defines that type, for example single versus factory.
     */
    override fun invoke(): Any? {
        // Indices 0 to 28 are mapped explicitly. Any other value, including negative ones,
        // resolves IdentityRepository.
        return when (index) {
            0 -> GlobalContext.get().get<ComposableLambdaBody>(ComposableLambdaBody::class, null, null)
            1 -> GlobalContext.get().get<AppConfiguration>(AppConfiguration::class, null, null)
            2 -> GlobalContext.get().get<KeyStoreHelper>(KeyStoreHelper::class, null, null)
            3 -> GlobalContext.get().get<NetworkReachabilityService>(NetworkReachabilityService::class, null, null)
            // Index 4 resolves the same type as index 2. Several other types are also shared by
            // more than one index: 0, 14 and 27; 3 and 22; 6 and 28; 7 and 20; 11, 19 and 25; 15
            // and 26.
            4 -> GlobalContext.get().get<KeyStoreHelper>(KeyStoreHelper::class, null, null)
            5 -> GlobalContext.get().get<SecurityProvider>(SecurityProvider::class, null, null)
            6 -> GlobalContext.get().get<RegionProvider>(RegionProvider::class, null, null)
            7 -> GlobalContext.get().get<MirozaJson>(MirozaJson::class, null, null)
            8 -> GlobalContext.get().get<FirebaseTokenProvider>(FirebaseTokenProvider::class, null, null)
            9 -> GlobalContext.get().get<HttpRequests>(HttpRequests::class, null, null)
            10 -> GlobalContext.get().get<MetricsListener>(MetricsListener::class, null, null)
            11 -> GlobalContext.get().get<EventRecorder>(EventRecorder::class, null, null)
            12 -> GlobalContext.get().get<DeviceServiceImpl>(DeviceServiceImpl::class, null, null)
            13 -> GlobalContext.get().get<ApiClient>(ApiClient::class, null, null)
            14 -> GlobalContext.get().get<ComposableLambdaBody>(ComposableLambdaBody::class, null, null)
            15 -> GlobalContext.get().get<IdentityResolver>(IdentityResolver::class, null, null)
            16 -> GlobalContext.get().get<NotificationRepository>(NotificationRepository::class, null, null)
            17 -> GlobalContext.get().get<DeviceNameRepository>(DeviceNameRepository::class, null, null)
            18 -> GlobalContext.get().get<SyncRunner>(SyncRunner::class, null, null)
            19 -> GlobalContext.get().get<EventRecorder>(EventRecorder::class, null, null)
            20 -> GlobalContext.get().get<MirozaJson>(MirozaJson::class, null, null)
            21 -> GlobalContext.get().get<StringPair>(StringPair::class, null, null)
            22 -> GlobalContext.get().get<NetworkReachabilityService>(NetworkReachabilityService::class, null, null)
            23 -> GlobalContext.get().get<CredentialsProvider>(CredentialsProvider::class, null, null)
            24 -> GlobalContext.get().get<AwsConsoleUrls>(AwsConsoleUrls::class, null, null)
            25 -> GlobalContext.get().get<EventRecorder>(EventRecorder::class, null, null)
            26 -> GlobalContext.get().get<IdentityResolver>(IdentityResolver::class, null, null)
            27 -> GlobalContext.get().get<ComposableLambdaBody>(ComposableLambdaBody::class, null, null)
            28 -> GlobalContext.get().get<RegionProvider>(RegionProvider::class, null, null)
            else -> GlobalContext.get().get<IdentityRepository>(IdentityRepository::class, null, null)
        }
    }
}
