/*
 * Supplies one value from a captured source whose type depends on kind: the current page for kind
 * 0, a search bar focus reset for kind 1, or the tab count for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;
import xs.Function0;

public final class TabBarSupplier implements Function0 {
    /**
     * Cast only inside invoke, so a source that does not match kind fails with ClassCastException
     * when called rather than when built.
     */
    public final Object source;
    public final int kind;
    public TabBarSupplier(int kind, Object o) {
        this.kind = kind;
        this.source = o;
    }
    @Override public Object invoke() {
        switch (kind) {
            case 0: return TabBarUIKt$TabBarUI$1$1.getCurrentPage((o1.z_2) source);
            case 1: return ACMASearchBarKt.resetFocus((l3.y_2) source);
            default: return TabBarUIKt.getTabCount((TabBarComponent) source);
    }}
}
