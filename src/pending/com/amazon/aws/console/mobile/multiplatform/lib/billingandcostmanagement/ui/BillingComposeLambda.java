/*
 * Stores three untyped slots (component, data and handler) and two ints. invoke casts the slots to
 * the types that a chosen target function expects, then calls it with invoke's two arguments
 * appended. caseId chooses among twenty branches that cover billing, CloudWatch alarm, shared
 * component, cost explorer, assistant and recent-service functions. What each slot holds depends
 * on the case, so a constructor call must be paired with the caseId whose branch reads the slots
 * in the matching way. A mismatch surfaces only at invoke time, as a ClassCastException. Cases 0
 * to 14 return the target's own result, and the remaining branches return is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.model.RecentService;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmListScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardWithTitleKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMALineChartKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonContainerUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.StatisticScrollableUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.StatisticUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TableUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGranularity;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostDateRangeSheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptCarouselKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostStackedBarChartKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUIKt;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm;

import miroza.ext.ChartEventListener;
import app.util.ad;
import recents.RecentServiceItemKt;

import java.util.List;

public final class BillingComposeLambda implements xs.p_2 {
    // selects which composable invoke() calls
    public final int caseId;
    public final int changed;
    public final int changed1;
    public final Object component;
    public final Object data;
    public final Object handler;

    /**
     * The caller supplies caseId last. Nothing here checks that the slot types fit the branch that
     * caseId will select.
     */
    public BillingComposeLambda(Object obj, int i, Object obj2, Object obj3, int i2, int i3) {
        this.caseId = i3;
        this.component = obj;
        this.changed = i;
        this.data = obj2;
        this.handler = obj3;
        this.changed1 = i2;
    }

    /**
     * Stores the same fields as the first constructor, with both ints placed after the three
     * object slots. Only the parameter order differs; the stored layout is identical.
     */
    public BillingComposeLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.caseId = i3;
        this.component = obj;
        this.data = obj2;
        this.handler = obj3;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Stores the xs.a_2 in handler and the g3.r_2 in data, the slots that cases 1 and 10 read as
     * their second and third arguments.
     */
    public BillingComposeLambda(Object obj, xs.a_2 voidAction, g3.r_2 modifier, int i, int i2, int i3) {
        this.caseId = i3;
        this.component = obj;
        this.handler = voidAction;
        this.data = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        // Each field is copied once into a local. obj3 is data, obj4 is component and obj5 is
        // handler, which is the mapping every branch below relies on.
        int i3 = this.changed1;
        int i = this.caseId;
        int i2 = this.changed;
        Object obj3 = this.data;
        Object obj4 = this.component;
        Object obj5 = this.handler;
        switch (i) {
            case 0:
                return BillingAndCostManagementScreenKt.billingNavigationButtonsContent((xs.l) obj4, (BillingAndCostManagementViewModel) obj3, (xs.a_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 1:
                return CloudWatchAlarmListScreenKt.showAlarmListItem((CWMetricAlarm) obj4, (xs.a_2) obj5, (g3.r_2) obj3, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 2:
                return ACMACardWithTitleKt.invokeACMACardWithTitle((String) obj4, (g3.r_2) obj3, (xs.q_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 3:
                // Case 3 reads component as the g3.r_2, whereas most other cases take it from data
                // or handler, so slot roles really do vary per case.
                return ACMALineChartKt.acmaLineChartContent((g3.r_2) obj4, (List) obj3, (fs.i_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 4:
                return ButtonContainerUIKt.recomposeButtonContainerUI((ButtonContainerComponent) obj4, (g3.r_2) obj3, (ChartEventListener) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 5:
                return ButtonUIKt.recomposeButtonUI((ButtonComponent) obj4, (g3.r_2) obj3, (ChartEventListener) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 6:
                // Cases 6 and 8 read the ChartEventListener from data and the g3.r_2 from handler,
                // the reverse of cases 4 and 5. Case 7 also takes its g3.r_2 from handler.
                return StatisticScrollableUIKt.StatisticScrollableUIUpdate((StatisticScrollableComponent) obj4, (ChartEventListener) obj3, (g3.r_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 7:
                return StatisticUIKt.StatisticUIUpdate((StatisticComponent) obj4, (com.amazon.aws.miroza.ActionDispatchKt) obj3, (g3.r_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 8:
                return TableUIKt.tableUiUpdate((TableComponent) obj4, (ChartEventListener) obj3, (g3.r_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 9:
                // Here changed is passed second, between the CostGranularity from data and the
                // handler. This matches the caseId 9 constructor at the end of the class.
                return CostDateRangeSheetKt.recomposeDateRangeSheet((CostGranularity) obj3, i2, (xs.a_2) obj5, (xs.l) obj4, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 10:
                return CostExplorerPromptCarouselKt.invokeCostExplorerPromptCarousel((xs.l) obj4, (xs.a_2) obj5, (g3.r_2) obj3, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 11:
                return CostStackedBarChartKt.invokeCostStackedBarChart((List) obj4, (String) obj3, (g3.r_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 12:
                // Built by the caseId 12 constructor below, which fills data, handler and
                // component in the order read here.
                return ChatComponentsKt.welcomeScreenHeader((g3.r_2) obj3, (s3.b_2) obj5, (xs.l) obj4, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 13:
                return SupportCaseComponentKt.supportCaseSuccessBubbleComposable((String) obj4, (java.util.Map) obj3, (g3.r_2) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 14:
                return MetricsScreenUIKt.metricsScreenEntry((String) obj4, (String) obj3, (String) obj5, i2, i3, (r2.l) obj, ((Integer) obj2).intValue());
            case 15:
                // From this branch on, the second invoke argument is never read. Each call
                // receives r2.p_2.D applied to changed with its lowest bit forced on, plus
                // changed1 unchanged, and returns is.z_2.a rather than a callee result.
                ad.a((String) obj4, (g3.r_2) obj3, (q4.r0_2) obj5, (r2.l) obj, r2.p_2.D(this.changed | 1), this.changed1);
                return is.z_2.a;
            case 16:
                String str = (String) obj4;
                // The local str only names the cast of component before it is passed first.
                kb.n_2.M(str, (xs.p_2) obj3, (xs.q_2) obj5, (r2.l) obj, r2.p_2.D(this.changed | 1), this.changed1);
                return is.z_2.a;
            case 17:
                // Case 17 passes the raw component and changed as its leading arguments. It
                // applies r2.p_2.D with the low bit forced to changed1 instead of changed, and no
                // plain int follows.
                n1.k_2.b(this.component, this.changed, (n1.h0_2) obj3, (z2.c) obj5, (r2.l) obj, r2.p_2.D(this.changed1 | 1));
                return is.z_2.a;
            case 18:
                n2.t_2.p((n2.e8_2) obj4, (g3.r_2) obj3, (xs.q_2) obj5, (r2.l) obj, r2.p_2.D(this.changed | 1), this.changed1);
                return is.z_2.a;
            default:
                // Every caseId not matched above lands here, including negatives and values above
                // 18. Like case 17, it passes changed second and applies the low-bit step to
                // changed1.
                RecentServiceItemKt.RecentServiceItem((RecentService) obj4, this.changed, (xs.p_2) obj3, (g3.r_2) obj5, (r2.l) obj, r2.p_2.D(this.changed1 | 1));
                return is.z_2.a;
        }
    }

    /**
     * Fixes caseId at 12. It stores modifier in data, value in handler and function1 in component,
     * the three slots case 12 reads in that order.
     */
    public BillingComposeLambda(g3.r_2 modifier, s3.b_2 value, xs.l function1, int i, int i2) {
        this.caseId = 12;
        this.data = modifier;
        this.handler = value;
        this.component = function1;
        this.changed = i;
        this.changed1 = i2;
    }

    /**
     * Fixes caseId at 9. data, changed, handler and component line up with the first four
     * arguments of recomposeDateRangeSheet, and i2 becomes changed1, its fifth.
     */
    public BillingComposeLambda(CostGranularity costGranularity, int i, xs.a_2 voidAction, xs.l function1, int i2) {
        this.caseId = 9;
        this.data = costGranularity;
        this.changed = i;
        this.handler = voidAction;
        this.component = function1;
        this.changed1 = i2;
    }
}
