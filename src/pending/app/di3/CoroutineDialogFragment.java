package app.di3;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.o_2;
import androidx.fragment.app.p_2;
import androidx.fragment.app.q_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.t_2;

import app.util.ContextFactory;

import is.LazyThreadSafetyMode;

import java.util.ArrayList;

import ms.CoroutineContext;

import qt.CoroutineScope;
import qt.a0_2;
import qt.k0_2;
import qt.s1_2;

import app.factory.l;

import xt.e_2;

/**
 * Dialog fragment that is also a coroutine scope, whose context joins a new job with l.a.
 */
public class CoroutineDialogFragment extends t_2 implements CoroutineScope {

    public final CoroutineContext scopeContext;
    public final Object lazyDelegate;
    public final ArrayList pendingItems;

    /**
     * Sets the fragment's base fields itself before the members this class adds; the no-argument
     * constructor sets only those added members.
     */
    public CoroutineDialogFragment(int i) {
        super(i);
        T0 = new o_2(0, this);
        U0 = new p_2(this);
        V0 = new q_2(this);
        W0 = 0;
        X0 = 0;
        Y0 = true;
        Z0 = true;
        a1_3 = -1;
        c1 = new r_2(this);
        h1 = false;
        DialogLazyInitializer initializer = new DialogLazyInitializer(this, 1);
        // Synchronized lazy value; the initializer's second argument is 1 here and 0 in the
        // no-argument constructor.
        lazyDelegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        s1_2 job = a0_2.f();
        e_2 dispatcher = k0_2.a;
        scopeContext = ContextFactory.combine(job, l.a);
        pendingItems = new ArrayList<>();
    }

    public CoroutineDialogFragment() {
        DialogLazyInitializer initializer = new DialogLazyInitializer(this, 0);
        lazyDelegate = is.a_2.c(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        s1_2 job = a0_2.f();
        e_2 dispatcher = k0_2.a;
        scopeContext = ContextFactory.combine(job, l.a);
        pendingItems = new ArrayList<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() { return scopeContext; }

    @Override
    public final void H() {
        x0 = true;
        a0_2.k(this, null);
    }

    @Override
    public final Dialog e0() {
        Context context = W();
        int style = X0;
        // Builds a BackAwareDialog so back presses reach onBackPressedHook, using the style kept
        // in X0.
        return new BackAwareDialog(this, context, style);
    }

    public final void dismissDialog() {
        // The dialog may not exist yet or may already be gone, so null is a no-op.
        Dialog dialog = d1_3;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Empty by default: back presses on the dialog do nothing unless a subclass overrides this.
     */
    public void onBackPressedHook() {}
}
