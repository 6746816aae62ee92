/*
 * Bundles many unrelated callbacks into one class: the constructor stores a kind number and two
 * captured objects, and each interface method casts those objects to the types it needs and runs
 * its own logic. Methods with several behaviours switch on the kind and fall back to a default
 * branch for any unlisted number, while the rest ignore it. The paths covered include loading
 * batches of stored events with their metadata, wiring camera surfaces and futures to completers,
 * turning permission results into one published outcome, reacting to bottom-navigation taps and
 * building library version entries. The fields are final, so any state these methods change
 * belongs to the captured objects or to the objects passed in.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.view.MenuItem;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;
import androidx.lifecycle.p1_2;

import app.ui.actions.CameraTask;
import app.ui.actions.ObserverOwner;

import com.amazon.aws.console.mobile.ui.MainActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import requests.OutputConfig;
import requests.SurfaceProvider;
import requests.SurfaceRequestHolder;

import app.util.MenuItemHelper;
import app.util.LogUtils;

import camerabase.ResultCallback;
import camerabase.ResultHolder;

import app.support.TaskExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import timing.RetryPolicy;

import checks.StateCheck;

import analytics.ElementName;
import analytics.TrackEvent;
import analytics.PanoramaMetricData;

import flow.ResultChannel;

import internal.MetadataBuilder;
import internal.CaptureSessionBase;

import app.timestamps.ServiceCallback;

/**
 * Shared callback holder; {@code a} selects which behaviour runs, {@code b} and {@code x} carry its arguments.
 */
public final class f_2 implements tasks.CompletionListener, tasks.TaskContinuation, components.ComponentFactory, ResultCallback, completer.CompleterResolver, com.google.android.material.navigation.r_2, sync.GuardedAction, persistence.StoreFunction, results.ActivityResultListener, StateCheck, OutputConfig, futures.AsyncTransform, callbacks.Callback {
    /**
     * Selects the behaviour in onResult, attach, create, apply and execute; the other methods
     * never read it.
     */
    public final int a;
    /**
     * Both captured values are untyped and each branch casts them, so a kind paired with the wrong
     * objects fails with ClassCastException only when the callback runs.
     */
    public final Object b;
    public final Object x;

    /**
     * Kind and captured values are fixed at construction; a kind outside a method's listed cases
     * takes that method's default branch.
     */
    public f_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.x = second;
    }

    @Override
    public void onResult(ResultHolder holder) {
        // Kind 4 casts b as a payload and every other kind casts it as a builder; either way b is
        // what reaches the callback held in x.
        switch (a) {
            case 4:
                data.Payload payload = (data.Payload) b;
                ((ResultCallback) x).onResult(payload);
                return;
            default:
                library.version.Builder this_reportError = (library.version.Builder) b;
                ((ResultCallback) x).onResult(this_reportError);
                return;
        }
    }

    @Override
    public Object applyTo(Object o) {
        // Loads up to batchSize events for the given filter, tops the batch up from the other
        // priorities, then rebuilds each event with its stored metadata rows.
        persistence.EventStore store = (persistence.EventStore) b;
        transport.EventFilter eventFilter = (transport.EventFilter) x;
        SQLiteDatabase db = (SQLiteDatabase) o;
        persistence.EventQuery eventQuery = store.config;
        ArrayList queryEvents = store.queryEvents(db, eventFilter, eventQuery.batchSize);
        // Priorities are visited in declaration order, skipping the one already queried; each
        // query asks only for the room left, e.g. a batch size of 100 with 70 events found asks
        // the next priority for 30.
        for (levels.Priority priority : levels.Priority.values()) {
            if (priority != eventFilter.priority) {
                int remaining = eventQuery.batchSize - queryEvents.size();
                // Stops as soon as the batch is full, so later priorities are not queried.
                if (remaining <= 0) {
                    break;
                }
                // The extra filter copies the backend name and extras and swaps in the current
                // priority.
                app.event.ParsedSettings settings = transport.EventFilter.builder();
                settings.setBackendName(eventFilter.backendName);
                if (priority == null) {
                    common.ValueExtractor.failNull("Null priority");
                    return null;
                }
                settings.third = priority;
                settings.second = eventFilter.extras;
                queryEvents.addAll(store.queryEvents(db, settings.buildConfig(), remaining));
            }
        }
        // Maps each event id to the set of metadata entries read for it.
        HashMap hashMap = new HashMap<>();
        // Builds a selection such as event_id IN (4,7,9) from the ids collected above, with commas
        // only between ids.
        StringBuilder selection = new StringBuilder("event_id");
        selection.append(" IN (");
        for (int i = 0; i < queryEvents.size(); i++) {
            selection.append(((persistence.EventRecord) queryEvents.get(i)).id);
            if (i < queryEvents.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // Columns are read by position below, so their order here must match indexes 0, 1 and 2.
        Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                // The group key is the event id from column 0; name and value come from columns 1
                // and 2.
                long eventId = query.getLong(0);
                Set set = (Set) hashMap.get(eventId);
                // A set is created the first time an id appears and reused for its later rows.
                if (set == null) {
                    set = new HashSet<>();
                    hashMap.put(eventId, set);
                }
                set.add(new persistence.EventMetadata(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        ListIterator listIterator = queryEvents.listIterator();
        while (listIterator.hasNext()) {
            persistence.EventRecord next = (persistence.EventRecord) listIterator.next();
            long recordId = next.id;
            // Events without metadata rows stay in the list as they were loaded.
            if (!hashMap.containsKey(recordId)) {
                continue;
            }
            // Each matching event is rebuilt with every name/value pair added to its builder,
            // keeping the record id and filter.
            MetadataBuilder metadataBuilder = next.event.toBuilder();
            for (persistence.EventMetadata metadata : (Set<persistence.EventMetadata>) hashMap.get(recordId)) {
                metadataBuilder.put(metadata.name, metadata.value);
            }
            transport.EventFilter recordFilter = next.filter;
            transport.LoggedEvent event = metadataBuilder.build();
            // Replacing through the iterator keeps the list order and avoids changing the list
            // outside its own iterator.
            listIterator.set(new persistence.EventRecord(recordId, recordFilter, event));
        }
        return queryEvents;
    }

    @Override
    public Object attach(completer.ApplyIdentityContinuation applyIdentityContinuation) {
        // Each kind hands the completer to different work and returns a value built from the
        // captured objects.
        switch (a) {
            case 5:
                // Kind 5 only publishes the completer through the AtomicReference in x, so code
                // holding that reference can resolve it later; the returned text includes the
                // holder's hash code.
                SurfaceRequestHolder surfaceRequestHolder = (SurfaceRequestHolder) b;
                ((AtomicReference) x).set(applyIdentityContinuation);
                return "SurfaceRequest-surface-recreation(" + surfaceRequestHolder.hashCode() + ")";
            case 8:
                Executor executor = (Executor) b;
                CameraTask this_setForegroundAsync = (CameraTask) x;
                // The listener registered inline on the completer and the work run on the executor
                // share this flag; kind 9 below differs only in the flag-setter mode, the work
                // object and its return value.
                AtomicBoolean completed = new AtomicBoolean(false);
                applyIdentityContinuation.addListener(new work.CancelFlagSetter(completed, 0), work.InlineExecutor.INSTANCE);
                executor.execute(new androidx.fragment.app.d_2(completed, applyIdentityContinuation, this_setForegroundAsync, 3));
                return "setForegroundAsync";
            case 9:
                Executor executor2 = (Executor) b;
                actions.VoidAction handleResult = (actions.VoidAction) x;
                AtomicBoolean completed2 = new AtomicBoolean(false);
                applyIdentityContinuation.addListener(new work.CancelFlagSetter(completed2, 1), work.InlineExecutor.INSTANCE);
                executor2.execute(new androidx.fragment.app.d_2(completed2, applyIdentityContinuation, handleResult, 4));
                // Unlike the string labels returned by the other kinds, kind 9 returns the unit
                // value.
                return lang.UnitValue.VALUE;
            case 18:
                provider.ProviderState providerState = (provider.ProviderState) b;
                requests.CameraSettings callback = (requests.CameraSettings) x;
                // getClass() acts as a null check, throwing NullPointerException before the lock
                // is taken.
                providerState.getClass();
                // The chain is built and its listener registered while holding the provider's
                // lock.
                synchronized (providerState.lock) {
                    // Starting from an already completed empty future makes the init task the
                    // first real step, run asynchronously on the main thread executor.
                    futures.FutureChain chain = futures.FutureChain.from(futures.CompletedFuture.EMPTY);
                    provider.InitTask initTask = new provider.InitTask(0, callback);
                    futures.FutureChain transformed = futures.FutureUtils.transformAsync(chain, new adapters.FunctionAdapter(26, initTask), TaskExecutors.mainThreadExecutor());
                    app.runtime.MultiRoleHolder multiRoleHolder = new app.runtime.MultiRoleHolder(1, applyIdentityContinuation, callback);
                    handlers.MainExecutor mainExecutor = TaskExecutors.mainThreadExecutor();
                    // When the transformed future settles, the listener on the main thread passes
                    // it to the holder that carries the completer and the settings.
                    transformed.addListener(new futures.ChainListener(0, transformed, multiRoleHolder), mainExecutor);
                }
                return "ProcessCameraProvider-initializeCameraX";
            default:
                // Default kind: provides the surface to the preview's current request on the main
                // thread, with the result forwarded to the completer.
                view.TexturePreview preview = (view.TexturePreview) b;
                Surface surface = (Surface) x;
                LogUtils.debug("TextureViewImpl", "Surface set on Preview.");
                preview.surfaceRequest.provideSurface(surface, TaskExecutors.mainThreadExecutor(), new processing.ResultForwarder(2, applyIdentityContinuation));
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // Turns a map from permission to granted flag into a single published result.
        permissions.PermissionController controller = (permissions.PermissionController) b;
        screens.BaseActivity activity = (screens.BaseActivity) x;
        Map result = (Map) o;
        controller.getClass();
        ResultChannel channel = controller.results;
        // An empty map is published as CANCELLED.
        if (result.isEmpty()) {
            channel.publish(permissions.Result.CANCELLED);
            return;
        }
        Iterable values = (Iterable) result.values();
        // The first false value decides between DENIED and DENIED_ALWAYS, using whether a
        // rationale should be shown for the map's first key.
        if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
            for (Boolean granted : (Iterable<Boolean>) values) {
                if (!granted) {
                    String permission = (String) collections.CollectionUtils.first((Iterable) result.keySet());
                    if (compat.ActivityHelper.shouldShowRationale(activity, permission)) {
                        channel.publish(permissions.Result.DENIED);
                        return;
                    }
                    channel.publish(permissions.Result.DENIED_ALWAYS);
                    return;
                }
            }
        }
        // Reached only when every value is true.
        channel.publish(permissions.Result.GRANTED);
    }

    @Override
    public boolean check() {
        // Does work only while the policy is unfinished: it refreshes the policy, clamps and
        // stores the window start, and schedules the target with a deadline of start plus window
        // length.
        RetryPolicy retryPolicy = (RetryPolicy) b;
        timing.TimeWindow updater = (timing.TimeWindow) x;
        if (!retryPolicy.finished) {
            retryPolicy.update();
            // clamp receives the elapsed time and the current start; its result becomes the new
            // start and the base of the deadline.
            long start = timing.TimeWindow.clamp(retryPolicy.elapsed, updater.start);
            updater.start = start;
            // A failed schedule marks the policy finished, so later calls return true without
            // doing anything.
            retryPolicy.finished = !retryPolicy.schedule(retryPolicy.target, start + updater.length);
        }
        return retryPolicy.finished;
    }

    @Override
    public void invoke() {
        // Hands the callback in x to the client in b through the static dispatch method.
        service.ServiceClient.dispatch((service.ServiceClient) b, (ServiceCallback) x);
        throw null;
    }

    @Override
    public Object create(p1_2 container) {
        // Kind 3 builds a library version entry from b's name and a value read from the app
        // context; any other kind runs a component factory inside a trace section.
        switch (a) {
            case 3:
                String name = (String) b;
                common.ValueExtractor extractor = (common.ValueExtractor) x;
                // The Context comes from the container passed in, not from the captured objects.
                Context context = (Context) container.a(Context.class);
                String value;
                // The extractor's kind picks the value: 3 target SDK, 4 minimum SDK, 5 device
                // type, anything else the installer package; each falls back to an empty string
                // when the data is missing.
                switch (extractor.kind) {
                    case 3:
                        {
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            if (applicationInfo != null) {
                                value = String.valueOf(applicationInfo.targetSdkVersion);
                                break;
                            }
                            value = "";
                            break;
                        }
                    case 4:
                        {
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            if (applicationInfo != null) {
                                value = String.valueOf(applicationInfo.minSdkVersion);
                                break;
                            }
                            value = "";
                            break;
                        }
                    case 5:
                        // Features are checked in a fixed order, so a device reporting both
                        // television and watch is labelled tv.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    default:
                        {
                            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                            if (installerPackageName != null) {
                                // The installer name is passed through safeValue before use; a
                                // null installer yields an empty value.
                                value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                                break;
                            }
                            value = "";
                            break;
                        }
                }
                // The name comes from b unchanged.
                return new library.version.LibraryVersion(name, value);
            default:
                String sectionName = (String) b;
                components.ComponentEntry entry = (components.ComponentEntry) x;
                try {
                    // The section is named by b; endSection in finally keeps begin and end calls
                    // balanced even when the factory throws.
                    Trace.beginSection(sectionName);
                    return entry.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object then(tasks.PendingTask task) {
        // Removes the key from b's lookup map while holding b's monitor, then passes the task
        // through unchanged so the next continuation still sees its outcome.
        i_2 deduplicator = (i_2) b;
        String key = (String) x;
        synchronized (deduplicator) {
            ((maps.LookupMap) deduplicator.b).remove(key);
            return task;
        }
    }

    /**
     * Runs whatever the outcome of the task, handing the intent in x to the service's a method.
     */
    @Override
    public void onComplete(tasks.PendingTask task) {
        ((FirebaseMessagingService) b).a((Intent) x);
    }

    @Override
    public boolean b(MenuItem item) {
        // Handles a bottom-navigation selection: known tabs record the tab name, send analytics,
        // navigate and clear their badge if one is set.
        MainActivity activity = (MainActivity) b;
        navigation.NavigationLifecycleObserver navigator = (navigation.NavigationLifecycleObserver) x;
        app.navigation2.MainActivityCompanion companion = MainActivity.Companion;
        item.getClass();
        // Tabs are matched by menu item id against each tab singleton.
        int itemId = item.getItemId();
        int homeId = app.tabs.HomeTab.INSTANCE.itemId;
        analytics.FeatureArea feature = analytics.FeatureArea.GENERAL;
        // Home, Notifications and Services also store the tab name as the selected tab in the
        // settings view model; Resource Explorer and Feed only set currentTabName, and Feed sends
        // only the interaction event.
        if (itemId == homeId) {
            activity.currentTabName = "Home";
            activity.getSettingsViewModel().selectedTab = activity.currentTabName;
            ((tracking.AnalyticsService) activity.getAnalytics()).trackEvent(new TrackEvent("ui_dash", 0, 6, null));
            ((tracking.AnalyticsService) activity.getAnalytics()).trackInteraction(analytics.AnalyticsEventFactory.create(analytics.AnalyticsEvents.Companion, ElementName.HOME_TAB, feature, "Bottom navigation", null, null, null, null, null, null, 504));
            ((tracking.AnalyticsService) activity.getAnalytics()).trackMetric(new PanoramaMetricData(30, "ui_dash", null, null));
            // getClass() fails fast on a null navigator before navigating.
            navigator.getClass();
            MenuItemHelper.navigate(item, navigator);
            // Clearing a badge removes the highlight from the menu item and resets the flag so it
            // is not cleared again.
            if (activity.getTabBadges().homeBadge) {
                app.tabs.ApplicationTab.Companion.getClass();
                tabs.TabItems.of(item).setHighlighted(false);
                activity.getTabBadges().homeBadge = false;
                return true;
            }
        } else if (itemId == app.tabs.NotificationsTab.INSTANCE.itemId) {
            activity.currentTabName = "Notifications";
            activity.getSettingsViewModel().selectedTab = activity.currentTabName;
            ((tracking.AnalyticsService) activity.getAnalytics()).trackEvent(new TrackEvent("ui_nc", 0, 6, null));
            ((tracking.AnalyticsService) activity.getAnalytics()).trackInteraction(analytics.AnalyticsEventFactory.create(analytics.AnalyticsEvents.Companion, ElementName.NOTIFICATIONS_TAB, feature, "Bottom navigation", null, null, null, null, null, null, 504));
            navigator.getClass();
            MenuItemHelper.navigate(item, navigator);
            // Notifications has no badge flag and returns right after navigating.
            return true;
        } else if (itemId == app.tabs.ServicesTab.INSTANCE.itemId) {
            activity.currentTabName = "Services";
            activity.getSettingsViewModel().selectedTab = activity.currentTabName;
            ((tracking.AnalyticsService) activity.getAnalytics()).trackEvent(new TrackEvent("ui_srv", 0, 6, null));
            ((tracking.AnalyticsService) activity.getAnalytics()).trackEvent(new TrackEvent("ui_srv_rt_t_tabbar", 0, 6, null));
            ((tracking.AnalyticsService) activity.getAnalytics()).trackInteraction(analytics.AnalyticsEventFactory.create(analytics.AnalyticsEvents.Companion, ElementName.SERVICES_TAB, feature, "Bottom navigation", null, null, null, null, null, null, 504));
            navigator.getClass();
            MenuItemHelper.navigate(item, navigator);
            if (activity.getTabBadges().servicesBadge) {
                app.tabs.ApplicationTab.Companion.getClass();
                tabs.TabItems.of(item).setHighlighted(false);
                activity.getTabBadges().servicesBadge = false;
                return true;
            }
        } else if (itemId == app.tabs.ResourceExplorerTab.INSTANCE.itemId) {
            activity.currentTabName = "Resource Explorer";
            ((tracking.AnalyticsService) activity.getAnalytics()).trackEvent(new TrackEvent("ui_re", 0, 6, null));
            ((tracking.AnalyticsService) activity.getAnalytics()).trackInteraction(analytics.AnalyticsEventFactory.create(analytics.AnalyticsEvents.Companion, ElementName.RESOURCE_EXPLORER_TAB, feature, "Bottom navigation", null, null, null, null, null, null, 504));
            navigator.getClass();
            MenuItemHelper.navigate(item, navigator);
            if (activity.getTabBadges().resourceExplorerBadge) {
                app.tabs.ApplicationTab.Companion.getClass();
                tabs.TabItems.of(item).setHighlighted(false);
                activity.getTabBadges().resourceExplorerBadge = false;
            }
        } else {
            // Any id not matched by a tab is left to navigation, and its result becomes the return
            // value.
            if (itemId != app.tabs.FeedTab.INSTANCE.itemId) {
                navigator.getClass();
                return MenuItemHelper.navigate(item, navigator);
            }
            activity.currentTabName = "FEED_TAB";
            ((tracking.AnalyticsService) activity.getAnalytics()).trackInteraction(analytics.AnalyticsEventFactory.create(analytics.AnalyticsEvents.Companion, ElementName.FEED_TAB, feature, "Bottom navigation", null, null, null, null, null, null, 504));
            navigator.getClass();
            MenuItemHelper.navigate(item, navigator);
            return true;
        }
        // Known tabs return true whatever navigate returned.
        return true;
    }

    @Override
    public async.FutureResult apply(Object o) {
        // Kind 20 releases the session and then the surface in x, returning the session's release
        // future.
        switch (a) {
            case 20:
                internal.SessionHandle session = (internal.SessionHandle) b;
                camerabase.SurfaceHandle releaser = (SurfaceProvider) x;
                Void unused = (Void) o;
                session.release();
                releaser.release();
                return session.getReleaseFuture();
            default:
                CaptureSessionBase captureSession = (CaptureSessionBase) b;
                ArrayList surfaceList = (ArrayList) x;
                List list = (List) o;
                LogUtils.debug("SyncCaptureSessionBase", "[" + captureSession + "] getSurface done with results: " + list);
                // Validates the surfaces gathered for a capture session: an empty list fails with
                // IllegalArgumentException, and any null entry fails with SurfaceClosedException.
                if (list.isEmpty()) {
                    return new futures.CompletedFuture(1, new IllegalArgumentException("Unable to open capture session without surfaces"));
                } else if (list.contains(null)) {
                    // The null's index picks the matching handle from x, e.g. results [s1, null]
                    // report the handle at index 1.
                    camerabase.SurfaceHandle closedSurface = (camerabase.SurfaceHandle) surfaceList.get(list.indexOf(null));
                    return new futures.CompletedFuture(1, new DeferrableSurface$SurfaceClosedException("Surface closed", closedSurface));
                } else {
                    // Only a non-empty list with no nulls succeeds and is passed on unchanged.
                    return futures.FutureUtils.successful(list);
                }
        }
    }

    @Override
    public Object execute() {
        // Kind 11 deletes the given event ids; any other kind records dropped-event counts per
        // key.
        switch (a) {
            case 11:
                scheduling.EventCleanupTask eventCleanupTask = (scheduling.EventCleanupTask) b;
                Iterable iterable = (Iterable) x;
                persistence.EventStore eventStore = eventCleanupTask.eventStore;
                eventStore.getClass();
                // An empty iterable skips the statement, so no DELETE with an empty id list is
                // compiled.
                if (iterable.iterator().hasNext()) {
                    // joinIds formats the ids that are appended after IN.
                    String statement = "DELETE FROM events WHERE _id in ".concat(persistence.EventStore.joinIds(iterable));
                    eventStore.getDatabase().compileStatement(statement).execute();
                }
                return null;
            default:
                scheduling.EventCleanupTask cleanupTask = (scheduling.EventCleanupTask) b;
                // Each map entry is a key with an Integer count, widened to long and recorded with
                // the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) x).entrySet()) {
                    persistence.EventStore metricsStore = cleanupTask.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDroppedEvents(count, logging.DropReason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    @Override
    public void onTransformationInfo(requests.TransformationInfo info) {
        // Chooses YUV input only when the camera supports it and the transformation info asks for
        // it; otherwise the default format is used.
        processing.SurfaceProcessor surfaceProcessor = (processing.SurfaceProcessor) b;
        opengl.InputFormat inputFormat;
        if (((SurfaceRequestHolder) x).camera.isYuvSupported() && info.yuvInput) {
            inputFormat = opengl.InputFormat.YUV;
        } else {
            inputFormat = opengl.InputFormat.DEFAULT;
        }
        ObserverOwner transformProcessor = surfaceProcessor.renderer;
        // The renderer must be initialized and the call must come from its GL thread before its
        // format is touched.
        opengl.GlChecks.checkInitialized((AtomicBoolean) transformProcessor.initialized, true);
        opengl.GlChecks.checkThread((Thread) transformProcessor.glThread);
        // The texture is rebound only when the format changes, so repeated identical infos do
        // nothing beyond the checks.
        if ((opengl.InputFormat) transformProcessor.inputFormat != inputFormat) {
            transformProcessor.inputFormat = inputFormat;
            transformProcessor.useTexture(transformProcessor.textureId);
        }
    }
}
