/*
 * No-argument action over one captured value whose type depends on kind. Kind 0 passes an l1.z_2
 * to readListState, kind 1 passes a captured xs.a_2 to invokeCallback, and any other kind passes
 * an o7.f0_2 to navigateBackIfPossible.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

public final class ResourceExplorerActions implements xs.a_2 {
    public final int kind;
    public final Object value;

    public ResourceExplorerActions(int i, Object value) {
        this.kind = i;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object value = this.value;
        switch (i) {
            case 0:
                return ResourcesScreenKt$ResourcesScreen$8$1.readListState((l1.z_2) value);
            case 1:
                return ResourceExplorerKt.invokeCallback((xs.a_2) value);
            default:
                return ResourceExplorerKt.navigateBackIfPossible((o7.f0_2) value);
        }
    }
}
