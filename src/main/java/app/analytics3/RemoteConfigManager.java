/*
 * Handles the remote-config side of the shared Countly instance. refresh wipes the stored values
 * and asks the SDK to download one named key, with a DownloadReporter timing the request and
 * recording metrics. Those metrics go through an EventRecorder that getAnalytics resolves lazily
 * from the Koin root scope, so no lookup happens until the first call.
 */
package app.analytics3;

import analytics.EventRecorder;
import app.descriptors.LazyDescriptorSource;
import app.util.KoinHolder;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.JvmClassMappingKt;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.ModuleRemoteConfig;

public final class RemoteConfigManager implements KoinComponent, LazyDescriptorSource {
    /**
     * Insertion-ordered map that is emptied on every refresh, together with the SDK's stored
     * values.
     */
    public final LinkedHashMap cache;
    public final Countly config;
    public final Object lazyAnalytics$delegate;

    public RemoteConfigManager() {
        this.config = Countly.sharedInstance();
        // Resolved once on the first getAnalytics call; the SYNCHRONIZED mode makes concurrent
        // first callers share one instance.
        this.lazyAnalytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(EventRecorder.class), null, null));
        this.cache = new LinkedHashMap();
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.lazyAnalytics$delegate).getValue();
    }

    public final void refresh() {
        // Drop all remote config values, then download the app version key again
        ModuleRemoteConfig.RemoteConfig remoteConfig = this.config.remoteConfig();
        remoteConfig.clearAll();
        this.cache.clear();
        // The timestamp is taken after clearing, so the measured time covers only the download
        // request up to its callback.
        long nanoTime = System.nanoTime();
        ModuleRemoteConfig.RemoteConfig downloadModule = this.config.remoteConfig();
        String[] keys = {"detailed_app_version_copy"};
        // The reporter gets this manager so its callback can reach getAnalytics.
        DownloadReporter callback = new DownloadReporter(nanoTime, this);
        downloadModule.downloadSpecificKeys(keys, callback);
        // No key is named, so the SDK only warns that a key should be provided.
        this.config.remoteConfig().enrollIntoABTestsForKeys(new String[0]);
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }
}
