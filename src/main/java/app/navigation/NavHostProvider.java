/*
 * Supplier that resolves a dependency from the Koin root scope each time it is invoked: kind 0
 * yields the EventRecorder, and any other kind yields the NavigationViewModel.
 */
package app.navigation;

import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.navigation.AcmaNavHostFragment;

import app.util.KoinHolder;

import kotlin.jvm.functions.Function0;

import analytics.EventRecorder;

public final class NavHostProvider implements Function0 {
    public final int kind;
    public final AcmaNavHostFragment fragment;

    @Override
    public final Object invoke() {
        Object result;
        // Each call repeats the Koin lookup; no result is stored in this object.
        switch(this.kind) {
            case 0:
                result = MiscUtils.resolveWithType(EventRecorder.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
                break;
            default:
                result = MiscUtils.resolveWithType(NavigationViewModel.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        }

        return result;
    }

    public NavHostProvider(AcmaNavHostFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
