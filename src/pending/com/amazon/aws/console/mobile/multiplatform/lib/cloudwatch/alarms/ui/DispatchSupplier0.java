/*
 * Binds a Function2 and a u0_2 into a no-argument callback, which passes both to one of two
 * QueryGeneratorBottomSheetKt handlers and returns that handler's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import r2.u0_2;

import xs.Function0;
import xs.Function2;

// No-argument lambda whose body is selected by caseIndex.
public final class DispatchSupplier0 implements Function0 {
    public final int caseIndex;
    public final Function2 lambda;
    public final u0_2 state;

    public DispatchSupplier0(final Function2 lambda, final u0_2 state, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.lambda = lambda;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // caseIndex 0 runs onPrimaryAction; every other value, including negative ones, runs
        // onSecondaryAction.
        switch (this.caseIndex) {
            case 0: {
                return QueryGeneratorBottomSheetKt.onPrimaryAction((Function2)this.lambda, (u0_2)this.state);
            }
            default: {
                return QueryGeneratorBottomSheetKt.onSecondaryAction((Function2)this.lambda, (u0_2)this.state);
            }
        }
    }
}
