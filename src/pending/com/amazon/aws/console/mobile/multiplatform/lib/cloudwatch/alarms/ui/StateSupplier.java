/*
 * Defers clearListeningState on a captured v0 state until invoke. Selector 0 uses the
 * QueryGeneratorBottomSheetKt version and any other value the RelatedLogsKt one, and the result is
 * returned.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import r2.v0;

public final class StateSupplier implements xs.a_2 {
    public final v0 state;
    public final int selector;

    public StateSupplier(int selector, v0 state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return QueryGeneratorBottomSheetKt.clearListeningState(this.state);
            }
            default: {
                return RelatedLogsKt.clearListeningState(this.state);
            }
        }
    }
}
