/*
 * Connects a Compose call site to the lifecycle events of the current LifecycleOwner.
 * onLifecycleEvent keeps the callback and the LocalLifecycleOwner value in state objects, caches a
 * StateUpdateHandler built from both, and hands it to p_2.d along with the owner. The registration
 * body adds a LifecycleEventForwarder to the owner's lifecycle and returns a result that removes
 * it again. dispatchEvent reads the callback from its state only when an event arrives.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedPreviewLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import r2.j1_2;
import r2.k_2;
import r2.o2_2;
import r2.p_2;
import r2.v0;

/**
 * Calls the latest event callback for every lifecycle event of the current LifecycleOwner
 * while the composable is in the composition.
 */
public final class LifecycleKt {
    public static Unit recompose(Function2 onEvent, int changed, Composer composer, int force) {
        return onLifecycleEvent$lambda$1(onEvent, changed, composer, force);
    }

    public static void dispatchEvent(o2_2 contentState, LifecycleOwner owner, Lifecycle.Event event) {
        onLifecycleEvent$lambda$0$0$0(contentState, owner, event);
    }

    public static DisposableEffectResult registerObserver(v0 ownerState, v0 contentState, DisposableEffectScope scope) {
        return onLifecycleEvent$lambda$0$0(ownerState, contentState, scope);
    }

    public static final void onLifecycleEvent(Function2<? super LifecycleOwner, ? super Lifecycle.Event, Unit> function2, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1538298716);
        int dirty = i;
        // The bits under mask 6 of i carry the caller's change state for function2. When they are
        // zero, composerImpl.i is consulted and 4 or 2 is merged in; for example, i of 0 with i()
        // returning false gives a dirty value of 2.
        if ((i & 6) == 0) {
            dirty = (composerImpl.i(function2) ? 4 : 2) | i;
        }
        // With a dirty value of 2, (dirty & 3) equals 2 and the second argument is false; any
        // other state passes true. A false result takes the W branch instead of running the body.
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            v0 contentState = d_2.k(function2, composerImpl);
            v0 currentOwner = d_2.k(composerImpl.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()), composerImpl);
            Object value$iv = currentOwner.getValue();
            boolean changed = composerImpl.g(currentOwner) | composerImpl.g(contentState);
            Object it$iv = composerImpl.Q();
            // A new handler is built only when either state object has changed or Q() returns the
            // k_2.a marker. Otherwise the cached handler is reused, so p_2.d receives the same
            // function object.
            if (changed || it$iv == k_2.a) {
                Object value$iv$iv = new StateUpdateHandler(currentOwner, contentState, 0);
                composerImpl.n0(value$iv$iv);
                it$iv = value$iv$iv;
            }
            p_2.d(value$iv, (Function1) it$iv, composerImpl);
        } else {
            composerImpl.W();
        }
        // When u() returns a scope, its d field is set to a FeedPreviewLambda built from the
        // original i and function2.
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new FeedPreviewLambda(i, 2, function2);
        }
    }

    private static final DisposableEffectResult onLifecycleEvent$lambda$0$0(o2_2 $ownerState, o2_2 $contentState, DisposableEffectScope $this$DisposableEffect) {
        // The lifecycle is read once from the owner state's current value, so the observer stays
        // on that lifecycle until the returned result's dispose removes it.
        Lifecycle lifecycle = ((LifecycleOwner) $ownerState.getValue()).getLifecycle();
        LifecycleEventForwarder observer = new LifecycleEventForwarder(0, $contentState);
        lifecycle.addObserver(observer);
        return new LifecycleKt$onLifecycleEvent$lambda$0$0$$inlined$onDispose$1(lifecycle, observer);
    }

    /**
     * The callback is fetched from the state on every event instead of being captured once, so a
     * callback replaced in a later composition receives later events without the observer being
     * registered again.
     */
    private static final void onLifecycleEvent$lambda$0$0$0(o2_2 $contentState, LifecycleOwner $noName_0, Lifecycle.Event event) {
        ((Function2) $contentState.getValue()).invoke($noName_0, event);
    }

    private static final Unit onLifecycleEvent$lambda$1(Function2 $onEvent, int $$changed, Composer $composer, int it) {
        // Re-enters onLifecycleEvent with the same callback, passing the changed flags with the
        // lowest bit set through p_2.D.
        onLifecycleEvent($onEvent, $composer, p_2.D($$changed | 1));
        return Unit.INSTANCE;
    }
}
