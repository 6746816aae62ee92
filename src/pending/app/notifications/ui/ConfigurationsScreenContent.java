/*
 * A composable lambda that takes a composer and a changed-flags int. Its seven Object slots are
 * read as a different set of arguments per variant. Variant 0 draws the configuration list: a
 * full-size box holding a lazy column, whose item builder is cached in the composer, and one
 * overlay chosen from the paging load states. That overlay is a centered e2.e2_2.a element when
 * any of the refresh, prepend or append states is an x7.n_2, or a no-results text under the search
 * conditions below. Variant 1 forwards to BillsSectionCardsKt.recomposeCard, and any other variant
 * forwards to CloudWatchSummaryWidgetKt.recomposeWidget; both cast the slots back to the types
 * those functions take.
 */
package app.notifications.ui;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoicePdfDownloadState;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsSectionCardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.dashboard.viewModel.DashboardViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.model.CloudWatchSummaryConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import analytics.EventRecorder;

import app.util.ComposePanels;

import app.util.StringResolver;

import d1.CommonUtils;

import app.ui.components.v4_2;

import j1.k2;

import java.util.List;

import kotlin.Function;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import notifications3.NotificationsViewModel;

import r2.o2_2;

public final class ConfigurationsScreenContent implements Function2 {
    // Each variant reads the stored values as a different set of arguments.
    public final int variant;
    /**
     * For variant 0 the slots hold, in order: paging items, screen, view model, action, event
     * recorder, search text and content lambda.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Fixes variant 1. The label goes into sixth and the amount into first, which matches the
     * order in which invoke passes them to recomposeCard.
     */
    public ConfigurationsScreenContent(String label, Double amount, String caption, List list, InvoicePdfDownloadState state, Function1 callback, String suffix) {
        this.variant = 1;
        this.sixth = label;
        this.first = amount;
        this.second = caption;
        this.third = list;
        this.fourth = state;
        this.fifth = callback;
        this.seventh = suffix;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    y7.b_2 pagingItems = (y7.b_2) this.first;
                    ConfigurationsCenterScreen screen = (ConfigurationsCenterScreen) this.second;
                    NotificationsViewModel stateHolder = (NotificationsViewModel) this.third;
                    Function0 onAction = (Function0) this.fourth;
                    EventRecorder eventRecorder = (EventRecorder) this.fifth;
                    String searchText = (String) this.sixth;
                    Function2 content = (Function2) this.seventh;
                    r2.l composer = (r2.l) composerObject;
                    int changed = (Integer) changedObject;
                    g3.j_2 center = g3.c.C;
                    // The low two bits of changed, together with bit 0, go to composerImpl.T. When
                    // it returns false, the whole body is skipped through W(). For example,
                    // changed = 2 gives notSkipping false and forceFlag 0.
                    boolean notSkipping = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    r2.o_2 composerImpl = (r2.o_2) composer;
                    if (composerImpl.T(forceFlag, notSkipping)) {
                        g3.o_2 modifierCompanion = g3.o_2.b;
                        g3.r_2 boxModifier = k2.d(modifierCompanion, 1.0F);
                        g3.j_2 topStart = g3.c.a;
                        d4.t0_2 measurePolicy = j1.q_2.d(topStart, false);
                        int keyHash = Long.hashCode(composerImpl.T);
                        z2.h_2 localMap = composerImpl.m();
                        g3.r_2 materialized = g3.a_2.c(boxModifier, composerImpl);
                        f4.f_2 nodeFactory = f4.g_2.b;
                        // The open sequence is: g0, then l(nodeFactory) or q0 depending on S, then
                        // measure policy, local map, key hash and modifier. It is repeated for
                        // each inner box below, so any change here should be mirrored in those
                        // copies.
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.q0();
                        }
                        f4.e_2 setMeasurePolicy = f4.g_2.f;
                        r2.p_2.B(measurePolicy, composerImpl, setMeasurePolicy);
                        f4.e_2 setLocalMap = f4.g_2.e;
                        r2.p_2.B(localMap, composerImpl, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        f4.e_2 setKeyHash = f4.g_2.g;
                        r2.p_2.v(composerImpl, boxedKeyHash, setKeyHash);
                        f4.d_2 applyKeyHash = f4.g_2.h;
                        r2.p_2.y(composerImpl, applyKeyHash);
                        f4.e_2 setModifier = f4.g_2.d;
                        r2.p_2.B(materialized, composerImpl, setModifier);
                        g3.r_2 listModifier = k2.c(modifierCompanion, 1.0F);
                        // Using | rather than || makes every i/g check run on each pass. The
                        // cached builder is replaced when any input reports a change, or when the
                        // slot still holds r2.k_2.a.
                        boolean invalid = composerImpl.i(pagingItems) | composerImpl.i(screen) | composerImpl.i(stateHolder) | composerImpl.g(onAction) | composerImpl.i(eventRecorder) | composerImpl.g(searchText) | composerImpl.g(content);
                        Object listContent = composerImpl.Q();
                        if (invalid || listContent == r2.k_2.a) {
                            ConfigurationsListBuilder builder = new ConfigurationsListBuilder(pagingItems, screen, stateHolder, onAction, eventRecorder, searchText, content, 0);
                            composerImpl.n0(builder);
                            listContent = builder;
                        }
                        // The cached builder supplies the column's contents. The trailing 6 and
                        // 510 are flag ints passed through unchanged.
                        ComposePanels.lazyColumn(listModifier, null, null, null, null, null, false, null, (Function1) listContent, composerImpl, 6, 510);
                        // This group is closed by the q(false) just before the outer box closes.
                        // Each branch below opens its own group with a distinct key and closes it,
                        // so the groups stay balanced.
                        composerImpl.c0(1613466156);
                        x7.e_2 loadStates = (x7.e_2) pagingItems.d.getValue();
                        x7.p_2 refresh = loadStates.b;
                        boolean refreshLoading = refresh instanceof x7.n_2;
                        j1.u_2 boxScope = j1.u_2.a;
                        x7.p_2 prepend;
                        x7.p_2 append;
                        // Any x7.n_2 among refresh, prepend and append takes the else branch.
                        // prepend and append are assigned only inside this condition, so when
                        // refresh is an x7.n_2, short-circuiting leaves them unassigned. They must
                        // stay unused in the else branch or the code will not compile.
                        if (!refreshLoading && !((prepend = loadStates.c) instanceof x7.n_2) && !((append = loadStates.a) instanceof x7.n_2)) {
                            // When none of the three states is an x7.o_2 either, an empty group is
                            // opened and closed at once, and no overlay is drawn.
                            if (!(refresh instanceof x7.o_2) && !(prepend instanceof x7.o_2) && !(append instanceof x7.o_2)) {
                                composerImpl.c0(696027927);
                                composerImpl.q(false);
                            } else {
                                composerImpl.c0(695362233);
                                // Show the empty-result text only while a search is active.
                                if (searchText.length() > 0 && ((x7.l) pagingItems.c.getValue()).b() == 0) {
                                    // For example, search text "ab" with a zero count from
                                    // pagingItems.c draws the text, while empty search text draws
                                    // nothing, even when there are zero items.
                                    composerImpl.c0(695453683);
                                    g3.r_2 innerModifier = k2.d(modifierCompanion, 1.0F);
                                    d4.t0_2 innerPolicy = j1.q_2.d(topStart, false);
                                    int innerKeyHash = Long.hashCode(composerImpl.T);
                                    z2.h_2 innerLocalMap = composerImpl.m();
                                    g3.r_2 innerMaterialized = g3.a_2.c(innerModifier, composerImpl);
                                    composerImpl.g0();
                                    if (composerImpl.S) {
                                        composerImpl.l(nodeFactory);
                                    } else {
                                        composerImpl.q0();
                                    }
                                    r2.p_2.B(innerPolicy, composerImpl, setMeasurePolicy);
                                    r2.p_2.B(innerLocalMap, composerImpl, setLocalMap);
                                    CommonUtils.applyCompositeKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                                    r2.p_2.B(innerMaterialized, composerImpl, setModifier);
                                    // The string resource no_results_found is drawn centered in
                                    // the box through boxScope.a with the center alignment.
                                    v4_2.b(StringResolver.stringResource(composerImpl, R$string.no_results_found), boxScope.a(modifierCompanion, center), 0L, 0L, null, null,
                                            0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131068);
                                    // q(true) closes the inner box node, and q(false) closes group
                                    // 695453683.
                                    composerImpl.q(true);
                                    composerImpl.q(false);
                                } else {
                                    composerImpl.c0(695980311);
                                    composerImpl.q(false);
                                }
                                // Closes group 695362233, which was opened for the x7.o_2 case.
                                composerImpl.q(false);
                            }
                        } else {
                            // Opens a full-size inner box with a centered e2.e2_2.a element, built
                            // by the same node sequence as the outer box.
                            composerImpl.c0(1407884310);
                            g3.r_2 innerModifier = k2.d(modifierCompanion, 1.0F);
                            d4.t0_2 innerPolicy = j1.q_2.d(topStart, false);
                            int innerKeyHash = Long.hashCode(composerImpl.T);
                            z2.h_2 innerLocalMap = composerImpl.m();
                            g3.r_2 innerMaterialized = g3.a_2.c(innerModifier, composerImpl);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.q0();
                            }
                            r2.p_2.B(innerPolicy, composerImpl, setMeasurePolicy);
                            r2.p_2.B(innerLocalMap, composerImpl, setLocalMap);
                            CommonUtils.applyCompositeKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                            r2.p_2.B(innerMaterialized, composerImpl, setModifier);
                            e2.e2_2.a(k2.z(boxScope.a(k2.f(modifierCompanion, 1.0F), center), g3.c.Z, 2), 0L, 0.0F, 0L, 0, composerImpl, 0, 30);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        }
                        // q(false) closes group 1613466156, then q(true) closes the outer box
                        // node.
                        composerImpl.q(false);
                        composerImpl.q(true);
                    } else {
                        // The skipped path draws nothing new and still returns Unit.
                        composerImpl.W();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // Reads the slots in the order sixth, first, second, third, fourth, fifth,
                // seventh, which undoes the mapping made by the seven-argument constructor.
                return BillsSectionCardsKt.recomposeCard((String) this.sixth, (Double) this.first, (String) this.second, (List) this.third,
                        (InvoicePdfDownloadState) this.fourth, (Function1) this.fifth, (String) this.seventh, (r2.l) composerObject, (Integer) changedObject);
            default:
                // Every variant other than 0 and 1 ends here. Slots five to seven are all cast to
                // o2_2.
                return CloudWatchSummaryWidgetKt.recomposeWidget((CloudWatchSummaryConfig) this.first, (DashboardViewModel) this.second,
                        (g3.r_2) this.third, (Function1) this.fourth, (o2_2) this.fifth, (o2_2) this.sixth, (o2_2) this.seventh, (r2.l) composerObject, (Integer) changedObject);
        }
    }

    /**
     * Stores the slots in argument order. fourth is typed Function, and every variant casts that
     * slot to a function type (Function0 or Function1).
     */
    public ConfigurationsScreenContent(Object first, Object second, Object third, Function fourth, Object fifth, Object sixth, Object seventh, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
