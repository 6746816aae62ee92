/*
 * Turns triggered actions into work: HTTP request actions run through the console action view
 * model, sometimes only after a confirmation dialog, and open-URL actions go to the view model's
 * launchUrl. onActionTriggered and onClick share two fields, the open dialog and the HTTP action
 * waiting on it. The first sets both when a confirmation is needed, and the second runs the action
 * on a positive click and then clears both. The view model and an event recorder are resolved
 * lazily on first use. createTargetHandler wraps the fragment in the holder that
 * ServicePageLauncher's static methods take.
 */
package app.actions3;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import analytics.EventRecorder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;


import app.bootstrap.ConsoleActionViewModel;

import app.di.NotificationsNavigatorHolder;

import app.action.ChainedAction;

import app.list.Target;
import app.list.ListItem;

import app.util.KoinHolder;

import app.tabs.HomeTab;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException;
import com.amazon.aws.console.mobile.miroza_aws.actions.Confirmation;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;

import com.amazon.aws.miroza.ActionDispatchKt;

import app.ui2.SwipeRefreshFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.viewmodel.GetViewModelKt;

/** A fragment that handles triggered actions, asking for confirmation where an HTTP action requires it */
public class ActionHandlerFragment extends SwipeRefreshFragment implements ActionDispatchKt, DialogInterface.OnClickListener {
    /**
     * The confirmation dialog now shown, or null. At most one is kept, because a new HTTP action
     * dismisses the previous dialog before it builds its own.
     */
    public AlertDialog confirmationDialog;
    /**
     * The HTTP action waiting for the user's answer. It is set only together with
     * confirmationDialog, and onClick clears it whichever button is pressed.
     */
    public RequestHttpAction pendingAction;
    /**
     * Lazy ConsoleActionViewModel, read through getClient(). It uses thread-safety mode NONE, so
     * its first access must come from a single thread.
     */
    public final Object lazyClient;
    /**
     * Lazy EventRecorder, read through getViewModel(). Unlike lazyClient, it is synchronized.
     */
    public final Object lazyViewModel;

    public ActionHandlerFragment() {
        DependencyFactory client = new DependencyFactory(this, 0);
        // The lookup is deferred because requireActivity() throws while the fragment is not
        // attached, so running it in the constructor would fail. The view model comes from the
        // activity's ViewModelStore, so it is shared with other users of that store.
        kotlin.jvm.functions.Function0 lambda3 = () -> GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(ConsoleActionViewModel.class), requireActivity().getViewModelStore(), null, requireActivity().getDefaultViewModelCreationExtras(), null, KoinHolder.get().getScopeRegistry().getRootScope(), null);
        LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        this.lazyClient = LazyKt.lazy(none, lambda3);
        DependencyFactory lazy = new DependencyFactory(this, 1);
        LazyThreadSafetyMode sync = LazyThreadSafetyMode.SYNCHRONIZED;
        this.lazyViewModel = LazyKt.lazy(sync, lazy);
        HomeTab home = HomeTab.HOME;
    }

    public final EventRecorder getViewModel() {
        return (EventRecorder)((Lazy) this.lazyViewModel).getValue();
    }

    /**
     * The first call runs the constructor's lookup, so the fragment must be attached by then.
     */
    public final ConsoleActionViewModel getClient() {
        return (ConsoleActionViewModel)((Lazy) this.lazyClient).getValue();
    }

    /**
     * Reading ServicePageLauncher.instance forces that class's static setup to run before the
     * holder is handed out.
     */
    public final NotificationsNavigatorHolder createTargetHandler() {
        ServicePageLauncher.instance.getClass();
        return new NotificationsNavigatorHolder(this);
    }

    @Override
    public final void onActionTriggered(ChainedAction action, String chainedResult, ListItem context) {
        try {
            Context context2 = getContext();
            // A dialog cannot be built without a context, so this case is raised as an error
            // rather than ignored.
            if (context2 == null) {
                throw new UnexpectedBehaviorException("Context null when triggering action");
            }
            if (action instanceof RequestHttpAction) {
                AppCompatDialog dialog = this.confirmationDialog;
                // Any earlier dialog is dismissed and dropped first, so only one confirmation is
                // ever on screen.
                if (dialog != null) {
                    dialog.dismiss();
                    this.confirmationDialog = null;
                }
                RequestHttpAction httpAction = (RequestHttpAction) action;
                Confirmation confirmation = httpAction.getConfirmation();
                // When a confirmation is present, the action runs only from onClick. The dialog is
                // non-cancelable, so it closes only through one of its two buttons.
                if (confirmation != null) {
                    this.pendingAction = httpAction;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                    builder.setCancelable(false);

                    builder.setTitle(confirmation.getTitle());
                    builder.setMessage(confirmation.getMessage());
                    String string = context2.getString(2132017328);
                    builder.setNegativeButton(string, this);
                    builder.setPositiveButton(confirmation.getActionTitle(), this);
                    // The dialog is stored before show() so that a later action can dismiss it.
                    this.confirmationDialog = builder.create();
                    this.confirmationDialog.show();
                    return;
                }
                // A silent action is started from the fragment's scope but launched again inside
                // the view model's scope, so the request runs under the view model's lifetime. A
                // non-silent action runs directly in the fragment's scope.
                if (httpAction.getSilent()) {
                    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BuildersKt.launch(ViewModelKt.getViewModelScope(getClient()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope2, continuation2) -> getClient().executeRequestAction(httpAction, null, continuation2)));
                    return;
                } else {
                    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> getClient().executeRequestAction(httpAction, null, continuation));
                    return;
                }
            }
            // Actions of any other type fall through and do nothing.
            if (action instanceof OpenUrlAction) {
                OpenUrlAction openUrlAction = (OpenUrlAction) action;
                BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> getClient().launchUrl(openUrlAction, continuation));
            }
        }
        catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE. The negative button only clears the state below.
        if (i == -1) {
            RequestHttpAction httpAction = this.pendingAction;
            if (httpAction != null) {
                BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> getClient().executeRequestAction(httpAction, null, continuation));
            }
        }
        // Both fields are cleared on every click, so an answered action cannot run again from a
        // later dialog.
        this.confirmationDialog = null;
        this.pendingAction = null;
    }

    @Override
    public final void onTargetSelected(Target target) {
        target.getClass();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
 }
