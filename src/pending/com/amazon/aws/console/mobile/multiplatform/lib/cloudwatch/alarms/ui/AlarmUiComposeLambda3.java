/*
 * Bundles four three-argument composable lambdas. Each instance stores five captured values in
 * untyped fields. On invoke it passes them, together with the three call arguments, to the helper
 * chosen by index. The fields hold different types per case, so the values given as p1 to p5 must
 * match the casts of the branch that index selects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.viewModel.CloudWatchAlarmViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.FeedbackScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import java.util.List;

import r2.o2_2;
import r2.v0;

public final class AlarmUiComposeLambda3 implements xs.q_2 {
    // Selects which lambda body this instance runs.
    public final int index;
    public final Object owner;
    public final Object snapshotList;
    public final Object navigation;
    public final Object viewModel;
    public final Object stateHolder;

    /**
     * Fixes index 0 and stores listState in stateHolder, data in snapshotList and pageLoading in
     * navigation. Case 0 casts owner, snapshotList and navigation to o2_2, so the v0 values passed
     * here must also be o2_2 instances.
     */
    public AlarmUiComposeLambda3(v0 owner, CloudWatchAlarmViewModel viewModel, s3.b_2 listState, v0 data, v0 pageLoading) {
        this.index = 0;

        this.owner = owner;
        this.viewModel = viewModel;
        this.stateHolder = listState;
        this.snapshotList = data;
        this.navigation = pageLoading;
    }

    public AlarmUiComposeLambda3(Object p1, Object p2, Object p3, Object p4, Object p5, int value) {
        this.index = value;
        this.owner = p1;
        this.snapshotList = p2;
        this.navigation = p3;
        this.viewModel = p4;
        this.stateHolder = p5;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // The third argument is cast to Integer without unboxing, so a null passes the cast. The
        // first argument's type varies by case (j1.t_2, l1.b_2 or j1.z_2), and every index above 2
        // reaches the keyword-sheet branch.
        switch (this.index) {
            case 0:
                return CloudWatchAlarmPageKt.alarmPageBody((o2_2) this.owner, (CloudWatchAlarmViewModel) this.viewModel, (s3.b_2) this.stateHolder, (o2_2) this.snapshotList, (o2_2) this.navigation, (j1.t_2) p0, (r2.l) p1, (Integer) p2);
            case 1:
                return FeedbackScreenKt.feedbackItemContent((g3.r_2) this.owner, (SnapshotStateList) this.snapshotList, (xs.l) this.navigation, (Utterance) this.viewModel, (v0) this.stateHolder, (l1.b_2) p0, (r2.l) p1, (Integer) p2);
            case 2:
                return SupportCaseComponentKt.supportCaseRowContent((List) this.owner, (xs.l) this.snapshotList, (xs.l) this.navigation, (xs.l) this.viewModel, (v0) this.stateHolder, (j1.z_2) p0, (r2.l) p1, (Integer) p2);
            default:
                return DimensionPickerKt.renderKeywordSheet((l3.m_2) this.owner, (v0) this.snapshotList, (ACMAColors.ExtendedColorScheme) this.navigation, (List) this.viewModel, (xs.l) this.stateHolder, (j1.z_2) p0, (r2.l) p1, (Integer) p2);
        }
    }

}
