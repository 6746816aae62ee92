/*
 * Shows or hides the opt-in dialog's loading view as a resumable action: switchingField 0 hides it
 * with View.GONE (8), and any other value shows it with View.VISIBLE (0). invoke builds a fresh
 * copy through create with the same dialog and index, then runs that copy's invokeSuspend. The
 * instance invoke is called on is therefore never run directly, and repeated invokes each get
 * their own copy.
 */
package notifications;

import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog;

public final class OptInDialogVisibilityAction extends os.i_2 implements xs.p_2 {

    public final int switchingField;

    public final NotificationsOptInDialog $dialog;

    public OptInDialogVisibilityAction(NotificationsOptInDialog dialog, ms.c $completion, int switchingField) {
        super(2, $completion);
        this.switchingField = switchingField;
        this.$dialog = dialog;
    }

    @Override
    public final ms.c create(Object value, ms.c completion) {
        int switchingField = this.switchingField;

        switch (switchingField) {
            case 0:
                // create ignores its first argument; only the dialog, the new completion and the
                // index carry over.
                return new OptInDialogVisibilityAction(this.$dialog, completion, 0);
            default:
                return new OptInDialogVisibilityAction(this.$dialog, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int switchingField = this.switchingField;

        switch (switchingField) {
            case 0:
                return ((OptInDialogVisibilityAction) this.create((qt.x_2) value, (ms.c) value1)).invokeSuspend(is.z_2.a);
            default:
                return ((OptInDialogVisibilityAction) this.create((qt.x_2) value, (ms.c) value1)).invokeSuspend(is.z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int switchingField = this.switchingField;
        is.z_2 unit = is.z_2.a;
        NotificationsOptInDialog dialog = this.$dialog;

        switch (switchingField) {
            case 0:
                // The incoming result goes through is.a_2.f before the view is touched, so the
                // visibility change happens only after that call returns.
                is.a_2.f(result);
                dialog.getBinding().loadingView.setVisibility(8);
                break;
            default:
                is.a_2.f(result);
                dialog.getBinding().loadingView.setVisibility(0);
                break;
        }

        return unit;
    }
}
