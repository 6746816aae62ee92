/*
 * Coroutines launched on this fragment run on the main dispatcher under one job, which onDestroy
 * cancels. Its dialog is a BackAwareDialog, so back presses go to onBackPressedHook. Subclasses
 * override that hook to react. dismissDialog closes the dialog when one exists.
 */
package app.di3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Dialog fragment that is also a coroutine scope, whose context joins a new job with the main dispatcher.
 */
public class CoroutineDialogFragment extends DialogFragment implements CoroutineScope {

    public final CoroutineContext scopeContext;
    public final ArrayList pendingItems;

    /**
     * Both constructors build the same job-plus-main-dispatcher context; this one also passes i to
     * the DialogFragment constructor.
     */
    public CoroutineDialogFragment(int i) {
        super(i);
        CompletableJob job = JobKt.Job(null);
        scopeContext = job.plus(Dispatchers.getMain());
        pendingItems = new ArrayList<>();
    }

    public CoroutineDialogFragment() {
        CompletableJob job = JobKt.Job(null);
        scopeContext = job.plus(Dispatchers.getMain());
        pendingItems = new ArrayList<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() { return scopeContext; }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the scope's job here stops every coroutine still running on this fragment
        // once it is destroyed.
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int style = getTheme();
        // Builds a BackAwareDialog so back presses reach onBackPressedHook, using the style kept
        // in getTheme().
        return new BackAwareDialog(this, context, style);
    }

    public final void dismissDialog() {
        Dialog dialog = getDialog();
        // getDialog can be null, for example before a dialog is created, so calling this then does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Empty by default, so a back press neither dismisses nor cancels the dialog unless a subclass
     * overrides this.
     */
    public void onBackPressedHook() {}
}
