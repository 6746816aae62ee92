package app.actions3;

import alerts.AlertDialog;
import alerts.AppCompatDialog;
import alerts.ResourceContext;

import analytics.EventRecorder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.room.d0_2;
import androidx.room.s0_2;

import app.actions.ActionCoroutine;

import app.bootstrap.ConsoleActionViewModel;

import app.di.NotificationsNavigatorHolder;

import app.action.ChainedAction;

import app.list.ComponentTarget;
import app.list.ListItem;

import app.navigation2.ViewModelFactoryLambda;

import app.tabs.HomeTab;

import app.util.LogUtils;

import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException;
import com.amazon.aws.console.mobile.miroza_aws.actions.Confirmation;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;

import com.amazon.aws.miroza.ActionDispatchKt;

import fragments.BaseFragment;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;
import stdlib.ResultUtils;

/** A fragment that handles triggered actions, asking for confirmation where an HTTP action requires it */
public class ActionHandlerFragment extends BaseFragment implements ActionDispatchKt, DialogInterface.OnClickListener {
    public AlertDialog confirmationDialog;
    public RequestHttpAction pendingAction;
    public final Object lazyClient;
    public final Object lazyViewModel;

    public ActionHandlerFragment() {
        DependencyFactory client = new DependencyFactory(this, 0);
        ViewModelFactoryLambda lambda3 = new ViewModelFactoryLambda(this, client, 24);
        // The client lazy uses NONE, with no locking, so it must be read from one thread only. The
        // view-model lazy below is synchronized.
        LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        this.lazyClient = ResultUtils.lazy(none, lambda3);
        DependencyFactory lazy = new DependencyFactory(this, 1);
        LazyThreadSafetyMode sync = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyViewModel = ResultUtils.lazy(sync, lazy);
        // Reading HomeTab.HOME forces that class to initialise; the local itself is unused.
        HomeTab home = HomeTab.HOME;
    }

    public final EventRecorder getViewModel() {
        return (EventRecorder)((Lazy) this.lazyViewModel).getValue();
    }

    public final ConsoleActionViewModel getClient() {
        return (ConsoleActionViewModel)((Lazy) this.lazyClient).getValue();
    }

    public final NotificationsNavigatorHolder createTargetHandler() {
        // Touching the instance runs ServicePageLauncher's static initialiser before the holder is
        // built.
        ServicePageLauncher.instance.getClass();
        return new NotificationsNavigatorHolder(this);
    }

    @Override
    public final void onActionTriggered(ChainedAction action, String chainedResult, ListItem context) {
        // Every throwable, checked ones included, escapes unwrapped through rethrow.
        try {
            Context context2 = getContextOrNull();
            if (context2 == null) {
                throw new UnexpectedBehaviorException("Context null when triggering action");
            }
            if (action instanceof RequestHttpAction) {
                // Any open confirmation is dismissed first, so at most one dialog and one pending
                // action exist at a time.
                AppCompatDialog dialog = this.confirmationDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    this.confirmationDialog = null;
                }
                RequestHttpAction httpAction = (RequestHttpAction) action;
                Confirmation confirmation = httpAction.confirmation;
                if (confirmation != null) {
                    // The action is kept until the dialog reports a click; onClick reads it and
                    // then clears it.
                    this.pendingAction = httpAction;
                    d0_2 builder = new d0_2(context2);
                    ResourceContext alertParams = (ResourceContext)builder.x;
                    // With cancelable off, the dialog can only close through a button, so onClick
                    // always runs to reset the state.
                    alertParams.cancelable = false;

                    alertParams.title = confirmation.title;
                    alertParams.message = confirmation.message;
                    String string = context2.getString(2132017328);
                    builder.u(string, this);
                    builder.v(confirmation.positiveButton, this);
                    this.confirmationDialog = builder.f();
                    this.confirmationDialog.show();
                    return;
                }
                // Background and foreground HTTP actions use different coroutine bodies. Both
                // launch at once when no confirmation is required.
                if (httpAction.background) {
                    LogUtils.launchObserved(this, null, null, new ActionCoroutine(this, httpAction, null, 11), 3);
                    return;
                } else {
                    LogUtils.launchObserved(this, null, null, new s0_2(this, httpAction, null, 28), 3);
                    return;
                }
            }
            // Actions of other types are silently ignored.
            if (action instanceof OpenUrlAction) {
                OpenUrlAction openUrlAction = (OpenUrlAction) action;
                LogUtils.launchObserved(this, null, null, new s0_2(this, openUrlAction, null, 27), 3);
            }
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only the positive button (-1) runs the action. Any click clears the dialog and the
        // pending action.
        if (i == -1) {
            RequestHttpAction httpAction = this.pendingAction;
            if (httpAction != null) {
                LogUtils.launchObserved(this, null, null, new s0_2(this, httpAction, null, 28), 3);
            }
        }
        this.confirmationDialog = null;
        this.pendingAction = null;
    }

    @Override
    public final void onTargetSelected(ComponentTarget target) {
        // Only checks for null; selecting a target has no other effect here.
        target.getClass();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
 }
