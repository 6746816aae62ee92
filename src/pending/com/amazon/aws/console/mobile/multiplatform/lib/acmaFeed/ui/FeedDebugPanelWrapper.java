/*
 * Wraps one captured value as a three-argument composable callback. It casts the receiver and
 * composer and forwards the boxed flag Integer unchanged to one of two debug panel bodies.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import r2.l;
import r2.o2_2;

/** Three-argument composable lambda; {@code $id} selects the debug panel content it renders. */
public final class FeedDebugPanelWrapper implements xs.q_2 {
    public final int $id;
    public final Object $target;

    public FeedDebugPanelWrapper(int $id, Object $target) {
        this.$id = $id;
        this.$target = $target;
    }

    @Override // xs.q_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int $id = this.$id;
        Object $target = this.$target;
        // Id 0 treats $target as an o2_2 state, and every other id treats it as a String. A
        // mismatched id therefore throws ClassCastException.
        switch ($id) {
            case 0:
                l1.b_2 $receiver = (l1.b_2) obj;
                l $composer = (l) obj2;
                return FeedDebugPanelKt.latencyDetailsBody((o2_2) $target, $receiver, $composer, (Integer) obj3);
            default:
                l1.b_2 $receiver2 = (l1.b_2) obj;
                l $composer2 = (l) obj2;
                return FeedDebugPanelKt.monospaceText((String) $target, $receiver2, $composer2, (Integer) obj3);
        }
    }
}
