/*
 * Zero-argument callback that passes one captured v0 to FeedScreenKt.toggleDebugPanel for kind 0,
 * to hideDebugPanel for kind 1, or to hasLocalServerUrl for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import r2.v0;

public final class FeedScreenSupplier implements xs.a_2 {
    // Selects which debug panel action this supplier runs.
    public final int kind;
    public final v0 debugPanelVisible;

    /**
     * The first argument is kind, and the same v0 is shared by all three targets.
     */
    public FeedScreenSupplier(int i, v0 mutableBooleanState) {
        this.kind = i;
        this.debugPanelVisible = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FeedScreenKt.toggleDebugPanel(this.debugPanelVisible);
            case 1:
                return FeedScreenKt.hideDebugPanel(this.debugPanelVisible);
            default:
                return FeedScreenKt.hasLocalServerUrl(this.debugPanelVisible);
        }
    }
}
