/*
 * Builds two ordinal-indexed tables at class load, one for LabelActionType and one for
 * TextAlignment. Each table maps its listed constants to case numbers counted from 1 in listed
 * order, and unlisted constants map to 0.
 */
package app.ui.components2;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionType;
import com.amazon.aws.console.mobile.miroza_aws.components.TextAlignment;

// Ordinal lookup tables for switches over label action types and text alignments.
public abstract class LabelActionSwitchMap {
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$LabelActionType;
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$TextAlignment;

    static {
        // The table is sized by values().length, so every LabelActionType ordinal has a slot. The
        // seven listed types get 1 to 7; for example, CopyIcon maps to 6.
        int[] actionOrdinals = new int[LabelActionType.values().length];
        // A NoSuchFieldError from a constant missing at run time is caught, and only that slot
        // stays 0.
        try {
            actionOrdinals[LabelActionType.LabelNativeAction.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[LabelActionType.LabelWebAction.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[LabelActionType.LabelWithErrorIcon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[LabelActionType.LabelAction.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[LabelActionType.LabelActionNoBackground.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[LabelActionType.CopyIcon.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionOrdinals[LabelActionType.InfoIcon.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$LabelActionType = actionOrdinals;
        // TextAlignment gets its own table numbered from 1 again: Center 1, Justified 2, Left 3,
        // Right 4, Natural 5.
        int[] alignmentOrdinals = new int[TextAlignment.values().length];
        try {
            alignmentOrdinals[TextAlignment.Center.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignmentOrdinals[TextAlignment.Justified.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignmentOrdinals[TextAlignment.Left.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignmentOrdinals[TextAlignment.Right.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            alignmentOrdinals[TextAlignment.Natural.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$TextAlignment = alignmentOrdinals;
    }
}
