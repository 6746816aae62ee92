/*
 * A no-argument callback that works on two captured state holders. Variant 0 delegates both
 * holders to updateGroupBySheetState. Variant 1 reads them and computes a placement number. Any
 * other variant writes false into both. Variant 1 casts the first holder's value to d4.w_2 and the
 * second's to m3.a_2, while the default needs both to accept Boolean values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CostGroupBySheetLambda implements Function0 {
    public final int variant;
    public final r2.v0 firstState;
    public final r2.v0 secondState;

    public CostGroupBySheetLambda(r2.v0 mutableState, r2.v0 mutableState2, int i) {
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i;
        int i3;
        switch (this.variant) {
            case 0:
                return CostGroupBySheetKt.updateGroupBySheetState(this.firstState, this.secondState);
            case 1:
                r2.o2_2 state = this.secondState;
                r2.o2_2 state2 = this.firstState;
                // 1..4 by where the offset lies relative to the reference position; 0 while either value is unset
                if (state2.getValue() == null || state.getValue() == null) {
                    i = 0;
                } else {
                    Object value = state2.getValue();
                    value.getClass();
                    // Both longs pack two floats, the high 32 bits as the first coordinate and the
                    // low 32 bits as the second, decoded with Float.intBitsToFloat.
                    long position = ((d4.w_2) value).H(0L);
                    Object value2 = state.getValue();
                    value2.getClass();
                    long offset = ((m3.a_2) value2).a;
                    // Worked case: offset (10, 5) against position (20, 8) has a first coordinate
                    // that is not greater and a second that is smaller, giving 1. Offset (30, 8)
                    // against the same position gives 4, since an equal second coordinate counts
                    // as not smaller.
                    if (Float.intBitsToFloat((int) (offset >> 32)) <= Float.intBitsToFloat((int) (position >> 32))) {
                        if (Float.intBitsToFloat((int) (offset & 4294967295L)) < Float.intBitsToFloat((int) (position & 4294967295L))) {
                            i3 = 1;
                        } else {
                            i3 = 3;
                        }
                    } else {
                        if (Float.intBitsToFloat((int) (offset & 4294967295L)) < Float.intBitsToFloat((int) (position & 4294967295L))) {
                            i3 = 2;
                        } else {
                            i3 = 4;
                        }
                    }
                    i = i3;
                }
                return Integer.valueOf(i);
            default:
                Boolean bool = Boolean.FALSE;
                // The same Boolean.FALSE is written into both holders, so both are false after the
                // call whatever they held before.
                this.firstState.setValue(bool);
                this.secondState.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
