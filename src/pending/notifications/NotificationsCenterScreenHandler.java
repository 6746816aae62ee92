/*
 * Gathers the single-argument callbacks NotificationsCenterScreen needs, with switchingField
 * choosing the behavior. They launch a settings update for a signed-in identity, show a fetch
 * error, configure the search bar, save or undo a notification in a background job, report an undo
 * failure, delete the notification at a list position, and apply a fetched list. Case 3 creates a
 * case-4 instance as its job's failure callback, and SearchBarComposable keeps a case-2 instance
 * for its search bar. Every branch that returns gives back the same shared value, so the result
 * carries no data.
 */
package notifications;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.auth.SettingsViewModel;
import app.bindings.NotificationsCenterTabBinding;
import app.console.ConsoleMobileViewModel;
import app.navigation2.AppUpdateHandler;
import builtins.CoroutineJobs;
import app.util.LogUtils;
import builtins.ViewModelProviderMap;
import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarBuilder;
import com.amazon.aws.console.mobile.notifications.model.Notification;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterScreen;
import belnolin.CoroutineJobBuilder;
import ui.adapter.MultiTypeAdapter;
import app.util2.MiscUtils;

import java.util.List;

public final class NotificationsCenterScreenHandler implements xs.l {

    public final int switchingField;

    public final NotificationsCenterScreen $screen;

    public NotificationsCenterScreenHandler(NotificationsCenterScreen screen, int switchingField) {
        this.switchingField = switchingField;
        this.$screen = screen;
    }

    @Override
    public final Object invoke(Object value1) {
        int switchingField = this.switchingField;

        is.z_2 unit;
        NotificationsCenterScreen $screen;

        switch (switchingField) {
            case 0:
                Identity identity = (Identity) value1;
                $screen = this.$screen;
                // A null identity is ignored; otherwise the settings view model and the identity
                // are handed to a job launched on a scope derived from that view model.
                if (identity != null) {
                    SettingsViewModel settingsViewModel = $screen.getSettingsViewModel();
                    l7.a_2 scope = androidx.lifecycle.i1_2.h(settingsViewModel);
                    xt.e_2 scheduler = qt.k0_2.a;
                    LogUtils.launchObserved(scope, null, xt.d_2.b, new androidx.room.s0_2(settingsViewModel, identity, null, 9), 1);
                }
                unit = is.z_2.a;
                return unit;
            case 1:
                Throwable fetchError = (Throwable) value1;
                $screen = this.$screen;
                AppUpdateHandler requestHandler = (AppUpdateHandler) $screen.V();
                TextView errorText = $screen.getBinding().errorText;
                String failedToFetch = $screen.getString(R.string.failed_to_fetch_notifications);
                errorText.setText(failedToFetch);
                // The error text shows only when the resource string is non-empty; the Throwable's
                // own message is never displayed.
                errorText.setVisibility(ViewModelProviderMap.toVisibility(failedToFetch.length() != 0));
                unit = is.z_2.a;
                return unit;
            case 2:
                SearchBarBuilder searchBarBuilder = (SearchBarBuilder) value1;
                $screen = this.$screen;
                searchBarBuilder.id("searchNotification");
                // The bar starts from the search binding's current text, so rebuilding it keeps
                // what the user typed.
                searchBarBuilder.title((String) $screen.getSearchBinding().searchText.getValue());
                searchBarBuilder.placeholder($screen.getString(R.string.search_last_500_notifications));
                unit = is.z_2.a;
                return unit;
            case 3:
                Notification savedNotification = (Notification) value1;
                // Cases 3 and 5 build the same coroutine type, differing only in this trailing 1
                // versus 0.
                SaveUndoNotificationCoroutine undoCoroutine = new SaveUndoNotificationCoroutine(savedNotification, this.$screen, null, 1);
                CoroutineJobBuilder coroutineJobBuilder = CoroutineJobs.newJob(undoCoroutine);
                // The failure handler is attached before start, so an error on the first run
                // already reaches case 4.
                coroutineJobBuilder.onFailure = new NotificationsCenterScreenHandler(this.$screen, 4);
                coroutineJobBuilder.start();
                unit = is.z_2.a;
                return unit;
            case 4:
                Throwable throwable = (Throwable) value1;
                $screen = this.$screen;
                // The throwable is not forwarded: only the fixed event name is sent, and the
                // logger call below gets an empty argument array.
                MiscUtils.sendEvent("pn_undo_save_f", 0, null, 6, $screen.getAnalytics());
                i.a_2 logger = sx.a_2.a;
                Object[] args = new Object[0];
                i.a_2.m(args);
                unit = is.z_2.a;
                return unit;
            case 5:
                Notification notification = (Notification) value1;
                SaveUndoNotificationCoroutine saveUndoNotificationCoroutine = new SaveUndoNotificationCoroutine(notification, this.$screen, null, 0);
                CoroutineJobs.newJob(saveUndoNotificationCoroutine).start();
                unit = is.z_2.a;
                return unit;
            case 6:
                // Unboxing throws NullPointerException if a null position arrives.
                int position = (Integer) value1;
                $screen = this.$screen;
                MultiTypeAdapter multiTypeAdapter = $screen.adapter;
                Object item;
                // With no adapter yet, item stays null and the check below throws.
                if (multiTypeAdapter != null) item = multiTypeAdapter.items.get(position);
                else item = null;
                Notification notificationToDelete = item instanceof Notification ? (Notification) item : null;

                // Covers both a missing adapter and any row that is not a Notification, so a wrong
                // row throws instead of deleting something else.
                if (notificationToDelete == null) throw sneakyThrow(new UnexpectedBehaviorException("Trying to delete but failed to get a Notification at the provided position"));

                // Deletion is only requested by emitting on deleteEvents; this handler does not
                // change the adapter's items itself.
                $screen.getSearchBinding().deleteEvents.emit(notificationToDelete);
                unit = is.z_2.a;
                return unit;
            default:
                List list = (List) value1;
                $screen = this.$screen;

                AppUpdateHandler requestHandler2 = (AppUpdateHandler) $screen.V();
                // Empty state is cleared first, so a null list leaves it hidden.
                $screen.setEmptyVisible(false);

                // Both error and copy events are reset with FALSE only when the screen's a field
                // is at least 7.
                if ($screen.a >= 7) {
                    $screen.getSettingsViewModel().errorEvents.emit(Boolean.FALSE);
                    ConsoleMobileViewModel consoleMobileViewModel = (ConsoleMobileViewModel) ((is.g_2) $screen.consoleMobileViewModelLazy).getValue();
                    consoleMobileViewModel.copyEvents.emit(Boolean.FALSE);
                }

                // show the received notifications
                if (list != null) {
                    $screen.notifications = list;
                    $screen.refreshList();
                    NotificationsCenterTabBinding binding = $screen.getBinding();
                    // toggle visibility
                    binding.listView.setVisibility(ViewModelProviderMap.toVisibility(!list.isEmpty()));
                    ((ConstraintLayout) binding.emptyLayout.emptyContainer).setVisibility(ViewModelProviderMap.toVisibility(list.isEmpty()));
                    // Mirrors the empty container, restoring the empty state that was cleared at
                    // the start whenever the list is empty.
                    $screen.setEmptyVisible(list.isEmpty());
                }
                // The badge refresh runs even for a null list.
                $screen.refreshBadge();
                unit = is.z_2.a;
                return unit;
        }
    }

    // rethrows without declaring the checked exception
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. Callers infer T
        // as RuntimeException, and the throw at the call site is there only because this method
        // never returns normally.
        throw (T) thrown;
    }
}
