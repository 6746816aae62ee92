/*
 * Adapts one (kind, target) pair to many callback interfaces: most methods cast target to the type
 * they need and forward to it, and methods with several behaviours switch on kind to pick one.
 * Control enters through whichever interface method the caller holds. The only shared state is the
 * two final fields, which the constructor sets once. The longest path, send, posts a
 * gzip-compressed JSON log batch over HTTP and turns the reply into a status code, an optional
 * redirect URL and a wait time. The other paths create instances by reflection, open a database
 * helper, run a database cleanup or schedule uploads, release pending resources and pass window
 * insets on to observers.
 */
package app.dispatch4;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.p1_2;
import androidx.room.d0_2;

import app.coroutines2.LoadAction;

import app.auth.SettingsViewModel;

import app.event.ParsedSettings;

import app.closures.DispatchLambda;

import app.composable.DispatchingFunction1;

import app.dashboard.compose.DashboardLambda;

import app.scanner.BarcodeAnalyzer;

import app.signin4.Logger2;

import app.util.CoroutineLauncher;
import app.util.MenuItemHelper;

import app.support.TransportLog;

import analytics.PermissionState;

import access.MemberAccess;

import async.CompletionCallback;
import async.FailureCallback;
import async.PendingTask;
import async.SuccessCallback;

import checks.ArgumentChecker;

import collections.CollectionUtils;

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen;
import com.google.android.material.navigation.r_2;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.e0_2;
import com.google.firebase.messaging.g0_2;
import com.google.firebase.messaging.v_2;

import encoding.EncoderHolder;

import events.EventFilter;

import functional.Mapper;

import geometry.EdgeInsets;

import guard.GuardedWork;

import handles.CommitTracker;
import handles.HandleRegistration;
import handles.HandleSink;

import helpers.DatabaseOpenHelper;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.WindowInsetsSnapshot;

import insetsdispatch.InsetsDispatcher;
import insetsdispatch.InsetsObserver;

import instantiation.InstanceAllocator;
import instantiation.InstanceFactory;

import jobs.UploadScheduler;

import json.JsonEncoderSettings;
import json.JsonObjectWriter;

import kl.f_2;

import launcher.LaunchResultCallback;

import logging.LogBatch;
import logging.LogUploadResponse;

import mapping.MappedValue;
import mapping.SourceFactory;

import notifications.NavHeaderBinding;

import provider.ValueProvider;

import reactive.Source;

import reflection.ReflectionUtils;

import registry.ListenerRegistry;

import reporting.ErrorReporter;

import results.ResultCallback;
import results.ResultHolder;

import routing.RouteController;

import scaling.ScaleProvider;

import scheduling.EventCleanupTask;

import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;
import sqlite.StoreListener;

import state.ObservableValue;

import transform.Transformer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import xs.l;
import xs.p_2;

/** Shared callback implementation; {@code kind} selects which behaviour a shared method runs. */
public final class CallbackAdapter
        implements CompletionCallback,
        LaunchResultCallback,
        HandleSink,
        ResultCallback,
        OpenHelperFactory,
        InstanceFactory,
        GuardedWork,
        ValueProvider,
        InsetsListener,
        SuccessCallback,
        FailureCallback,
        Mapper,
        Transformer,
        r_2 {
    /**
     * Selector read by createInstance, onPermissionChanged, dispatch, run, onError and release;
     * the other methods ignore it. Any value not named by a switch falls to that switch's default
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the forwarded calls. Its runtime type must match what the called method casts it
     * to, or a ClassCastException is thrown.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance keeps one behaviour for its whole life.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Raises the tracker's pending count under its lock before processing, so the count already
     * includes this result by the time process receives it.
     */
    @Override
    public void onCommit(ResultHolder resultHolder) {
        CommitTracker tracker = (CommitTracker) this.target;
        synchronized (tracker.lock) {
            tracker.pendingCount++;
        }
        tracker.process(resultHolder);
    }

    /**
     * Delegates to the factory and casts its result to Source; a result of any other type throws
     * ClassCastException.
     */
    @Override
    public final Source apply(Object value) {
        return (Source) ((SourceFactory) this.target).invoke(value);
    }

    /**
     * Passes the selected menu item and the route controller to MenuItemHelper.selectDestination
     * and returns its boolean unchanged.
     */
    @Override
    public boolean b(MenuItem menuItem) {
        RouteController controller = (RouteController) this.target;
        return MenuItemHelper.selectDestination(menuItem, controller);
    }

    /**
     * Kind 13 treats target as a no-argument Constructor; any other kind treats it as a Class and
     * allocates it through InstanceAllocator.allocator.
     */
    @Override
    public final Object createInstance() {
        int currentKind = this.kind;
        Object receiver = this.target;
        switch (currentKind) {
            case 13:
                Constructor constructor = (Constructor) receiver;
                try {
                    // A null argument array means zero arguments for reflective constructor calls.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException(
                            "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The RuntimeException wraps the cause thrown by the constructor body rather
                    // than the InvocationTargetException wrapper, so callers see the real failure.
                    throw new RuntimeException(
                            "Failed to invoke constructor '"
                                    + ReflectionUtils.describe(constructor)
                                    + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    MemberAccess memberAccess = ReflectionUtils.memberAccess;
                    // Access failures are logged instead of thrown and the method returns null, so
                    // callers of kind 13 must handle a null instance.
                    Logger2.error(
                            "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain"
                                    + " ReflectionAccessFilter features require Java >= 9 to work"
                                    + " correctly. If you are not using ReflectionAccessFilter,"
                                    + " report this to the Gson maintainers.",
                            e);
                    return null;
                }
            default:
                Class cls = (Class) receiver;
                try {
                    return InstanceAllocator.allocator.allocate(cls);
                } catch (Exception e) {
                    // Any allocation failure, checked or unchecked, becomes a RuntimeException
                    // whose message names the class.
                    throw new RuntimeException(
                            "Unable to create instance of "
                                    + cls
                                    + ". Registering an InstanceCreator or a TypeAdapter for this"
                                    + " type, or adding a no-args constructor may fix this"
                                    + " problem.",
                            e);
                }
        }
    }

    /**
     * Kind 7 passes result to the function held as the ObservableValue's current value; any other
     * kind reads result as a Boolean permission grant for the notifications empty screen.
     */
    @Override
    public final void onPermissionChanged(Object result) {
        int currentKind = this.kind;
        Object receiver = this.target;
        switch (currentKind) {
            case 7:
                ((l) ((ObservableValue) receiver).getValue()).invoke(result);
                break;
            default:
                // Unboxing throws NullPointerException if result is null and ClassCastException if
                // it is not a Boolean.
                boolean granted = ((Boolean) result).booleanValue();
                NotificationsCenterEmptyScreen notificationsCenterEmptyScreen =
                        (NotificationsCenterEmptyScreen) receiver;
                if (granted) {
                    // On a grant the screen is flagged pending, a LoadAction carrying the allow
                    // event string is launched through CoroutineLauncher, and the state is
                    // reported as ENABLED.
                    notificationsCenterEmptyScreen.permissionPending = true;
                    SettingsViewModel viewModel = notificationsCenterEmptyScreen.getViewModel();
                    CoroutineLauncher.launch(
                            i1_2.h(viewModel), null, null,
                            new LoadAction(viewModel, "pn_android_y_allow", null, 1), 3);
                    notificationsCenterEmptyScreen
                            .getViewModel()
                            .reportNotificationState(PermissionState.ENABLED);
                } else {
                    NavHeaderBinding navHeaderBinding =
                            NotificationsCenterEmptyScreen.Companion;
                    // The denied branch mirrors the granted one with the other event string and
                    // DISABLED, but leaves permissionPending unchanged.
                    SettingsViewModel viewModel = notificationsCenterEmptyScreen.getViewModel();
                    CoroutineLauncher.launch(
                            i1_2.h(viewModel), null, null,
                            new LoadAction(viewModel, "pn_android_n_allow", null, 1), 3);
                    notificationsCenterEmptyScreen
                            .getViewModel()
                            .reportNotificationState(PermissionState.DISABLED);
                }
                break;
        }
    }

    /**
     * Only a non-null, non-empty name yields a DatabaseOpenHelper; the two true flags go to its
     * constructor unchanged.
     */
    @Override
    public final StoreListener createOpenHelper(OpenHelperConfiguration configuration) {
        Context context = (Context) this.target;
        String name = (String) configuration.name;
        d0_2 callback = (d0_2) configuration.callback;
        if (name != null && name.length() != 0) {
            return new DatabaseOpenHelper(context, name, callback, true, true);
        }
        // A null or empty name goes to ArgumentChecker.fail; null is returned only if fail returns
        // normally.
        ArgumentChecker.fail(
                "Must set a non-null database name to a configuration that uses the no backup"
                        + " directory.");
        return null;
    }

    @Override
    public final void dispatch(Object value) {
        // Both branches make the same DispatchingFunction1 call, so kind does not change the
        // outcome here.
        switch (this.kind) {
            case 21:
                ((DispatchingFunction1) this.target).invoke(value);
                break;
            default:
                ((DispatchingFunction1) this.target).invoke(value);
                break;
        }
    }

    @Override
    public Object getValue2(p1_2 owner) {
        // Returns target itself, whatever owner is passed.
        return this.target;
    }

    @Override
    public void forward(HandleRegistration registration) {
        ((HandleSink) this.target).forward(registration);
    }

    /**
     * request.first is the URL, second is the LogBatch body and third is an optional API key.
     * Connection and host-lookup failures map to status 500, and encoding or other write-side
     * IOExceptions map to 400. Once a reply arrives, redirects carry the Location URL, other
     * non-200 codes return bare, and 200 parses the body for the next wait time.
     */
    public getTooltipSerializer send(ParsedSettings request) throws IOException {
        CheckSessionContinuation backend = (CheckSessionContinuation) this.target;
        URL url = (URL) request.first;
        String tag = "TRuntime." + "CctTransportBackend";
        // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled for this
        // tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", new Object[] {url}));
        }
        HttpURLConnection httpURLConnection =
                (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms and the read timeout comes from the backend.
        // Redirects are not followed automatically, so send can hand a redirect back to its
        // caller.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty(
                "User-Agent", "datatransport/3.1.9 android/");
        // The request body is gzip-compressed JSON and a gzip reply is accepted; the read side
        // checks Content-Encoding before decompressing.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // A write error is rethrown after the gzip and raw streams are closed, with close failures
        // attached as suppressed, so the catches below still classify the original exception.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    EncoderHolder encoderHolder = backend.encoderHolder;
                    LogBatch logBatch = (LogBatch) request.second;
                    BufferedWriter bufferedWriter =
                            new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    JsonEncoderSettings encoderSettings = (JsonEncoderSettings) encoderHolder.settings;
                    JsonObjectWriter objectWriter =
                            new JsonObjectWriter(
                                    bufferedWriter,
                                    encoderSettings.objectEncoders,
                                    encoderSettings.valueEncoders,
                                    encoderSettings.fallbackEncoder,
                                    encoderSettings.ignoreNullValues);
                    // add serialises the batch, finish completes the JSON, and flush pushes the
                    // buffered text into the gzip stream; closing that stream afterwards writes
                    // the gzip trailer.
                    objectWriter.add(logBatch);
                    objectWriter.finish();
                    objectWriter.jsonWriter.flush();
                } catch (Throwable writeError) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gZIPOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new getTooltipSerializer(500, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new getTooltipSerializer(400, null, 0L);
        }
        // Reading the status waits for the server's reply to the body already written.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = "TRuntime." + "CctTransportBackend";
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", new Object[] {Integer.valueOf(responseCode)}));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects; for example, a 302 returns (302, URL parsed
        // from Location, 0).
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new getTooltipSerializer(responseCode, new URL(headerField), 0L);
        }
        // Any other non-200 code, such as 429 or 503, returns with no URL and a zero wait.
        if (responseCode != 200) {
            return new getTooltipSerializer(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        getTooltipSerializer response;
        try {
            // The reply is decompressed only when the server labels it gzip, because
            // Accept-Encoding asks for gzip but does not guarantee it.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                    ? new GZIPInputStream(inputStream)
                    : inputStream;
            try {
                // Only nextRequestWaitMillis is kept from the parsed reply; for example, a parsed
                // wait of 60000 gives (200, null, 60000).
                long nextRequestWaitMillis =
                        LogUploadResponse.parse(new BufferedReader(new InputStreamReader(gZIPInputStream)))
                                .nextRequestWaitMillis;
                response = new getTooltipSerializer(responseCode, null, nextRequestWaitMillis);
            } catch (Throwable readError) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                    }
                }
                throw readError;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable streamError) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                    streamError.addSuppressed(closeError);
                }
            }
            throw streamError;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }

    /**
     * Replaces ListenerRegistry.listeners with the result of CollectionUtils.appended while
     * holding ListenerRegistry.lock, so two concurrent registrations cannot both read the same old
     * list and lose one listener.
     */
    public final void register() {
        p_2 listener = (p_2) this.target;
        synchronized (ListenerRegistry.lock) {
            ListenerRegistry.listeners = CollectionUtils.appended((List) ListenerRegistry.listeners, listener);
        }
    }

    /**
     * Multiplies value by the provider's factor; for example, a factor of 2.0 turns 12 into 24.
     */
    public float scaleBy(float value) {
        return ((ScaleProvider) this.target).scale.getFactor() * value;
    }

    /**
     * Kind 16 clears dropped-event rows and updates last_metrics_upload_ms in one transaction; any
     * other kind schedules an upload for each EventFilter the store returns.
     */
    @Override
    public final Object run() {
        switch (this.kind) {
            case 16:
                EventCleanupTask eventCleanupTask = (EventCleanupTask) this.target;
                f_2 eventStore = eventCleanupTask.eventStore;
                SQLiteDatabase database = eventStore.k();
                // The delete and the update commit together only if setTransactionSuccessful is
                // reached; an exception in either statement leaves endTransaction to roll both
                // back.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The number returned by eventStore.b.b() is concatenated into the SQL text
                    // rather than bound as an argument.
                    database.compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms="
                                            + eventStore.b.b())
                            .execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                v_2 holder = (v_2) this.target;
                f_2 store = (f_2) holder.x;
                // store.u receives a new ErrorReporter(12) and its result is cast to an Iterable
                // of EventFilter; an empty result schedules nothing.
                Iterable<EventFilter> iterable =
                        (Iterable) store.u(new ErrorReporter(12));
                for (EventFilter eventFilter : iterable) {
                    UploadScheduler uploadScheduler = (UploadScheduler) holder.y;
                    // Every filter is passed to the same scheduler with the arguments 1 and false.
                    uploadScheduler.schedule(eventFilter, 1, false);
                }
                return null;
        }
    }

    /**
     * Kind 22 passes the exception as the second argument to the dashboard lambda, with null
     * first; any other kind hands it to the BarcodeAnalyzer's resources function.
     */
    @Override
    public final void onError(Exception exception) {
        switch (this.kind) {
            case 22:
                ((DashboardLambda) this.target).invoke(null, exception);
                break;
            default:
                ((BarcodeAnalyzer) this.target).resources.invoke(exception);
                break;
        }
    }

    /**
     * Picks what to release by kind: 3 passes the intent to e0_2.c, 4 calls d(null) on the
     * target's b field, 5 cancels the future without interrupting a running task, and any other
     * kind closes a HandleRegistration. The task argument is never read.
     */
    @Override
    public void release(PendingTask task) {
        switch (this.kind) {
            case 3:
                e0_2.c((Intent) this.target);
                break;
            case 4:
                ((g0_2) this.target).b.d(null);
                break;
            case 5:
                ((ScheduledFuture) this.target).cancel(false);
                break;
            default:
                HandleRegistration registration = (HandleRegistration) this.target;
                registration.close();
                break;
        }
    }

    /**
     * Combines two inset types through EdgeInsets.max, both with and without visibility, and
     * notifies observers only when either result differs from what the dispatcher last stored.
     */
    @Override
    public WindowInsetsSnapshot onApplyWindowInsets(View view, WindowInsetsSnapshot windowInsets) {
        InsetsDispatcher dispatcher = (InsetsDispatcher) this.target;
        ArrayList observers = dispatcher.observers;
        InsetsImpl impl = windowInsets.impl;
        EdgeInsets insets = EdgeInsets.max(impl.getInsets(519), impl.getInsets(64));
        EdgeInsets ignoringVisibility =
                EdgeInsets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        if (!insets.equals(dispatcher.insets) || !ignoringVisibility.equals(dispatcher.ignoringVisibilityInsets)) {
            // The new values are stored before the loop, so a repeat call with equal insets does
            // nothing.
            dispatcher.insets = insets;
            dispatcher.ignoringVisibilityInsets = ignoringVisibility;
            // Observers are visited from last to first, each receiving both values before its
            // onInsetsChanged runs. Walking backwards means an observer that removes itself during
            // the callback does not cause the next one to be skipped.
            for (int index = observers.size() - 1; index >= 0; index--) {
                InsetsObserver observer = (InsetsObserver) observers.get(index);
                observer.insets = insets;
                observer.ignoringVisibilityInsets = ignoringVisibility;
                observer.onInsetsChanged();
            }
        }
        // The insets object is returned as received.
        return windowInsets;
    }

    /**
     * Invokes the lambda and casts its result to MappedValue; a result of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object convert(Object value) {
        return (MappedValue) ((DispatchLambda) this.target).invoke(value);
    }
}
