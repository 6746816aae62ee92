/*
 * Handles a new text field value. Kinds 0 and 1 delegate to text-edit helpers along with the
 * listener, component and state. Kind 2 and every other kind store the string in the state
 * themselves, then report the component id and the stored value to the listener. The listener
 * therefore sees the value read back from the state, not the raw argument.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;
import com.amazon.aws.miroza.ActionDispatchKt;
import miroza.ext.ChartEventListener;
import is.Unit;
import r2.MutableState;
import xs.Function1;

public final class TextFieldValueCallback implements Function1 {
    public final ChartEventListener listener;
    public final TextFieldComponent component;
    /**
     * Shared with the composable that reads it; kinds 2 and above write it here directly.
     */
    public final MutableState state;

    /**
     * 0 and 1 select the two helpers; every other value takes the direct store-and-notify path.
     */
    public final int kind;
    public TextFieldValueCallback(ChartEventListener listener, TextFieldComponent component, MutableState state, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.component = component;
        this.state = state;
    }
    @Override public Object invoke(Object key) {
    switch (kind) {
        case 0: String k = (String) key;
            return TextFieldUIKt.onTextEdited(listener, component, state, k);
        case 1: String text = (String) key;
            return TextFieldUIKt.onTextEditedInline(listener, component, state, text);
        case 2: { String value = (String) key;
            // The write comes first so that the read below returns the new text.
            state.setValue(value);
            ChartEventListener dataListener = this.listener;
            // A null listener is allowed: the state still updates, but no notification is sent.
            if (dataListener != null) {
                dataListener.onDataChanged(component.getId(), (String) state.getValue());
            }
            return Unit.INSTANCE;
        }
        default: { String value = (String) key;
            // Same store-then-notify order as kind 2; a null listener again just skips the report.
            state.setValue(value);
            ChartEventListener dataListener = this.listener;
            if (dataListener != null) {
                dataListener.onDataChanged(component.getId(), (String) state.getValue());
            }
            return Unit.INSTANCE;
        }
    }}
}
