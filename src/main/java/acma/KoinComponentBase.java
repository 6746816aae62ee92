/*
 * Base for OkHttp interceptors that are also Koin components. It lazily pulls URL config, an event
 * recorder, a reachability service and a region provider from the Koin root scope, and leaves
 * intercept to subclasses.
 */
package acma;

import app.config.AwsConsoleUrls;
import analytics.EventRecorder;
import app.region2.RegionProvider;
import app.util2.MiscUtils;
import app.util.KoinHolder;

public abstract class KoinComponentBase implements okhttp3.Interceptor, org.koin.core.component.KoinComponent {
    public static final NotificationCoroutine Companion = new NotificationCoroutine();
    /**
     * SYNCHRONIZED laziness resolves each dependency once, on first use, even when several threads
     * reach it at the same time. Until that first use, the root scope is not consulted.
     */
    public final Object config$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, () -> MiscUtils.resolveWithType(AwsConsoleUrls.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
    public final kotlin.Lazy<EventRecorder> sessionEventRecorder = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, () -> (EventRecorder) MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
    public final kotlin.Lazy<NetworkReachabilityService> urlUtils = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, () -> (NetworkReachabilityService) MiscUtils.resolveWithType(NetworkReachabilityService.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));
    public final kotlin.Lazy<RegionProvider> region = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, () -> (RegionProvider) MiscUtils.resolveWithType(RegionProvider.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null));

    /**
     * Reading config triggers its lazy resolution, and the cast fails if the resolved value is not
     * an AwsConsoleUrls.
     */
    public final AwsConsoleUrls getConfig() {
        return (AwsConsoleUrls) ((kotlin.Lazy) this.config$delegate).getValue();
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
