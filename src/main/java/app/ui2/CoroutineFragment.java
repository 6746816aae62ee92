/*
 * Dialog fragment that serves as its own coroutine scope by forwarding to a MainScope held in a
 * field.
 */
package app.ui2;

import androidx.fragment.app.DialogFragment;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;


/**
 * Fragment with a main-thread coroutine scope that is cancelled in onDestroy.
 */
public class CoroutineFragment extends DialogFragment implements CoroutineScope {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels the MainScope's job, because getCoroutineContext returns that scope's
        // context.
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
