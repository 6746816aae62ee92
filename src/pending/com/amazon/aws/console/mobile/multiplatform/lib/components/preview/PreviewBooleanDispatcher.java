/*
 * Forwards one boolean argument, plus an int and a v0 fixed at construction, to one of two preview
 * handlers picked by $arity: 0 selects toggleMetricSelection and any other value selects
 * setOptionIfChecked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import r2.v0;

public final class PreviewBooleanDispatcher implements xs.l {
    public final int $arity;
    public final int $param;
    public final v0 $state;

    public PreviewBooleanDispatcher(int param, v0 state, int arity) {
        this.$arity = arity;
        this.$param = param;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.$arity) {
            case 0:
                // A null p0 fails when it is unboxed, and a non-Boolean p0 fails at the cast.
                return ComposableSingletons$MultiSelectUIPreviewKt.toggleMetricSelection(this.$param, this.$state, ((Boolean) p0).booleanValue());
            default:
                return ComposableSingletons$SelectableUIPreviewKt.setOptionIfChecked(this.$param, this.$state, ((Boolean) p0).booleanValue());
        }
    }
}
