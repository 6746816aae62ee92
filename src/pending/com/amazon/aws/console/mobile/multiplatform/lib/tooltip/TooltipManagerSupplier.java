/*
 * Wraps one of two TooltipManager lookups as a no-argument Kotlin function, chosen by the kind
 * code passed at construction.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip;

import kotlin.jvm.functions.Function0;

/**
 * Supplier lambda that delegates to a TooltipManager accessor selected by kind.
 */
public final class TooltipManagerSupplier implements Function0 {
    public final int kind;
    public final TooltipManager manager;

    public TooltipManagerSupplier(TooltipManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override public final Object invoke() {
        // Kind 0 resolves the metric service; every other value, not just 1, resolves the identity
        // service.
        switch (kind) {
            case 0:
                return TooltipManager.resolveAcmaMetricService(manager);
            default:
                return TooltipManager.resolveIdentityService(manager);
        }
    }
}
