/*
 * Serves two different two-argument callbacks that share one v0 state. Kind 0 treats target as an
 * xs.l and passes it, the state and the arguments cast to r2.l and int to
 * DimensionPickerKt.renderApplyButton. Any other kind treats target as a ResourcesViewModel and
 * forwards the arguments as e0_2 and androidx.lifecycle.u_2 to onLifecycleResume.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import androidx.lifecycle.e0_2;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.ResourcesViewModel;

import r2.v0;

public final class SwitchingPairFunction implements xs.p_2 {
    public final int kind;
    public final Object target;
    public final v0 that;

    @Override
    public final Object invoke(Object value, Object value2) {
        Object applyButton;
        Object onLifecycleResume;
        Object value3 = value;
        Object value22 = value2;
        switch (this.kind) {
            case 0:
                xs.l applyCallback = (xs.l) this.target;
                applyButton = DimensionPickerKt.renderApplyButton(applyCallback, this.that, (r2.l) value3, (int) value22);
                onLifecycleResume = applyButton;
                break;
            default:
                ResourcesViewModel resourcesViewModel = (ResourcesViewModel) this.target;
                onLifecycleResume = RedesignedResourcesScreenKt.onLifecycleResume(resourcesViewModel, this.that, (e0_2) value3, (androidx.lifecycle.u_2) value22);
                break;
        }
        return onLifecycleResume;
    }

    /**
     * kind is the last constructor argument, and target's type must match the kind or invoke
     * throws ClassCastException.
     */
    public SwitchingPairFunction(Object obj, v0 state, int value) {
        this.kind = value;
        this.target = obj;
        this.that = state;
    }
}
