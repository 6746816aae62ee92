package app.ui2;

import androidx.fragment.app.t_2;

import coroutinecontext.CoroutineContext;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import scopes.ContextScope;

/**
 * Fragment with a main-thread coroutine scope that is cancelled in H.
 */
public class CoroutineFragment extends t_2 implements CoroutineScope {
    public final ContextScope scope = CoroutineLauncher.mainScope();

    @Override
    public void H() {
        this.x0 = true;
        // Cancels all coroutines started from this scope.
        CoroutineLauncher.cancel(this, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.context;
    }
}
