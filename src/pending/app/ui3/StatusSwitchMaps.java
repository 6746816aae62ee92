/*
 * Builds int tables that translate enum constants into consecutive case numbers for switch
 * statements: each table is indexed by a constant's ordinal() and holds its case number, with 0
 * for any constant given no case. Every entry sits in its own try block, so a constant that cannot
 * be resolved at run time raises NoSuchFieldError, is left at 0, and the remaining entries still
 * get filled. All tables are filled once, in the static initializer, before any read of the fields
 * can see them.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.StatisticStyle;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategory;

import render.StatisticKind;

public abstract class StatusSwitchMaps {
    /**
     * Indexed by StatisticStyle ordinal and holds 1 to 13; for example StatisticLabels maps to 1
     * and StatisticIconStatus to 13, so a switch on the style reads this entry as its case label.
     */
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatisticStyle;
    /**
     * Indexed by StatusCategory ordinal; Positive, Negative and Inactive map to 1, 2 and 3, and
     * any other category stays 0.
     */
    public static final int[] $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatusCategory;

    static {
        // Sizing by values().length makes every ordinal a valid index, so ordinal() lookups cannot
        // go out of range.
        int[] styleMap = new int[StatisticStyle.values().length];
        try {
            styleMap[StatisticStyle.StatisticLabels.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.Undefined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticPortRangeProtocol.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticDisabled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticEmphasize.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticStatusInverted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticStatus.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.Statistic.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticICMP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticPort.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticRuleType.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticLinkType.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[StatisticStyle.StatisticIconStatus.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatisticStyle = styleMap;
        // Built like the style table; Java zero-fills the new array, which leaves unmapped
        // categories at 0.
        int[] categoryMap = new int[StatusCategory.values().length];
        try {
            categoryMap[StatusCategory.Positive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[StatusCategory.Negative.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[StatusCategory.Inactive.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amazon$aws$console$mobile$miroza_aws$components$StatusCategory = categoryMap;
        int[] kindMap = new int[StatisticKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[10] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[8] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[4] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[9] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[12] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[7] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[5] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
