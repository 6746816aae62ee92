/*
 * Pairs a v0 state holder with an xs.l callback to act as a one-argument handler for several
 * screens. Branches 0 to 5 hand the callback, the state and the cast value to functions in the
 * alarm list, query generator, related logs, chat and metrics files. Branch 6 and the default work
 * on the state directly. Branch 6 stores a q4.n0_2 value there, and the default reads that stored
 * value back.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUIKt;

import java.util.Set;

import r2.v0;

public final class StateCallbackAdapter implements xs.l {
    public final xs.l callback;
    public final v0 state;
    public final int selector;

    public StateCallbackAdapter(v0 state, xs.l callback, int selector) {
        this.selector = selector;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Takes the same values as the other constructor in the opposite order, so callers may pass
     * either state or callback first. Both constructors set the same fields.
     */
    public StateCallbackAdapter(xs.l callback, v0 state, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int selector = this.selector;
        switch (selector) {
            case 0: {
                return CloudWatchAlarmListScreenKt.handleSelectedFiltersChanged(this.callback, this.state, (Set) value);
            }
            case 1: {
                return QueryGeneratorBottomSheetKt.onQueryTextChanged(this.callback, this.state, (v4.v_2) value);
            }
            case 2: {
                return RelatedLogsKt.onTextFieldValueChange(this.callback, this.state, (v4.v_2) value);
            }
            case 3: {
                xs.l callback = this.callback;
                v0 state = this.state;
                // Unlike the other branches, promptInputSheetHeader takes the state first and the
                // callback last.
                return ChatComponentsKt.promptInputSheetHeader(state, (String) value, callback);
            }
            case 4: {
                return MetricsScreenUIKt.onCustomRangeConfirmed(this.callback, this.state, (CustomTimeRangeSelectionState) value);
            }
            case 5: {
                return MetricsScreenUIKt.onTimeFrameChanged(this.callback, this.state, (TimeFrameSelection) value);
            }
            case 6: {
                q4.n0_2 layoutResult = (q4.n0_2) value;
                // The value is stored before the callback is told of it. A later default-branch
                // call on any adapter sharing this state reads it back.
                this.state.setValue(layoutResult);
                this.callback.invoke(layoutResult);
                return is.z_2.a;
            }
            default: {
                // Only reports a result once a stored layout is available
                xs.l callback = this.callback;
                v0 state = this.state;
                m3.a_2 position = (m3.a_2) value;
                q4.n0_2 layoutResult = (q4.n0_2) state.getValue();
                if (layoutResult != null) {
                    // The packed long from position.a is handed unchanged to layoutResult.b.g. The
                    // Integer that call returns goes to the callback.
                    long packed = position.a;
                    Integer offset = layoutResult.b.g(packed);
                    callback.invoke(offset);
                }
                return is.z_2.a;
            }
        }
    }
}
