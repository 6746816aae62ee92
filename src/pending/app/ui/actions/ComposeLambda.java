/*
 * Holds five captured objects, an int of flags and a case index, and when invoked with a composer
 * and an int it switches on that index to one of eleven rendering calls. Each branch casts the
 * captured slots back to the types its target expects. The index is fixed at construction: the
 * first constructor sets 10, which reaches the default branch, the third sets 7, and the general
 * constructor takes it from its caller. Every branch casts arg0 to r2.l and reads arg1 as an
 * Integer, so a wrong type or a null arg1 throws before anything renders.
 */
package app.ui.actions;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMAToolTipKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.ui.FreeTierWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.viewModel.FreeTierViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.BillieChartSpec;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;

import java.util.List;
import java.util.Map;

import app.a2ui.ButtonComponent2;
import app.a2ui.json.JsonPathReader;
import app.compose.IdentityAction;
import app.compose.IdentityScreenComposables;
import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;
import app.composable.ab_2;
import app.composable.l7_2;
import app.composable.s5_2;
import app.composable.ta_2;
import app.composable.y4_2;

public final class ComposeLambda implements xs.p_2 {
    /**
     * Values 0 to 9 each have their own case. Any other value, including the 10 set by the first
     * constructor, goes to the default branch.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Forwarded to every target. Most branches pass it through r2.p_2.D with bit 0 set. Branches 1
     * to 5 pass it unchanged, next to the incoming int.
     */
    public final int flags;

    /**
     * a3 is stored in second and a1 in third. The default branch calls cl.h with third, fourth,
     * second and fifth, which hands the arguments back in the order a1, a2, a3, a4.
     */
    public ComposeLambda(z2.c cl, Object a1, Object a2, Object a3, Object a4, int flags) {
        this.caseIndex = 10;
        this.first = cl; this.third = a1; this.fourth = a2;
        this.second = a3; this.fifth = a4; this.flags = flags;
    }

    /**
     * General form: the slots are stored in argument order, and the caller picks the branch.
     */
    public ComposeLambda(Object a, Object b, Object c, Object d, Object e, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = a; this.second = b; this.third = c;
        this.fourth = d; this.fifth = e; this.flags = flags;
    }

    // the second int argument is not stored
    public ComposeLambda(g3.r_2 modifier, List items, IdentityAction action, IdentityListViewModel listViewModel,
            SignInViewModel signInViewModel, int changed, int flags) {
        // Fixes the branch to the list-box case, whose call takes the flags apart from the
        // r2.p_2.D value.
        this.caseIndex = 7;
        this.first = modifier; this.second = items; this.third = action;
        this.fourth = listViewModel; this.fifth = signInViewModel; this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseIndex) {
            case 0: {
                AnimationOwner owner = (AnimationOwner) this.first;
                ColumnParams params = (ColumnParams) this.second;
                ColumnContent content = (ColumnContent) this.fifth;
                r2.l composer = (r2.l) arg0;
                // The incoming int is read but not forwarded. The call receives r2.p_2.D of flags
                // with bit 0 set, so a flags value of 6 is passed as D(7).
                int changed = ((Integer) arg1).intValue();
                ColumnLayout.render(owner, params, this.third, this.fourth, content, composer, r2.p_2.D(flags | 1));
                return is.z_2.a;
            }
            case 1:
                // Passes flags and the incoming int unchanged, without r2.p_2.D, and returns
                // whatever tooltipContentEntry returns rather than is.z_2.a.
                return ACMAToolTipKt.tooltipContentEntry(
                        (String)        this.first,
                        (String)        this.second,
                        (String)        this.third,
                        (xs.l)          this.fourth,
                        (ta_2)          this.fifth,
                        this.flags,
                        (r2.l) arg0,
                        ((Integer) arg1).intValue());
            // Like case 1, cases 2 to 5 forward flags and the incoming int unchanged and return
            // the callee's own result.
            case 2: {
                CostExplorerViewModel.SectionState sectionState = (CostExplorerViewModel.SectionState) this.first;
                String text = (String) this.second;
                Map map = (Map) this.third;
                xs.l callback = (xs.l) this.fourth;
                xs.a_2 action = (xs.a_2) this.fifth;
                r2.l composer = (r2.l) arg0;
                int changed = ((Integer) arg1).intValue();
                return CostFilterSectionKt.twoLevelKeyList(sectionState, text, map, callback, action, this.flags, composer, changed);
            }
            case 3: {
                FreeTierViewModel.ViewState viewState = (FreeTierViewModel.ViewState) this.first;
                FreeTierViewModel viewModel = (FreeTierViewModel) this.second;
                xs.a_2 onEnter = (xs.a_2) this.third;
                xs.a_2 onRefresh = (xs.a_2) this.fourth;
                g3.r_2 modifier = (g3.r_2) this.fifth;
                r2.l composer = (r2.l) arg0;
                int changed = ((Integer) arg1).intValue();
                return FreeTierWidgetKt.recomposeFreeTierWidgetContent(viewState, viewModel, onEnter, onRefresh, modifier, this.flags, composer, changed);
            }
            case 4: {
                BillieChartSpec chartSpec = (BillieChartSpec) this.first;
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                xs.r_2 fourArgCallback = (xs.r_2) this.fourth;
                xs.l callback = (xs.l) this.fifth;
                r2.l composer = (r2.l) arg0;
                int changed = ((Integer) arg1).intValue();
                return BillieCostChartComponentKt.chartBubbleDetailed(chartSpec, firstText, secondText, fourArgCallback, callback, this.flags, composer, changed);
            }
            case 5: {
                InteractionComponent.Section section = (InteractionComponent.Section) this.first;
                xs.l firstCallback = (xs.l) this.second;
                xs.l secondCallback = (xs.l) this.third;
                xs.l thirdCallback = (xs.l) this.fourth;
                xs.a_2 action = (xs.a_2) this.fifth;
                r2.l composer = (r2.l) arg0;
                int changed = ((Integer) arg1).intValue();
                return QEventComponentsKt.sectionContent(section, firstCallback, secondCallback, thirdCallback, action, this.flags, composer, changed);
            }
            case 6: {
                List items = (List) this.first;
                IdentityAction onGlobalBlockClick = (IdentityAction) this.second;
                z2.c content = (z2.c) this.third;
                IdentityListViewModel listViewModel = (IdentityListViewModel) this.fourth;
                SignInViewModel signInViewModel = (SignInViewModel) this.fifth;
                r2.l composer = (r2.l) arg0;
                int changed = ((Integer) arg1).intValue();
                // Branches 6 and 7 both reach IdentityScreenComposables, but they call different
                // methods and read their slots in a different order: here the list comes first and
                // a z2.c sits in the third slot.
                IdentityScreenComposables.ShowIdentityActionList(items, onGlobalBlockClick, content, listViewModel, signInViewModel, composer, r2.p_2.D(this.flags | 1));
                return is.z_2.a;
            }
            case 7: {
                g3.r_2 modifier = (g3.r_2) this.first;
                List items = (List) this.second;
                IdentityAction onItemClick = (IdentityAction) this.third;
                IdentityListViewModel onItemDelete = (IdentityListViewModel) this.fourth;
                SignInViewModel signInViewModel = (SignInViewModel) this.fifth;
                r2.l composer = (r2.l) arg0;
                ((Integer) arg1).getClass();
                // Here the r2.p_2.D value is built from the constant 1, and the stored flags go in
                // as a separate final argument. The incoming int is dropped after its null check.
                IdentityScreenComposables.ShowIdentityListBox(modifier, items, onItemClick, onItemDelete, signInViewModel, composer, r2.p_2.D(1), this.flags);
                return is.z_2.a;
            }
            case 8: {
                n2.g1_2 colors = (n2.g1_2) this.first;
                s5_2 shape = (s5_2) this.second;
                l7_2 content = (l7_2) this.third;
                ab_2 theme = (ab_2) this.fourth;
                xs.p_2 slot = (xs.p_2) this.fifth;
                r2.l composer = (r2.l) arg0;
                ((Integer) arg1).getClass();
                y4_2.a(colors, shape, content, theme, slot, composer, r2.p_2.D(this.flags | 1));
                return is.z_2.a;
            }
            case 9: {
                String actionId = (String) this.first;
                kotlinx.serialization.json.c payload = (kotlinx.serialization.json.c) this.second;
                xs.q_2 contentSlot = (xs.q_2) this.third;
                JsonPathReader resolver = (JsonPathReader) this.fourth;
                xs.l onClick = (xs.l) this.fifth;
                r2.l composer = (r2.l) arg0;
                int changed = ((Integer) arg1).intValue();

                // Slots map in field order: actionId, payload, contentSlot, resolver, onClick.
                // Only the value derived from flags reaches RenderButton, not changed.
                ButtonComponent2.RenderButton(
                        actionId, payload, contentSlot, resolver, onClick, composer, r2.p_2.D(this.flags | 1));
                return is.z_2.a;
            }

            default: {
                z2.c cl = (z2.c) this.first;
                r2.l composer = (r2.l) arg0;
                ((Integer) arg1).getClass();
                // Here r2.p_2.D receives flags unchanged and bit 0 is set on its result, so flags
                // 6 is passed as D(6) | 1.
                cl.h(this.third, this.fourth, this.second, this.fifth, composer, r2.p_2.D(this.flags) | 1);
                return is.z_2.a;
            }
        }
    }
}
