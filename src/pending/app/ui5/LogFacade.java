/*
 * Serves many unrelated callback roles from one class: each constructor fixes an integer type and
 * a delegate, and most methods cast the delegate to the object their role needs, so a facade can
 * only answer the calls matching how it was built and others fail with ClassCastException. The
 * static broadcast helpers fan a call out over every facade in Logger2.facades, and setThreadTag
 * writes into each facade's thread-local delegate. Other methods forward to toolbars, binder
 * services, camera preview views, content-info builders, futures, swipe behaviour and event
 * tracking.
 */
package app.ui5;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Rational;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.runtime.d_2;
import androidx.lifecycle.k_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.internal.zab;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.m_2;

import app.camera.AlarmDetailsComponent;
import app.camera.ComposerUpdater;

import app.altano.TaggedHolder;

import app.util.LogUtils;

import app.core.EntrySetView;

import app.annotations.ClickableAnnotation;

import work.scheduling.ThreadChecks;

import app.support.SegmentationLimits;
import app.support.StateChecks;

import app.futures.Alignment;
import app.futures.Completer;

import app.views.ContentBuilder;
import app.views.ContentPayload;
import app.views.Unit;
import app.views.ViewPropertyStore;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.factory.InstanceFactory;

import app.actionbar.StringAnnotation;

import app.accessibility.ActionRecord;
import app.accessibility.ResultCallback;
import app.accessibility.ViewStateAdapter;

import app.completion.CompletionSource;
import app.completion.DeleteIdentityContinuation;

import app.menu.ContentBinding;
import app.menu.MenuBuilder;

import app.nav.NavHeaderBinding;

import app.preview.ApplyIdentityContinuation;
import app.preview.ComposableLambdaBody;
import app.preview.DeleteRequestContinuation;
import app.preview.PreviewStrategy;
import app.preview.PreviewSurface;
import app.preview.ViewportHolder;

import app.events.ContextHandle;
import app.events.EventTracker;

import app.misc.ArrayUtils;
import app.misc.MultiInterfaceDelegate;

import app.stream.ChannelInputStream;

import app.tasks.FutureChain;
import app.tasks.ListFuture;

import app.logging.Logger2;

import app.context.MainExecutors;

import app.compat.ContentInfoHelper;

import app.appcontext.AppContextHolder;

import app.binder.BinderProxy;
import app.binder.ParcelWriter;

import app.surface.SurfaceListener;

import app.text.TextCharsets;

import app.content.ContentInfoWrapper;

import app.service.ServiceClient;
import app.service.ServiceHolder;

import app.io.StreamReader;

public class LogFacade implements InstanceFactory, Alignment, ContentBuilder, ContentBinding, DeleteIdentityContinuation, ClickableAnnotation, ResultCallback, NavHeaderBinding, AlarmDetailsComponent {
    public final int type;
    /**
     * Role-specific target; the int-only constructor leaves it null for every type except 9, 13,
     * 15 and 24.
     */
    public Object delegate;

    public LogFacade(int i) {
        this.type = i;
        switch (i) {
            case 9:
                this.delegate = new ViewStateAdapter(this);
                return;
            case 13:
                this.delegate = d_2.j(false);
                return;
            case 15:
                this.delegate = new Region();
                return;
            case 24:
                // Type 24 gives the facade its own ThreadLocal, the kind of delegate setThreadTag
                // writes to.
                this.delegate = new ThreadLocal();
                return;
            default:
                return;
        }
    }

    /**
     * Each facade in Logger2.facades gets its own copy of the arguments, so no receiver shares the
     * caller's array; getClass() throws NullPointerException on a null entry, ending the loop.
     */
    public static void broadcastEvent(Object... objArr) {
        for (LogFacade logFacade : Logger2.facades) {
            Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
            logFacade.getClass();
            logFacade.broadcastEvent(objArrCopyOf);
        }
    }

    public static void broadcastReset() {
        for (LogFacade logFacade : Logger2.facades) {
            logFacade.getClass();
            logFacade.broadcastReset();
        }
    }

    public static void broadcastLog(Object... objArr) {
        for (LogFacade logFacade : Logger2.facades) {
            Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
            logFacade.getClass();
            logFacade.broadcastLog(objArrCopyOf);
        }
    }

    public static void broadcastStart(Object... objArr) {
        for (LogFacade logFacade : Logger2.facades) {
            Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
            logFacade.getClass();
            logFacade.broadcastStart(objArrCopyOf);
        }
    }

    public static void broadcastStop() {
        for (LogFacade logFacade : Logger2.facades) {
            logFacade.getClass();
            logFacade.broadcastStop();
        }
    }

    public static void broadcastRetry(Object... objArr) {
        for (LogFacade logFacade : Logger2.facades) {
            Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
            logFacade.getClass();
            logFacade.broadcastRetry(objArrCopyOf);
        }
    }

    public static void broadcastClear() {
        for (LogFacade logFacade : Logger2.facades) {
            logFacade.getClass();
            logFacade.broadcastClear();
        }
    }

    public static void broadcastUpdate(Object... objArr) {
        for (LogFacade logFacade : Logger2.facades) {
            Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
            logFacade.getClass();
            logFacade.broadcastUpdate(objArrCopyOf);
        }
    }

    public static void broadcastSync(Object... objArr) {
        for (LogFacade logFacade : Logger2.facades) {
            Object[] objArrCopyOf = Arrays.copyOf(objArr, objArr.length);
            logFacade.getClass();
            logFacade.broadcastSync(objArrCopyOf);
        }
    }

    @Override
    public void onPanelClosed(MenuBuilder menuBuilder) {
        // The delegate expected here wraps a toolbar and a window callback.
        StringAnnotation stringAnnotation = (StringAnnotation) this.delegate;
        // With the toolbar menu open the close is forwarded with feature id 108; otherwise the
        // menu is reported opened only if the callback agrees to prepare panel 0.
        if (stringAnnotation.toolbarWrapper.toolbar.isMenuOpen()) {
            stringAnnotation.windowCallback.onPanelClosed(108, menuBuilder);
        } else if (stringAnnotation.windowCallback.onPreparePanel(0, null, menuBuilder)) {
            stringAnnotation.windowCallback.onMenuOpened(108, menuBuilder);
        }
    }

    @Override
    public float computeOffset(float f, float f2) {
        // Always returns 0, so no offset is applied whatever the inputs.
        return 0.0f;
    }

    /**
     * obj is a ServiceHolder whose service is used as a binder proxy, obj2 the CompletionSource to
     * complete, and the delegate the zab parcelable sent across.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            CompletionSource completionSource = (CompletionSource) obj2;
            BinderProxy binderProxy = (ServiceClient) ((ServiceHolder) obj).getService();
            zab zabVar = (zab) this.delegate;
            Parcel parcelD = binderProxy.obtainData();
            ParcelWriter.writeParcelable(parcelD, zabVar);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY with no reply parcel, so the call returns without
                // waiting for the remote side; the finally block recycles the data parcel even
                // when transact throws.
                binderProxy.remote.transact(1, parcelD, null, 1);
            } finally {
                parcelD.recycle();
            }
            // The source completes with null only after transact returned; any throwable
            // propagates instead.
            completionSource.setResult(null);
        } catch (Throwable th) {
            // Returning sneakyThrow's result lets the throw statement compile while checked
            // exceptions such as RemoteException escape undeclared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onSurfaceRequested(ComposerUpdater composerUpdater) {
        // Off the main thread the whole request is reposted to the main executor of the preview's
        // context and handled there, so everything below runs on the main thread.
        if (!ThreadChecks.isMainThread()) {
            MainExecutors.forContext(((ApplyIdentityContinuation) this.delegate).getContext()).execute(new k_2(29, this, composerUpdater));
            return;
        }
        LogUtils.debug("PreviewView", "Surface requested by Preview.");
        EntrySetView entrySetViewD = composerUpdater.camera;
        ((ApplyIdentityContinuation) this.delegate).cameraInfo = entrySetViewD.getCameraInfo();
        ViewportHolder viewportHolder = ((ApplyIdentityContinuation) this.delegate).viewport;
        Rect rect = entrySetViewD.getControl().getSensorRect();
        viewportHolder.getClass();
        new Rational(rect.width(), rect.height());
        // The crop rectangle is written under the viewport holder's lock, so readers locking the
        // same holder see a complete update.
        synchronized (viewportHolder) {
            viewportHolder.cropRect = rect;
        }
        composerUpdater.setInfoListener(MainExecutors.forContext(((ApplyIdentityContinuation) this.delegate).getContext()), new m_2(this, entrySetViewD, composerUpdater, 8));
        DeleteRequestContinuation deleteRequestContinuation = ((ApplyIdentityContinuation) this.delegate).mode;
        PreviewStrategy previewStrategy = ((ApplyIdentityContinuation) this.delegate).implementation;
        // An existing ComposableLambdaBody is kept only when no alternate surface is needed;
        // otherwise a PreviewSurface is installed when needsAlternateSurface holds, or a new
        // ComposableLambdaBody is built.
        if (!(previewStrategy instanceof ComposableLambdaBody) || ApplyIdentityContinuation.needsAlternateSurface(composerUpdater, deleteRequestContinuation)) {
            ApplyIdentityContinuation preview = (ApplyIdentityContinuation) this.delegate;
            if (ApplyIdentityContinuation.needsAlternateSurface(composerUpdater, preview.mode)) {
                PreviewSurface previewSurface = new PreviewSurface(preview, preview.transform);
                previewSurface.detached = false;
                // The new surface starts with an empty frame completer reference.
                previewSurface.frameCompleter = new AtomicReference<>();
                preview.implementation = previewSurface;
            } else {
                preview.implementation = new ComposableLambdaBody(preview, preview.transform);
            }
        }
        // The listener is stored in activeObserver and registered on the camera state before the
        // implementation starts.
        SurfaceListener surfaceListener = new SurfaceListener(entrySetViewD.getCameraInfo(), ((ApplyIdentityContinuation) this.delegate).streamState, ((ApplyIdentityContinuation) this.delegate).implementation);
        ((ApplyIdentityContinuation) this.delegate).activeObserver.set(surfaceListener);
        entrySetViewD.getState().addObserver(MainExecutors.forContext(((ApplyIdentityContinuation) this.delegate).getContext()), surfaceListener);
        ((ApplyIdentityContinuation) this.delegate).implementation.start(composerUpdater, new m_2(this, surfaceListener, entrySetViewD, 9));
        ApplyIdentityContinuation applyIdentityContinuation = (ApplyIdentityContinuation) this.delegate;
        // indexOfChild returning -1 means the overlay is not yet a child, so repeated surface
        // requests add it only once.
        if (applyIdentityContinuation.indexOfChild(applyIdentityContinuation.overlay) == -1) {
            applyIdentityContinuation.addView(applyIdentityContinuation.overlay);
        }
    }

    @Override
    public ContentPayload build() {
        // Valid only for type 5, whose delegate is the ContentInfo.Builder made from clip data;
        // setLinkUri, setFlags and setExtras change that same builder, and ContentInfo needs API
        // 31.
        return new ContentPayload(new ContentInfoWrapper(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public Object attachCompleter(Completer completer) {
        // Type 3 attaches to a FutureChain, any other type to a ListFuture; a second attach fails
        // the checkState because the completer is already set. The returned string serves as a
        // label for the future.
        switch (this.type) {
            case 3:
                FutureChain futureChain = (FutureChain) this.delegate;
                StateChecks.checkState("The result can only set once!", futureChain.completer == null);
                futureChain.completer = completer;
                return "FutureChain[" + futureChain + "]";
            default:
                ListFuture listFuture = (ListFuture) this.delegate;
                StateChecks.checkState("The result can only set once!", listFuture.completer == null);
                listFuture.completer = completer;
                return "ListFuture[" + this + "]";
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, i);
    }

    /**
     * The delegate is a type-11 facade whose own delegate is the CompletionSource; the success
     * value is ignored and the task just completes.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CompletionSource) ((LogFacade) this.delegate).delegate).task.complete();
    }

    @Override
    public float applyScale(float f) {
        return ((TaggedHolder) this.delegate).snapDistance(f);
    }

    public void onResult(int i, ActionRecord actionRecord, String str, Bundle bundle) {
    }

    public ActionRecord findRecord(int i) {
        return null;
    }

    @Override
    public boolean swipeDismiss(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        // If the behaviour's w check fails the view is left untouched and false is reported.
        if (!swipeDismissBehavior.w(view)) {
            return false;
        }
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean rtl = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.y;
        // Offsets by a full view width: leftwards when y is 0 in a right-to-left layout or 1 in
        // left-to-right, rightwards otherwise; e.g. a 300 px view with y 1 in LTR moves by -300.
        int width = ((i == 0 && rtl) || (i == 1 && !rtl)) ? -view.getWidth() : view.getWidth();
        WeakHashMap weakHashMap = ViewPropertyStore.propertyMap;
        view.offsetLeftAndRight(width);
        view.setAlpha(0.0f);
        return true;
    }

    public ActionRecord findPage(int i) {
        return null;
    }

    /**
     * Reports every action as not performed; findRecord and findPage likewise return null.
     */
    public boolean performAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public void recordEvent(String str, Map map) {
        // Holds the tracker core's lock across logging, truncation and recording, so concurrent
        // events are recorded one at a time.
        synchronized (((EventTracker) this.delegate).core) {
            ((EventTracker) this.delegate).logger.getClass();
            ContextHandle.log("[Events] Calling recordEvent: [" + str + "]");
            // A null map skips truncation and reaches the recorder as null; a non-null map is cut
            // to the configured maxValues limit before recording.
            if (map != null) {
                SegmentationLimits.truncate(map, (Integer) ((EventTracker) this.delegate).core.config.limits.maxValues, "[Events] recordEvent,", ((EventTracker) this.delegate).logger);
            }
            ((EventTracker) this.delegate).recorder.record(str, map, 0.0d, null, null);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    public void setThreadTag(String str) {
        // Sets the tag on every registered facade's ThreadLocal, so each tag is seen only by the
        // calling thread.
        for (LogFacade logFacade : Logger2.facades) {
            ((ThreadLocal) logFacade.delegate).set(str);
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return false;
    }

    @Override
    public Object create() {
        // Reads the context from an AppContextHolder held by the MultiInterfaceDelegate delegate
        // and builds a new ArrayUtils on each call.
        Context context = ((AppContextHolder) ((MultiInterfaceDelegate) this.delegate).holder).context;
        return new ArrayUtils(context);
    }

    public LogFacade(MultiInterfaceDelegate multiInterfaceDelegate, LogFacade logFacade) {
        this.type = 11;
        this.delegate = logFacade;
        // The MultiInterfaceDelegate is only null-checked, not kept; the facade delegates to
        // logFacade.
        Objects.requireNonNull(multiInterfaceDelegate);
    }

    public LogFacade(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    public LogFacade(WorkDatabase workDatabase) {
        this.type = 16;
        // A null database throws NullPointerException before it is stored.
        workDatabase.getClass();
        this.delegate = workDatabase;
    }

    public LogFacade(View view) {
        this.type = 6;
        // API 30 and up wraps the view in a Unit, older releases in a MultiInterfaceDelegate.
        if (Build.VERSION.SDK_INT >= 30) {
            Unit unit = new Unit(view);
            unit.view = view;
            this.delegate = unit;
        } else {
            this.delegate = new MultiInterfaceDelegate(view);
        }
    }

    public LogFacade(ChannelInputStream channelInputStream) {
        this.type = 23;
        // Reads the channel stream as text in TextCharsets.defaultCharset.
        this.delegate = new StreamReader(channelInputStream, TextCharsets.defaultCharset);
    }

    public LogFacade(ClipData clipData, int i) {
        this.type = 5;
        this.delegate = ContentInfoHelper.createBuilder(clipData, i);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged and no
        // ClassCastException occurs.
        throw (T) thrown;
    }
}
