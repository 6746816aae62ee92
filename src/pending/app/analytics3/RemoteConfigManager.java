package app.analytics3;

import analytics.EventRecorder;
import app.descriptors.LazyDescriptorSource;
import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import vu.c0;
import vu.d_2;
import vu.e_2;
import vu.w_2;

public final class RemoteConfigManager implements KoinComponent, LazyDescriptorSource {
    public final LinkedHashMap cache;
    public final e_2 config;
    public final Object lazyAnalytics$delegate;

    public RemoteConfigManager() {
        this.config = d_2.a;
        this.lazyAnalytics$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 3));
        this.cache = new LinkedHashMap();
    }

    public final EventRecorder getAnalytics() {
        return (EventRecorder) ((Lazy) this.lazyAnalytics$delegate).getValue();
    }

    /**
     * Runs in order: clear stored values, empty the local cache, then request the single key.
     * Values read in between are absent rather than stale.
     */
    public final void refresh() {
        // Drop all remote config values, then download the app version key again
        c0 remoteConfig = (c0) this.config.j().b;
        synchronized (remoteConfig.a) {
            w_2.c("[RemoteConfig] clearAll");
            // The module lock is re-entered while already held, which Java monitors allow without
            // blocking.
            synchronized (remoteConfig.a) {
                w_2.c("[RemoteConfig] clearStoredValues");
                remoteConfig.d.q("");
            }
        }
        this.cache.clear();
        // The timestamp is taken before the request, so the reported duration includes request
        // setup and the download itself.
        long nanoTime = System.nanoTime();
        c0 downloadModule = (c0) this.config.j().b;
        String[] keys = {"detailed_app_version_copy"};
        // The reporter records success or failure and the elapsed time once the download
        // completes.
        DownloadReporter callback = new DownloadReporter(nanoTime, this);
        synchronized (downloadModule.a) {
            w_2.c("[RemoteConfig] downloadSpecificKeys");
            downloadModule.m(keys, callback);
        }
        c0 enrollModule = (c0) this.config.j().b;
        synchronized (enrollModule.a) {
            w_2.c("[RemoteConfig] enrollIntoABTestsForKeys");
            enrollModule.b.h("[RemoteConfig] enrollIntoABTestsForKeys, A key should be provided to enroll the user.");
        }
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }
}
