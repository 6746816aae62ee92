/*
 * Wraps one captured value in a two-argument callback. On invoke it casts the value and passes it,
 * with its own two arguments, to one of two static methods of RedesignedResourcesScreenKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

public final class ResourcesColorLambda implements xs.p_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int kind;
    /**
     * The real type depends on kind: q4.g_2 for kind 0 and ACMAColors.ExtendedColorScheme
     * otherwise. A mismatch shows up as ClassCastException only when invoke runs, not in the
     * constructor.
     */
    public final Object value;

    public ResourcesColorLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return RedesignedResourcesScreenKt.lambda$165175527$lambda$111((q4.g_2) this.value, (r2.l) obj, (Integer) obj2);
            default:
                return RedesignedResourcesScreenKt.menuTitleSection$lambda$205006881$lambda$195((ACMAColors.ExtendedColorScheme) this.value, (r2.l) obj, (Integer) obj2);
        }
    }
}
