/*
 * Maps an integer selector to one of thirty single-argument callbacks, and all of them act on one
 * shared r2.v0 state holder. The selector and the state are fixed at construction. Each
 * invoke(obj) call switches on the selector and casts obj to the type that branch expects. The
 * branch then either writes obj into the state, hands obj and the state to a helper from an
 * imported class, or reads the state to build a result. Every branch that sets the state itself
 * returns the shared is.z_2.a value.
 */
package app.notifications.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.QueryTab;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.Localized;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$ACMAComponentPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$MultiSelectUIPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.ComposableSingletons$SelectableUIPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor.ChatComponentsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms.CloudWatchAlarmsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState;

import app.time.AbsoluteTimeRange2;
import app.time.RelativeTime;

public final class UiActionHandler implements xs.l {

    // Selects which callback invoke() runs.
    public final int selector;

    /**
     * Every branch reads or writes this holder, so what it stores must match the casts of the
     * chosen branch, or getValue results throw ClassCastException.
     */
    public final r2.v0 state;

    @Override
    public final Object invoke(Object obj) {
        int i6 = this.selector;
        is.z_2 unit = is.z_2.a;
        r2.v0 mutableState = this.state;
        // No branch checks the type of obj before casting it; an argument of the wrong type for
        // the selector throws ClassCastException.
        switch (i6) {
            case 0:
                Context context = (Context) obj;
                View fragmentContainerView = new FragmentContainerView(context);
                // The state must hold a Number, and its int value becomes the view id; Android's
                // fragment manager finds a container by that id.
                fragmentContainerView.setId(((Number) mutableState.getValue()).intValue());
                return fragmentContainerView;
            case 1:
                // Cases 1 to 18, except 13, pass obj and the state to an imported helper and
                // return whatever that helper returns.
                return CloudWatchLogEventsKt.onFieldValueChange(mutableState, (q4.n0_2) obj);
            case 2:
                return CloudWatchLogEventsKt.onTextChange((String) obj, mutableState);
            case 3:
                return ACMAComponentPreviewsKt.onLocalizedSelected(mutableState, (Localized) obj);
            case 4:
                return ACMAComponentPreviewsKt.onFirstTextChange((String) obj, mutableState);
            case 5:
                return ACMAComponentPreviewsKt.onSecondTextChange((String) obj, mutableState);
            case 6:
                return ACMAComponentPreviewsKt.onIndexSelected((Integer) obj, mutableState);
            case 7:
                return ComposableSingletons$ACMAComponentPreviewsKt.onQueryTabSelected(mutableState, (QueryTab) obj);
            case 8:
                return ComposableSingletons$MultiSelectUIPreviewKt.onFirstCheckedChange(mutableState, (Boolean) obj);
            case 9:
                return ComposableSingletons$MultiSelectUIPreviewKt.onSecondCheckedChange(mutableState, (Boolean) obj);
            case 10:
                return ComposableSingletons$MultiSelectUIPreviewKt.onThirdCheckedChange(mutableState, (Boolean) obj);
            case 11:
                return ComposableSingletons$MultiSelectUIPreviewKt.onFourthCheckedChange(mutableState, (Boolean) obj);
            case 12:
                return ComposableSingletons$SelectableUIPreviewKt.onSelectedChange(mutableState, (Boolean) obj);
            case 13:
                mutableState.setValue((d2.v_2) obj);
                return unit;
            case 14:
                return ChatComponentsPreviewKt.onFormStateChange(mutableState, (SupportCaseFormState) obj);
            case 15:
                return CloudWatchAlarmsPreviewKt.onFirstInputChange((String) obj, mutableState);
            case 16:
                return CloudWatchAlarmsPreviewKt.onSecondInputChange((String) obj, mutableState);
            case 17:
                return CloudWatchAlarmsPreviewKt.onThirdInputChange((String) obj, mutableState);
            case 18:
                return CloudWatchAlarmsPreviewKt.onFourthInputChange((String) obj, mutableState);
            case 19:
                q4.n0_2 fieldValue = (q4.n0_2) obj;
                mutableState.setValue(fieldValue);
                return unit;
            case 20:
                // The state must hold an xs.l, which is applied to obj and whose Number result is
                // converted back to a Float; for example, obj 2.0f with a stored function
                // returning Integer 4 yields Float 4.0.
                return Float.valueOf(((Number) ((xs.l) mutableState.getValue()).invoke(Float.valueOf(((Float) obj).floatValue()))).floatValue());
            case 21:
                n4.a0_2 contentScope = (n4.a0_2) obj;
                // contentScope.b is called with n4.w_2.L and the stored text only when gt.q_2.M
                // returns false for that text; otherwise nothing is added.
                if (!gt.q_2.M((CharSequence) mutableState.getValue())) {
                    String str = (String) mutableState.getValue();
                    et.i_2[] attributeArr = n4.y_2.a;
                    contentScope.b(n4.w_2.L, str);
                }
                return unit;
            case 22:
                mutableState.setValue((v4.v_2) obj);
                return unit;
            case 23:
                mutableState.setValue((v4.v_2) obj);
                return unit;
            case 24:
                // H is called with 0L, and the long it returns is wrapped in a new m3.a_2 that
                // replaces the state's previous value.
                long position = ((d4.w_2) obj).H(0L);
                mutableState.setValue(new m3.a_2(position));
                return unit;
            case 25:
                mutableState.setValue((d4.w_2) obj);
                return unit;
            case 26:
                Boolean bool = (Boolean) obj;
                mutableState.setValue(bool);
                return unit;
            case 27:
                AbsoluteTimeRange2 absoluteTimeRange2 = (AbsoluteTimeRange2) obj;
                mutableState.setValue(absoluteTimeRange2);
                return unit;
            case 28:
                RelativeTime relativeTime = (RelativeTime) obj;
                mutableState.setValue(relativeTime);
                return unit;
            // Any selector above 28 or below 0 runs this branch, which treats obj as a String and
            // stores it.
            default:
                String str2 = (String) obj;
                mutableState.setValue(str2);
                return unit;
        }
    }

    /**
     * The selector is not range-checked, so a value outside 0 to 28 silently runs the default
     * String branch.
     */
    public UiActionHandler(int i6, r2.v0 mutableState) {
        this.selector = i6;
        this.state = mutableState;
    }

    // The long argument is not used; this constructor always selects case 19.
    public UiActionHandler(r2.v0 mutableState, long j10) {
        this.selector = 19;
        this.state = mutableState;
    }
}
