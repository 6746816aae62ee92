/*
 * Holds a v0 state and, given an xs.p_2 content, a composer and an int, calls a queryTextField
 * function with the state first. Selector 0 uses the QueryGeneratorBottomSheetKt version and any
 * other value the RelatedLogsKt version.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import r2.v0;

public final class StateFunctionAdapter implements xs.q_2 {
    public final v0 state;
    public final int selector;

    public StateFunctionAdapter(int selector, v0 state) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                xs.p_2 content = (xs.p_2) first;
                r2.l composer = (r2.l) second;
                // A null third argument throws NullPointerException on unboxing before either
                // function runs.
                int changed = (Integer) third;
                return QueryGeneratorBottomSheetKt.queryTextField(this.state, content, composer, changed);
            }
            default: {
                xs.p_2 content = (xs.p_2) first;
                r2.l composer = (r2.l) second;
                int changed = (Integer) third;
                return RelatedLogsKt.queryTextField(this.state, content, composer, changed);
            }
        }
    }
}
