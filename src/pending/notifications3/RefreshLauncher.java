/*
 * Starts a configuration refresh for a NotificationsViewModel in a given scope, replacing any
 * refresh already running. Both kinds share the owner's single job field. A new load or search
 * therefore cancels whichever job was stored last, and the job from CoroutineLauncher.launch then
 * takes its place.
 */
package notifications3;

import coroutinescore.CoroutineLauncher;
import coroutinescore.CoroutineScope;
import coroutinescore.Job;

import functions.Function0;

import stdlib.Unit;

public final class RefreshLauncher implements Function0 {
    public final int kind;
    public final NotificationsViewModel owner;
    public final CoroutineScope scope;

    public RefreshLauncher(NotificationsViewModel notificationsViewModel, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.owner = notificationsViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NotificationsViewModel notificationsViewModel = this.owner;
                Job job = notificationsViewModel.job;
                if (job != null) {
                    // Cancelling before launching keeps at most one refresh job referenced by the
                    // owner.
                    job.cancel(null);
                }
                // Kind 0 launches a RefreshCoroutine of kind 0, which runs loadConfigurations; the
                // default branch uses kind 1, which runs searchConfigurations.
                notificationsViewModel.job = CoroutineLauncher.launch(this.scope, null, null, new RefreshCoroutine(notificationsViewModel, null, 0), 3);
                return Unit.INSTANCE;
            default:
                NotificationsViewModel notificationsViewModel2 = this.owner;
                Job job2 = notificationsViewModel2.job;
                if (job2 != null) {
                    job2.cancel(null);
                }
                notificationsViewModel2.job = CoroutineLauncher.launch(this.scope, null, null, new RefreshCoroutine(notificationsViewModel2, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
