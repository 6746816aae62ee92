/*
 * Dialog that hands each back press to its owning CoroutineDialogFragment's onBackPressedHook,
 * skipping the default Dialog back handling.
 */
package app.di3;

import android.app.Dialog;
import android.content.Context;

public final class BackAwareDialog extends Dialog {

    public final CoroutineDialogFragment host;

    public BackAwareDialog(CoroutineDialogFragment host, Context context, int i) {
        super(context, i);
        this.host = host;
    }

    @Override
    public final void onBackPressed() {
        this.host.onBackPressedHook();
    }
}
