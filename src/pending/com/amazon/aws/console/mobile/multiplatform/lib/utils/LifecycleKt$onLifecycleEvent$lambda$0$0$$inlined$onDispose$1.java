/*
 * Undoes an observer registration when Compose disposes the effect. It keeps the Lifecycle and the
 * observer that were paired at registration, and dispose removes exactly that observer from that
 * lifecycle.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.c0;

public final class LifecycleKt$onLifecycleEvent$lambda$0$0$$inlined$onDispose$1 implements DisposableEffectResult {
    final Lifecycle $lifecycle$inlined;
    final c0 $observer$inlined;

    public LifecycleKt$onLifecycleEvent$lambda$0$0$$inlined$onDispose$1(Lifecycle lifecycle, c0 observer) {
        $lifecycle$inlined = lifecycle;
        $observer$inlined = observer;
    }

    @Override
    public void dispose() {
        $lifecycle$inlined.removeObserver($observer$inlined);
    }
}
