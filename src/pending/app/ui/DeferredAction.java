/*
 * Packages one deferred piece of work as a VoidAction. The kind fixed at construction picks the
 * branch that invoke runs, and target is cast to whatever that branch needs. Kinds 0 to 28 each
 * have their own branch, and every other value takes the default. The branches range from building
 * the gradient shader for GradientTextSpan, through back dispatch, scope teardown and layout
 * invalidation, to single calls into factories for query clients, DAOs and handlers. Any
 * throwable, including a checked one from a Callable target, reaches the caller unchanged.
 */
package app.ui;

import app.actions.LoggingExceptionHandler;

import android.content.SharedPreferences;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.l;
import androidx.lifecycle.g_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.v1_2;
import androidx.room.n_2;
import androidx.room.q0_2;

import app.ui.actions.AnimatableFloat;
import app.ui.actions.CompatibilityFlags;
import app.ui.actions.FlagBinding;

import app.dispatch.Component2;
import app.dispatch.ContextHandle;

import layout.AbstractCollection2;
import layout.ComposableLambdaBody;

import app.notifications.ui.ConfigurationDetailsTask;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CloudOpsRetriever;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.CoreOpsRetriever;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.SreRetriever;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.repository.ObnoDorDatabase_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceDatabase_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDatabase_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceInteractionPerformer;
import com.amazon.aws.console.mobile.tab.notifications.screen.NotificationsTabResolverErrorScreen;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment;
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment;

import activity.BackDispatcher;
import activity.HostActivity;

import lang.Lazy;
import lang.Unit;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

import geometry.PackedSize;

import coroutines.CoroutineLauncher;
import coroutines.ActionLambda;
import coroutines.CoroutineScope;

import analytics.MetricParameter;
import analytics.MetricsListener;

import app.tabs.NotificationsTab;

import scope.Scope2;
import container.Koin;
import logging.Level;

import collections.LocalStack;

import tracking.AnalyticsTracker;

import d1.CommonUtils;

import views.ViewUpdater;

import callbacks.ListCallback;

import functions.VoidAction;

// Runs one of several small actions on the target, selected by kind.
public final class DeferredAction implements VoidAction {

    /**
     * Chooses the branch in invoke; 0 builds the shader for GradientTextSpan, and any value
     * outside 0 to 28 runs the default branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type the chosen branch expects. A mismatch raises ClassCastException,
     * which the catch rethrows as is.
     */
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Branches with only side effects return Unit.INSTANCE, the two invalidation branches return
     * Boolean.TRUE, and the others return the value they compute, which may be null.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    GradientTextSpan gradientTextSpan = (GradientTextSpan) this.target;
                    // The size is read from the span's state, and GradientTextSpan seeds that
                    // state with the same sentinel tested below. While the sentinel or an empty
                    // size is present, this returns null, and updateDrawState then sets a null
                    // shader on the paint.
                    long j = ((PackedSize) gradientTextSpan.size.getValue()).packedValue;
                    // Unknown (NaN) or empty size: no shader yet.
                    if (j == 9205357640488583168L || PackedSize.isEmpty(((PackedSize) gradientTextSpan.size.getValue()).packedValue)) {
                        return null;
                    }
                    return gradientTextSpan.brush.createShader(((PackedSize) gradientTextSpan.size.getValue()).packedValue);
                case 1:
                    // The host activity and its dispatcher may each be null; in that case nothing
                    // is dispatched, but Unit is still returned.
                    HostActivity hostActivity = ((ResourceExplorerTabFragment) this.target).n();
                    if (hostActivity != null) {
                        BackDispatcher backDispatcher = hostActivity.getOnBackPressedDispatcher();
                        if (backDispatcher != null) {
                            backDispatcher.dispatchBack();
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    ((g_2) this.target).m = null;
                    return Unit.INSTANCE;
                case 3:
                    return i1_2.g((v1_2) this.target);
                case 4:
                    q0_2 database_impl = ((n_2) this.target).a;
                    // Gives false only when the database is in compatibility mode and not open.
                    // Example: compatibility mode on and not open gives false, while compatibility
                    // mode off gives true whether or not it is open.
                    return !database_impl.inCompatibilityMode() || database_impl.isOpenInternal$room_runtime();
                case 5:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 6:
                    // A checked exception thrown by call() is not wrapped; it leaves invoke
                    // through sneakyThrow as the same object.
                    return ((Callable) this.target).call();
                case 7:
                    return AnimatableFloat.resolveFromContext(((CoroutineScope) this.target).getCoroutineContext());
                case 8:
                    FlagBinding flagBinding = (FlagBinding) this.target;
                    CompatibilityFlags compatibilityFlags = flagBinding.flags;
                    // Copies the current flag value into the binding and falls back to 0 when no
                    // flags object is attached.
                    flagBinding.value = compatibilityFlags != null ? ((Number) compatibilityFlags.valueState.getValue()).longValue() : 0L;
                    return Unit.INSTANCE;
                case 9:
                    Component2 component2 = (Component2) this.target;
                    // The lookup goes through the context of the component's view, and the cast
                    // lets a null service come back as null.
                    Object systemService = component2.view.getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                case 10:
                    ContextHandle contextHandle = (ContextHandle) this.target;
                    // Passing false as the fullEditor argument makes this a connection that is not
                    // a full text editor.
                    return new BaseInputConnection(contextHandle.view, false);
                case 11:
                    ((NotificationsTabResolverErrorScreen) this.target).tabController.select(NotificationsTab.NOTIFICATIONS);
                    return Unit.INSTANCE;
                case 12:
                    Scope2 scope2 = (Scope2) this.target;
                    Koin koin = scope2.koin;
                    l logger = koin.logger;
                    // The scope id is logged at debug level before any teardown happens.
                    String str = "|- (-) Scope - id:'" + scope2.id + "'";
                    logger.w(Level.DEBUG, str);
                    LinkedHashSet hashSet = scope2.concurrentHashSet;
                    Iterator it = hashSet.iterator();
                    // If any element is left in the scope's set, this branch throws what castError
                    // returns before the scope is marked closed. Only an empty set lets teardown
                    // go on.
                    if (it.hasNext()) {
                        throw CommonUtils.castError(it);
                    }
                    hashSet.clear();
                    // The scope is marked closed, this thread's LocalStack is emptied, and the
                    // ThreadLocal reference is dropped before the registry forgets the scope.
                    scope2.closed = true;
                    ThreadLocal threadLocal = scope2.threadLocal;
                    if (threadLocal != null) {
                        LocalStack stack = (LocalStack) threadLocal.get();
                        if (stack != null) {
                            stack.clear();
                        }
                    }
                    scope2.threadLocal = null;
                    koin.scopeRegistry.removeScope(scope2);
                    return Unit.INSTANCE;
                case 13:
                    ComposableLambdaBody composableLambdaBody = (ComposableLambdaBody) this.target;
                    // The cached layout is cleared before measure, placement and draw are
                    // invalidated, so none of the following passes can pick up the old cached
                    // value.
                    composableLambdaBody.cachedLayout = null;
                    ViewUpdater.invalidateMeasure(composableLambdaBody);
                    ViewUpdater.invalidatePlacement(composableLambdaBody);
                    ViewUpdater.invalidateDraw(composableLambdaBody);
                    return Boolean.TRUE;
                case 14:
                    AbstractCollection2 abstractCollection2 = (AbstractCollection2) this.target;
                    // Follows the same order as kind 13: the pending layout is cleared first, and
                    // then all three invalidations run.
                    abstractCollection2.pendingLayout = null;
                    ViewUpdater.invalidateMeasure(abstractCollection2);
                    ViewUpdater.invalidatePlacement(abstractCollection2);
                    ViewUpdater.invalidateDraw(abstractCollection2);
                    return Boolean.TRUE;
                case 15:
                    // Records a metric tagged with the fragment's getConfigArn value, then
                    // launches ConfigurationDetailsTask from the fragment with a
                    // LoggingExceptionHandler attached.
                    ConfigurationDetailsFragment configurationDetailsFragment = (ConfigurationDetailsFragment) this.target;
                    ((MetricsListener) ((Lazy) configurationDetailsFragment.settingsHolder).getValue()).onMetric(new MetricParameter("pn_t_del_nc_details_v_y", 0, 2, configurationDetailsFragment.getConfigArn()));
                    CoroutineLauncher.launch(configurationDetailsFragment, new LoggingExceptionHandler(ActionLambda.INSTANCE, 1), null, new ConfigurationDetailsTask(configurationDetailsFragment, null, 1), 2);
                    return Unit.INSTANCE;
                case 16:
                    ((ListCallback) this.target).notifyChanged();
                    return Unit.INSTANCE;
                case 17:
                    SharedPreferences sharedPreferences = (SharedPreferences) ((AnalyticsTracker) this.target).preferences.getValue();
                    // Gives null when the preferences lazy holds null. Otherwise it returns a new
                    // editor, which the caller must commit or apply.
                    return sharedPreferences != null ? sharedPreferences.edit() : null;
                case 18:
                    // From kind 18 on, each branch passes target to one static method on its own
                    // class and returns that result unchanged.
                    return CloudOpsRetriever.createQueryClient((CloudOpsRetriever) this.target);
                case 19:
                    return CoreOpsRetriever.createQueryClient((CoreOpsRetriever) this.target);
                case 20:
                    return SreRetriever.createQueryClient((SreRetriever) this.target);
                case 21:
                    return FeedViewModel.resolveAcmaMetricService((FeedViewModel) this.target);
                case 22:
                    return CloudWatchLogEventsKt.onRetryNewerEvents((LogEventsViewModel) this.target);
                case 23:
                    return LogsInsightsViewModel.stopQueryAction((LogsInsightsViewModel) this.target);
                case 24:
                    return FreeTierWidgetKt.onRetryClicked((FreeTierViewModel) this.target);
                case 25:
                    return ObnoDorDatabase_Impl.createObnoDorDao((ObnoDorDatabase_Impl) this.target);
                case 26:
                    return ObnoDorViewModel.resolveService((ObnoDorViewModel) this.target);
                case 27:
                    return RecentResourceDatabase_Impl.createRecentResourceDao((RecentResourceDatabase_Impl) this.target);
                case 28:
                    return RecentFilterDatabase_Impl.createRecentFilterDao((RecentFilterDatabase_Impl) this.target);
                default:
                    // Reached by every kind above 28 and by any negative kind.
                    return ServiceInteractionPerformer.createSecurityGroupHandler((ServiceInteractionPerformer) this.target);
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow keeps the original type, so callers catch exactly
            // what the branch raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones from Callable, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throw needs no throws clause at call
        // sites. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
