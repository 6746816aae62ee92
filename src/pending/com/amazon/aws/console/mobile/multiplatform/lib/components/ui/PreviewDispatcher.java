/*
 * Maps a selector to one of thirty preview content functions. Each is called with the same stored
 * int, the Composer given as the first argument and the unboxed second argument. Cases 0 to 28
 * each have their own target, and the default serves 29 and any other value. Targets are grouped
 * by the class that holds them and are numbered first, second and so on in case order, so adding a
 * preview means adding a case and keeping the constructor calls that pick it in step with the
 * numbering.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor.ChatComponentsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.cloudWatchAlarms.CloudWatchAlarmsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.home.HomeWidgetsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.LogGroupSelectionContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.LogInsightsEventRowPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerCommonUiKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostGroupBySheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUIKt;

import kotlin.jvm.functions.Function2;

public final class PreviewDispatcher implements Function2 {
    public final int selector;
    /**
     * Forwarded unchanged as the first argument of every target; invoke never reads it to choose a
     * case.
     */
    public final int value;

    /**
     * The parameters are swapped relative to the fields: the first argument is the value and the
     * second is the selector, so new PreviewDispatcher(0, 3) runs case 3 with value 0.
     */
    public PreviewDispatcher(int i, int i2) {
        this.selector = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException on a null second argument, before any case runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.selector) {
            // Case 0 is the only time-span preview.
            case 0:
                int i = this.value;
                return AbsoluteTimeSpanComponentKt.absoluteTimeSpanPreviewContent(i, (Composer) obj, intValue);
            // Cases 1 to 4 go to cost previews: two common UI functions, then the prompt section,
            // then the group-by sheet.
            case 1:
                int i2 = this.value;
                return CostExplorerCommonUiKt.firstCommonUiPreviewContent(i2, (Composer) obj, intValue);
            case 2:
                int i3 = this.value;
                return CostExplorerCommonUiKt.secondCommonUiPreviewContent(i3, (Composer) obj, intValue);
            case 3:
                int i4 = this.value;
                return CostExplorerPromptSectionKt.promptSectionPreviewContent(i4, (Composer) obj, intValue);
            case 4:
                int i5 = this.value;
                return CostGroupBySheetKt.costGroupBySheetPreviewContent(i5, (Composer) obj, intValue);
            // Case 5 is the single event-components preview.
            case 5:
                int i6 = this.value;
                return QEventComponentsKt.qEventComponentsPreviewContent(i6, (Composer) obj, intValue);
            // Cases 6 and 7 are the two alarms screen previews.
            case 6:
                int i7 = this.value;
                return AlarmsScreenUIKt.firstAlarmsScreenPreviewContent(i7, (Composer) obj, intValue);
            case 7:
                int i8 = this.value;
                return AlarmsScreenUIKt.secondAlarmsScreenPreviewContent(i8, (Composer) obj, intValue);
            // Cases 8 to 13 are the six chat previews, first to sixth.
            case 8:
                int i9 = this.value;
                return ChatComponentsPreviewKt.firstChatPreviewContent(i9, (Composer) obj, intValue);
            case 9:
                int i10 = this.value;
                return ChatComponentsPreviewKt.secondChatPreviewContent(i10, (Composer) obj, intValue);
            case 10:
                int i11 = this.value;
                return ChatComponentsPreviewKt.thirdChatPreviewContent(i11, (Composer) obj, intValue);
            case 11:
                int i12 = this.value;
                return ChatComponentsPreviewKt.fourthChatPreviewContent(i12, (Composer) obj, intValue);
            case 12:
                int i13 = this.value;
                return ChatComponentsPreviewKt.fifthChatPreviewContent(i13, (Composer) obj, intValue);
            case 13:
                int i14 = this.value;
                return ChatComponentsPreviewKt.sixthChatPreviewContent(i14, (Composer) obj, intValue);
            // Cases 14 to 19 are six alarm previews, first to sixth, held in a different class
            // from cases 6 and 7.
            case 14:
                int i15 = this.value;
                return CloudWatchAlarmsPreviewKt.firstAlarmPreviewContent(i15, (Composer) obj, intValue);
            case 15:
                int i16 = this.value;
                return CloudWatchAlarmsPreviewKt.secondAlarmPreviewContent(i16, (Composer) obj, intValue);
            case 16:
                int i17 = this.value;
                return CloudWatchAlarmsPreviewKt.thirdAlarmPreviewContent(i17, (Composer) obj, intValue);
            case 17:
                int i18 = this.value;
                return CloudWatchAlarmsPreviewKt.fourthAlarmPreviewContent(i18, (Composer) obj, intValue);
            case 18:
                int i19 = this.value;
                return CloudWatchAlarmsPreviewKt.fifthAlarmPreviewContent(i19, (Composer) obj, intValue);
            case 19:
                int i20 = this.value;
                return CloudWatchAlarmsPreviewKt.sixthAlarmPreviewContent(i20, (Composer) obj, intValue);
            // Cases 20 to 22 are the three home widget previews.
            case 20:
                int i21 = this.value;
                return HomeWidgetsPreviewKt.firstHomeWidgetPreviewContent(i21, (Composer) obj, intValue);
            case 21:
                int i22 = this.value;
                return HomeWidgetsPreviewKt.secondHomeWidgetPreviewContent(i22, (Composer) obj, intValue);
            case 22:
                int i23 = this.value;
                return HomeWidgetsPreviewKt.thirdHomeWidgetPreviewContent(i23, (Composer) obj, intValue);
            // Case 23 is the single log group selection preview.
            case 23:
                int i24 = this.value;
                return LogGroupSelectionContentPreviewKt.logGroupSelectionPreviewContent(i24, (Composer) obj, intValue);
            // Cases 24 to 28 plus the default make up the six event row previews, so the sixth has
            // no explicit case number.
            case 24:
                int i25 = this.value;
                return LogInsightsEventRowPreviewKt.firstEventRowPreviewContent(i25, (Composer) obj, intValue);
            case 25:
                int i26 = this.value;
                return LogInsightsEventRowPreviewKt.secondEventRowPreviewContent(i26, (Composer) obj, intValue);
            case 26:
                int i27 = this.value;
                return LogInsightsEventRowPreviewKt.thirdEventRowPreviewContent(i27, (Composer) obj, intValue);
            case 27:
                int i28 = this.value;
                return LogInsightsEventRowPreviewKt.fourthEventRowPreviewContent(i28, (Composer) obj, intValue);
            case 28:
                int i29 = this.value;
                return LogInsightsEventRowPreviewKt.fifthEventRowPreviewContent(i29, (Composer) obj, intValue);
            // Any selector above 28 or below 0 lands here; 29, 40 and -1 all render the sixth
            // event row preview.
            default:
                int i30 = this.value;
                return LogInsightsEventRowPreviewKt.sixthEventRowPreviewContent(i30, (Composer) obj, intValue);
        }
    }
}
