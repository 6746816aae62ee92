/*
 * Wraps one payload object behind many unrelated interfaces, with kind recording which constructor
 * or switch branch chose it. Each method casts payload to the type it needs and forwards to it, so
 * only methods matching the payload's type can be called; others fail with ClassCastException. The
 * groups cover an image source and its planes, RecyclerView child edges, a depth-sorted node set,
 * decay physics, window inset dispatch, keyframe segments, a long list and a thread pool.
 */
package library.version;

import quirks.ServiceLocator;
import reader.ApplyIdentityContinuation;
import app.closures.ActionDispatcher;
import app.closures.AlarmStatusComponent;
import app.closures.FlingConstants;
import app.closures.Spline;
import app.closures.StatisticComponentFactory;
import app.misc.ContextServiceFactory;
import app.misc.MultiInterfaceDelegate;
import app.tasks.TaskCallback;
import app.ui.actions.ComposableLambdaBody;
import app.ui.actions.FloatAnimationSpec;
import app.ui.actions.FloatTimeline;
import app.ui.actions.Segment;
import app.ui.actions2.LabelCatalog;
import android.content.Context;
import android.graphics.Rect;
import android.media.Image;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.f1_2;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.e_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.i2;
import androidx.viewpager2.widget.ViewPager2;

import builtins.HandlerFactory;
import app.util.LifecycleEffects;

import tracking.DecayCurve;
import tracking.FlingTracker;
import holders.ContextHolder;
import text.TextViewHelper;

import diagnostics.DiagnosticLog;
import units.Dpi;
import units.VelocityUnits;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.g_2;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.f_2;
import com.google.firebase.messaging.v_2;

import camera.ImageProxy;
import camera.PanelRenderer;

import curves.Curve;
import curves.NoOpCurve;
import curves.ScaleSource;
import curves.ScaledCurve;

import labels.LabelIndex;

import capture.ImageFormat;
import capture.QuirkProvider;
import capture.ResultCallback;
import capture.ResultHolder;

import app.crypto.AlgorithmLookup;
import app.crypto.ProviderInstanceFactory;

import callbacks.Observer;
import errors.ErrorReporter;

import insets.OnApplyWindowInsetsListener;
import insets.ViewPropertyStore;
import insets.WindowInsetsCompat;

import resources.Disposable;

import arrays.ArrayUtils;

import images.ImageHolder;
import accessibility.ViewCallbacks;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ui.util.DepthComparator;
import ui.util.DepthSortedSet;
import ui.util.LayoutNodeHost;

import primitives.LongList;

import drawing.Scrim;

import threads.NamedThreadFactory;

public class Builder implements FloatTimeline, f1_2, OnApplyWindowInsetsListener, i2, ViewCallbacks, ComposableLambdaBody, TaskCallback, ResultHolder, Observer, AlgorithmLookup, Disposable {
    public final int kind;
    public Object payload;
    public static volatile Builder instance;

    /**
     * Chooses the payload from kind alone: kinds 8, 12, 18, 24 and 27 get a quirk lookup, a
     * FlingTracker, a LinkedHashSet, a DepthSortedSet and a main-looper handler; kind 25 leaves
     * payload null; every other kind gets a HashSet, the form LibraryVersionInfo locks and copies.
     */
    public Builder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                payload = (SmallDisplaySizeQuirk) ServiceLocator.quirks.get(SmallDisplaySizeQuirk.class);
                return;
            case 12:
                payload = new FlingTracker();
                return;
            case 18:
                payload = new LinkedHashSet<>();
                return;
            case 24:
                payload = new DepthSortedSet(DepthComparator.instance);
                return;
            case 25:
                // Methods that call into payload throw NullPointerException for this kind.
                return;
            case 27:
                payload = HandlerFactory.create(Looper.getMainLooper());
                return;
            default:
                payload = new HashSet<>();
                return;
        }
    }

    /**
     * From here to resetState, methods forward to payload as an ApplyIdentityContinuation, except
     * getPixelStride, getPlaneBuffer and getRowStride, which need an Image.Plane payload instead.
     */
    @Override
    public int getFrameCount() {
        return ((ApplyIdentityContinuation) payload).getFrameCount();
    }
    @Override
    public int getFormat() {
        return ((ApplyIdentityContinuation) payload).getFormat();
    }
    @Override
    public int getHeight() {
        return ((ApplyIdentityContinuation) payload).getHeight();
    }
    public int getPixelStride() {
        return ((Image.Plane) payload).getPixelStride();
    }
    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) payload).getBuffer();
    }
    public int getRowStride() {
        return ((Image.Plane) payload).getRowStride();
    }
    @Override
    public int getWidth() {
        return ((ApplyIdentityContinuation) payload).getWidth();
    }
    @Override
    public void close() {
        ((ApplyIdentityContinuation) payload).close();
    }
    @Override
    public Surface getSurface() {
        return ((ApplyIdentityContinuation) payload).getSurface();
    }
    @Override
    public ImageProxy getCurrentImage() {
        // Both image getters pass the result through wrapImageProxy, so a null image stays null.
        return wrapImageProxy(((ApplyIdentityContinuation) payload).getCurrentImage());
    }
    @Override
    public ImageProxy getNextImage() {
        return wrapImageProxy(((ApplyIdentityContinuation) payload).getNextImage());
    }
    @Override
    public void resetState() {
        ((ApplyIdentityContinuation) payload).resetState();
    }
    public static PanelRenderer wrapImageProxy(ImageProxy imageProxy) {
        if (imageProxy == null) {
            return null;
        }
        // Wraps the proxy with a Size from its own width and height and an ImageHolder built from
        // its timestamp with the default format.
        return new PanelRenderer(imageProxy, new Size(imageProxy.getWidth(), imageProxy.getHeight()), new ImageHolder(new FlingTracker(null, ImageFormat.DEFAULT, imageProxy.getImageInfo().getTimestamp())));
    }
    @Override
    public void addListener(ResultCallback imageReaderListener, Executor executor) {
        ((ApplyIdentityContinuation) this.payload).addListener(new f_2(7, this, imageReaderListener), executor);
    }
    @Override
    public void closeWithError(Throwable th) {
        // The throwable argument is not used; payload is closed as an ImageProxy, and anything
        // close throws is rethrown unchanged, even a checked exception.
        try {
            ((ImageProxy) payload).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public void onSuccess(Object result) {
    }
    @Override
    public int C() {
        androidx.recyclerview.widget.f1_2 layoutManager = (androidx.recyclerview.widget.f1_2) payload;
        return layoutManager.n - layoutManager.E();
    }
    public boolean removeNode(LayoutNodeHost layoutNodeHost) {
        // An unattached node only produces a warning; the removal still runs and its result is
        // returned.
        if (!layoutNodeHost.isAttached()) {
            DiagnosticLog.warn("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) payload).remove(layoutNodeHost);
    }
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) payload;
        View childAt = recyclerView.getChildAt(i);
        // getChildAt gives null when there is no child at i, and then only removeViewAt runs;
        // otherwise the child is first passed to the RecyclerView's r and its animation is
        // cleared.
        if (childAt != null) {
            recyclerView.r(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    @Override
    public Object install(String str) {
        return ((ProviderInstanceFactory) payload).create(str, null);
    }

    @Override
    public View K(int i) {
        return ((androidx.recyclerview.widget.f1_2) payload).u(i);
    }
    @Override
    public int w() {
        return ((androidx.recyclerview.widget.f1_2) payload).D();
    }
    @Override
    public int r(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (g1_2) view.getLayoutParams();
        // Left edge minus the layout params' b.left and the left margin, both read from a g1_2 the
        // view must carry: left 100, b.left 8 and margin 4 give 88.
        return view.getLeft() - ((g1_2) view.getLayoutParams()).b.left - layoutParams.leftMargin;
    }
    @Override
    public int N(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (g1_2) view.getLayoutParams();
        // Mirror of r on the right side, adding instead: right 300, b.right 8 and margin 4 give
        // 312.
        return view.getRight() + ((g1_2) view.getLayoutParams()).b.right + layoutParams.rightMargin;
    }
    @Override
    public void k(int i) {
    }
    @Override
    public void o(int i) {
    }
    @Override
    public void s(int i, float f) {
    }
    @Override
    public FloatAnimationSpec get(int index) {
        return (FloatAnimationSpec) payload;
    }
    @Override
    public float getAbsVelocityThreshold() {
        return 0;
    }
    @Override
    public float getVelocityFromNanos(float paramFloat, long paramLong)
    {
        // Nanoseconds become whole milliseconds by integer division, so anything under 1,000,000
        // counts as 0.
        long d1 = paramLong / 1000000L;
        AlarmStatusComponent localAlarmStatusComponent = ((StatisticComponentFactory)this.payload).solve(paramFloat);
        long l = localAlarmStatusComponent.duration;
        // Fraction of the solved duration that has elapsed, or 1 when the duration is not
        // positive: 50 ms into a 200 ms duration gives 0.25.
        float f2 = l > 0L ? (float)d1 / (float)l : 1.0F;
        float f1 = Spline.evaluate(f2).velocity * localAlarmStatusComponent.amplitude / (float)l;
        // Spline velocity is scaled by amplitude over duration, given the direction's sign, and
        // multiplied by 1000 to turn a per-millisecond rate into a per-second rate.
        return f1 * Math.signum(localAlarmStatusComponent.direction) * 1000.0F;
    }

    @Override
    public float getValueFromNanos(float paramFloat1, float paramFloat2, long paramLong)
    {
        long d1 = paramLong / 1000000L;
        AlarmStatusComponent localAlarmStatusComponent = ((StatisticComponentFactory)this.payload).solve(paramFloat2);
        long l = localAlarmStatusComponent.duration;
        float f3 = l > 0L ? (float)d1 / (float)l : 1.0F;
        float f2 = localAlarmStatusComponent.amplitude;
        float f4 = Spline.evaluate(f3).position;
        float f1 = paramFloat1;
        f2 *= f4;
        // Start value plus amplitude times spline position, signed by direction: start 10,
        // amplitude 100, position 0.4 and a negative direction give -30.
        f1 += f2 * Math.signum(localAlarmStatusComponent.direction);
        return f1;
    }

    @Override
    public long getDurationNanos(float paramFloat)
    {
        double d = ((StatisticComponentFactory) this.payload).logTerm(paramFloat);
        // The exponential is multiplied by 1000 and truncated to a whole number before the scaling
        // by 1,000,000: 1234.7 becomes 1234 and then 1,234,000,000.
        d = 1000.0D * Math.exp(d / (ActionDispatcher.DECAY - 1.0D));
        return 1000000L * (long)d;
    }

    @Override
    public float getTargetValue(float f1, float f2) {
        double d1 = ((StatisticComponentFactory) payload).logTerm(f2);
        double d2 = ActionDispatcher.DECAY;
        double d3 = ((StatisticComponentFactory) payload).gain * ((StatisticComponentFactory) payload).coefficient;
        // exp(DECAY/(DECAY-1) times the log term) times gain times coefficient is added in the
        // direction of f2; a zero f2 has signum 0 and leaves f1 unchanged.
        f1 += (float) (Math.exp((d2 / (d2 - 1.0d)) * d1) * d3) * Math.signum(f2);
        return f1;
    }

    public void addNode(LayoutNodeHost layoutNodeHost) {
        if (!layoutNodeHost.isAttached()) {
            DiagnosticLog.warn("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) payload).add(layoutNodeHost);
    }
    @Override
    public String toString() {
        switch (kind) {
            // Only kind 24, whose payload is the depth-sorted set, prints that set; every other
            // kind uses Object's default form.
            case 24:
                return ((DepthSortedSet) payload).toString();
        }
        return super.toString();
    }
    public Curve negateCurve(Curve curve){
        // A NoOpCurve is returned as is; any other curve is wrapped with the payload's scale
        // negated.
        return curve instanceof NoOpCurve ? curve : new ScaledCurve(-((ScaleSource) payload).getScale(), curve);
    }

    public long clampVelocity(long packedVelocity) {
        FlingTracker tracker = (FlingTracker) payload;
        // Written as !(x > 0) so that NaN, zero and negative components all trigger the warning;
        // the values are still used afterwards.
        if (!(VelocityUnits.xComponent(packedVelocity) > 0.0f) || !(VelocityUnits.yComponent(packedVelocity) > 0.0f)) {
            DiagnosticLog.warn("maximumVelocity should be a positive value. You specified=" + VelocityUnits.formatVelocity(packedVelocity));
        }
        // Each component goes through the tracker's matching DecayCurve, and the two results are
        // packed back into one long.
        return LifecycleEffects.packFloatPair(((DecayCurve) tracker.xCurve).evaluate(VelocityUnits.xComponent(packedVelocity)), ((DecayCurve) tracker.yCurve).evaluate(VelocityUnits.yComponent(packedVelocity)));
    }

    @Override
    public Object provide() {
        Context context = ((ContextHolder) ((MultiInterfaceDelegate) payload).holder).context;
        return new ContextServiceFactory(context);
    }

    @Override
    public boolean onAccessibilityPageBack(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        v_2 pageCallback = (v_2) this.payload;
        // The page index comes from the view passed in, but the move is made on the pager held in
        // the payload, and only while its l0 flag is set; true is returned either way.
        int currentItem = viewPager.getCurrentItem() - 1;
        ViewPager2 targetPager = (ViewPager2) pageCallback.C;
        if (targetPager.l0) {
            targetPager.b(currentItem);
        }
        return true;
    }

    @Override
    public Object resolveName(Object obj, Object obj2) {
        String str = (String) obj2;
        // Calling getClass makes a null name fail with NullPointerException before any lookup.
        str.getClass();
        LabelCatalog labelCatalog = (LabelCatalog) this.payload;
        LabelIndex labelIndex = labelCatalog.index;
        // The label's position plus offset is resolved through the source and mapped back by
        // subtracting offset: position 2 with offset 10 asks for 12, and an answer of 15 gives
        // label 5. A label absent from the list is sent as offset - 1.
        Integer num = (Integer) labelIndex.source.resolveIndex(obj, labelCatalog.labels.indexOf(str) + labelIndex.offset);
        if (num != null) {
            return (String) labelCatalog.labels.get(num.intValue() - labelIndex.offset);
        }
        return null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (kind) {
            case 3:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
                // Nothing happens unless the insets differ from the stored ones; equal insets come
                // back unchanged with no layout request.
                if (!Objects.equals(coordinatorLayout.i0, windowInsets)) {
                    coordinatorLayout.i0 = windowInsets;
                    boolean willNotDraw = true;
                    boolean hasTopInset = windowInsets.getTop() > 0;
                    coordinatorLayout.j0 = hasTopInset;
                    // Drawing stays enabled when there is a top inset or a background, and is
                    // turned off otherwise.
                    if (hasTopInset || coordinatorLayout.getBackground() != null) {
                        willNotDraw = false;
                    }
                    coordinatorLayout.setWillNotDraw(willNotDraw);
                    // Already consumed insets skip the children; otherwise only children that fit
                    // system windows and have a non-null layoutParams.a see them, in child order,
                    // stopping once they are consumed.
                    if (!windowInsets.state.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewPropertyStore.tags;
                            e_2 layoutParams = (e_2) childAt.getLayoutParams();
                            if (childAt.getFitsSystemWindows() && layoutParams.a != null) {
                                // The child's behavior gets the insets first; what it leaves goes on
                                // to the next child and is returned.
                                windowInsets = layoutParams.a.onApplyWindowInsets(coordinatorLayout, childAt, windowInsets);
                                if (windowInsets.state.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsets;
            case 16:
                com.google.android.material.bottomsheet.h_2 dialog = (com.google.android.material.bottomsheet.h_2) this.payload;
                g_2 previousCallback = dialog.Z;
                // The previous callback is removed before a new one is built for these insets, so
                // the sheet behavior holds at most one from this dialog; the contains check below
                // also prevents duplicates.
                if (previousCallback != null) {
                    dialog.I.Q0.remove(previousCallback);
                }
                dialog.Z = new g_2(dialog.V, windowInsets);
                dialog.Z.e(dialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = dialog.I;
                g_2 insetsCallback = dialog.Z;
                ArrayList arrayList = bottomSheetBehavior.Q0;
                if (!arrayList.contains(insetsCallback)) {
                    arrayList.add(insetsCallback);
                }
                return windowInsets;
                default:
                    NavigationView navigationView = (NavigationView) this.payload;
                    // The rect is created on first use and overwritten with the four inset values
                    // on each call.
                    if (navigationView.b == null) {
                        navigationView.b = new Rect();
                    }
                    navigationView.b.set(windowInsets.getLeft(), windowInsets.getTop(), windowInsets.getRight(), windowInsets.getBottom());
                    com.google.android.material.internal.q_2 presenter = navigationView.T;
                    presenter.getClass();
                    int top = windowInsets.getTop();
                    // Header top padding changes only when the top inset changes; it equals the
                    // inset when presenter.b has no children and p0 is set, else 0: top 48, no
                    // children and p0 set give 48.
                    if (presenter.r0 != top) {
                        presenter.r0 = top;
                        int paddingTop = (presenter.b.getChildCount() > 0 || !presenter.p0) ? 0 : presenter.r0;
                        View headerView = presenter.a;
                        headerView.setPadding(0, paddingTop, 0, headerView.getPaddingBottom());
                    }
                    View paddedView = presenter.a;
                    // The bottom inset is applied as bottom padding on every call.
                    paddedView.setPadding(0, paddedView.getPaddingTop(), 0, windowInsets.getBottom());
                    ViewPropertyStore.applyInsets(presenter.b, windowInsets);
                    // Drawing is turned off when the inset type equals Scrim.VISIBLE or
                    // navigationView.a is null.
                    navigationView.setWillNotDraw(windowInsets.state.getType().equals(Scrim.VISIBLE) || navigationView.a == null);
                    navigationView.postInvalidateOnAnimation();
                    return windowInsets.state.toCompat();
        }

    }

    public Builder(Dpi dpi) {
        this.kind = 1;
        float friction = FlingConstants.friction;
        StatisticComponentFactory decay = new StatisticComponentFactory();
        decay.gain = friction;
        float density = dpi.getDensity();
        float decayRate = ActionDispatcher.DECAY;
        // The coefficient is density × 386.0878 × 160 × 0.84, so density 2 gives about 103,780;
        // gain takes the friction constant.
        decay.coefficient = density * 386.0878F * 160.0F * 0.84F;
        payload = decay;
    }

    public Builder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Builds one row of segments per interval between consecutive times.
    public Builder(int[] modes, float[] times, float[][] values) {
        this.kind = 10;
        // One row per gap between times, so times needs at least one entry and values needs one
        // row per time; a single time gives no rows.
        int segmentCount = times.length - 1;
        Segment[][] segments = new Segment[segmentCount][];
        int lastMode = 1;
        int mode = 1;
        int next;
        for (int index = 0; index < segmentCount; index = next) {
            // Codes 0, 4 and 5 map to modes 3, 4 and 5; codes 1 and 2 keep their value and become
            // the last mode; an unknown code keeps the previous interval's mode, starting from 1.
            // Three code-3 intervals from the start give 2, 1, 2.
            switch (modes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    mode = lastMode;
                    break;
                case 3:
                    // Alternates between the two modes on each such interval
                    lastMode = lastMode != 1 ? 1 : 2;
                    mode = lastMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            float[] from = values[index];
            next = index + 1;
            float[] to = values[next];
            float startTime = times[index];
            float endTime = times[next];
            // Each row's values are read in pairs, and each pair together with the matching pair
            // in the next row becomes one Segment spanning the two times.
            int pairCount = from.length / 2 + from.length % 2;
            Segment[] row = new Segment[pairCount];
            for (int pair = 0; pair < pairCount; pair++) {
                int offset = pair * 2;
                row[pair] = new Segment(mode, startTime, endTime, from[offset], from[offset + 1], to[offset], to[offset + 1]);
            }
            segments[index] = row;
        }
        payload = segments;
    }

    public Builder(QuirkProvider quirkProvider) {
        this.kind = 9;
        payload = (CaptureSessionOnClosedNotCalledQuirk) quirkProvider.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public Builder(TextView view) {
        this.kind = 13;
        payload = new TextViewHelper(view);
    }

    public Builder(long[] values) {
        this.kind = 21;
        LongList list;
        // A null array gives an empty LongList made with 16; otherwise the values are copied
        // first, so later changes to the caller's array do not reach the list.
        if (values != null) {
            long[] copy = Arrays.copyOf(values, values.length);
            list = new LongList(copy.length);
            int insertAt = list.size;
            if (insertAt < 0) {
                ErrorReporter.throwIndexOutOfBounds("");
                throw null;
            }
            if (copy.length != 0) {
                int required = copy.length + insertAt;
                long[] content = list.content;
                // Capacity grows to the larger of the needed size and 1.5 times the current one:
                // content 4 needing 5 grows to 6, and needing 10 grows to 10.
                if (content.length < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.length * 3 / 2));
                }
                long[] grown = list.content;
                int currentSize = list.size;
                // Elements from insertAt onward are shifted right to make room only when inserting
                // before the end.
                if (insertAt != currentSize) {
                    ArrayUtils.copyInto(grown, grown, copy.length + insertAt, insertAt, currentSize);
                }
                ArrayUtils.copyInto(copy, grown, insertAt, 0, copy.length);
                list.size += copy.length;
            }
        } else {
            list = new LongList(16);
        }
        payload = list;
    }

    public Builder(NamedThreadFactory threadFactory) {
        this.kind = 14;
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        TimeUnit unit = TimeUnit.SECONDS;
        // Keeps no core threads, allows unbounded threads and ends idle ones after 60 seconds. The
        // SynchronousQueue holds no tasks, so each submit goes to an idle thread or a new one.
        payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(t), which ends the
        // path under Java's flow rules; the cast is unchecked after erasure, so the original
        // throwable escapes unwrapped.
        throw (T) thrown;
    }
}
