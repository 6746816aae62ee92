/*
 * Adapts many different composable calls to one two-argument callback that takes a composer and a
 * boxed int. Each instance holds three untyped slots and a flag int, and a constructor fixes $id.
 * invoke switches on $id, casts the slots to whatever that branch's target expects, and forwards
 * them with the composer. The slot names say nothing reliable about their contents, which depend
 * entirely on the branch. A call returns either the target's own result or the shared is.z_2.a
 * instance.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.CloudWatchLogEventsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ServiceBottomSheetPreviewsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.HeaderUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TabBarUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostErrorSection;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerCommonUiKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostGroupBySheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreenKt;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderVariant;
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.ui.components2.ComponentUiKt;

import app.actions2.c1_2;

import app.ui.components.e0_2;
import app.ui.components.t2_2;

import miroza.ext.ChartEventListener;

import app.util.la_2;
import app.util.rc;
import app.util.tc;

import gm.o6_2;

import gq.u_2;

import app.compose.IdentityAction;
import app.compose.IdentityScreenComposables;

import java.util.List;

import app.list.FormState;
import app.list.ListItem;

import n1.k_2;

import app.composable.ra_2;

import o1.z_2;

import schema.r0_2;

import r2.v0;

import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import xs.l;

/** Two-argument composable lambda (composer, changed flags); {@code $id} selects the composable it invokes. */
public final class FeedComposableAdapter implements xs.p_2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
     * including the 29 set by one constructor, takes the default branch.
     */
    public final int $id;
    /**
     * First slot. Its type varies by branch: a FeedViewModel for 0, a String for 5, an n1.x_2 for
     * the default. A mismatched id and slot pairing fails with ClassCastException inside invoke.
     */
    public final Object $complianceCardModifier;
    /**
     * Second slot. Case 14 forwards it without any cast, and the default branch forwards it uncast
     * as well.
     */
    public final Object $skeletonTeamLoading;
    /**
     * Flag word captured at construction. Some branches pass it to the target as it is, while
     * others pass r2.p_2.D($$changed | 1) or hand it on separately.
     */
    public final int $$changed;
    /**
     * Third slot. Only some branches treat it as a dismiss action; others read a String, a style,
     * a view model, a listener or a state from it.
     */
    public final Object $onDismiss;

    /**
     * Every branch casts obj to the r2.l composer and unboxes obj2. obj2 must therefore be a
     * non-null Integer, even in branches that then ignore its value.
     */
    @Override // xs.p_2
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.$id) {
            // Debug panel. Slot one is the view model, slot two the list and slot three the
            // dismiss action, and both the captured flags and the incoming int are forwarded.
            case 0 -> {
                FeedViewModel feedViewModel = (FeedViewModel) this.$complianceCardModifier;
                List list = (List) this.$skeletonTeamLoading;
                xs.a_2 onDismiss = (xs.a_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield FeedDebugPanelKt.debugPanel(feedViewModel, list, onDismiss, $$changed, composer, changed);
            }
            // Disclosure dialog. The dismiss action comes from $onDismiss and the two further
            // actions come from slots one and two, in that argument order.
            case 1 -> {
                xs.a_2 onDismiss = (xs.a_2) this.$onDismiss;
                xs.a_2 firstAction = (xs.a_2) this.$complianceCardModifier;
                xs.a_2 secondAction = (xs.a_2) this.$skeletonTeamLoading;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield FeedDisclosureGateKt.feedDisclosureDialog(onDismiss, firstAction, secondAction, $$changed, composer, changed);
            }
            // Load-more button, built from text, the Success view state and a one-argument
            // callback.
            case 2 -> {
                String text = (String) this.$complianceCardModifier;
                LogEventsViewModel.ViewState.Success success = (LogEventsViewModel.ViewState.Success) this.$skeletonTeamLoading;
                l callback = (l) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield CloudWatchLogEventsKt.loadMoreButtonComposable(text, success, callback, $$changed, composer, changed);
            }
            // Standard header, built from a list item, an event listener and a header variant.
            case 3 -> {
                ListItem listItem = (ListItem) this.$complianceCardModifier;
                ChartEventListener eventListener = (ChartEventListener) this.$skeletonTeamLoading;
                HeaderVariant variant = (HeaderVariant) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield HeaderUIKt.invokeStandardHeader(listItem, eventListener, variant, $$changed, composer, changed);
            }
            // Tab content, built from a z_2 pager state, the tab bar and an event listener.
            case 4 -> {
                z_2 pagerState = (z_2) this.$complianceCardModifier;
                TabBarComponent tabBarComponent = (TabBarComponent) this.$skeletonTeamLoading;
                ChartEventListener eventListener = (ChartEventListener) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield TabBarUIKt.renderTabContentAt(pagerState, tabBarComponent, eventListener, $$changed, composer, changed);
            }
            // All three slots hold Strings here and are passed in slot order.
            case 5 -> {
                String text = (String) this.$complianceCardModifier;
                String text2 = (String) this.$skeletonTeamLoading;
                String text3 = (String) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield CostExplorerBodyKt.costExplorerBodyTextRestart(text, text2, text3, $$changed, composer, changed);
            }
            // Cost error card: the error section first, then two Strings.
            case 6 -> {
                CostErrorSection costErrorSection = (CostErrorSection) this.$complianceCardModifier;
                String text = (String) this.$skeletonTeamLoading;
                String text2 = (String) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield CostExplorerCommonUiKt.costErrorCard(costErrorSection, text, text2, $$changed, composer, changed);
            }
            // Select-all row: a label, a p4.a_2 state and an action.
            case 7 -> {
                String text = (String) this.$complianceCardModifier;
                p4.a_2 state = (p4.a_2) this.$skeletonTeamLoading;
                xs.a_2 action = (xs.a_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield CostFilterSectionKt.selectAllRow(text, state, action, $$changed, composer, changed);
            }
            // Group-by option: two Strings and a one-argument callback.
            case 8 -> {
                String text = (String) this.$complianceCardModifier;
                String text2 = (String) this.$skeletonTeamLoading;
                l callback = (l) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield CostGroupBySheetKt.groupByOptionRestart(text, text2, callback, $$changed, composer, changed);
            }
            // Argument order differs from slot order here: the action comes from $onDismiss and
            // the callback from $skeletonTeamLoading.
            case 9 -> {
                String text = (String) this.$complianceCardModifier;
                xs.a_2 action = (xs.a_2) this.$onDismiss;
                l callback = (l) this.$skeletonTeamLoading;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield ChatComponentsKt.chatActionRestart(text, action, callback, $$changed, composer, changed);
            }
            // The List constructor puts the list in slot two and the callback in slot one. This
            // call reorders them into list, action, callback.
            case 10 -> {
                List list = (List) this.$skeletonTeamLoading;
                xs.a_2 action = (xs.a_2) this.$onDismiss;
                l callback = (l) this.$complianceCardModifier;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield DimensionPickerKt.dimensionPickerRestart(list, action, callback, $$changed, composer, changed);
            }
            // The two actions are passed with $onDismiss before $skeletonTeamLoading, the reverse
            // of slot order.
            case 11 -> {
                ResourceFilter resourceFilter = (ResourceFilter) this.$complianceCardModifier;
                xs.a_2 action = (xs.a_2) this.$onDismiss;
                xs.a_2 action2 = (xs.a_2) this.$skeletonTeamLoading;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield RedesignedResourcesScreenKt.resourceFilterRestart(resourceFilter, action, action2, $$changed, composer, changed);
            }
            // From this case on, most branches read the incoming int but discard it, pass
            // r2.p_2.D($$changed | 1) instead, and return is.z_2.a. For example, $$changed 6 gives
            // 7, and 7 stays 7.
            case 12 -> {
                u_2 text = (u_2) this.$complianceCardModifier;
                dq.d_2 uriHandler = (dq.d_2) this.$skeletonTeamLoading;
                g3.r_2 style = (g3.r_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                la_2.c(text, uriHandler, style, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Same pattern with a d2.n_2 receiver, a g3.e_2 state and a z2.c value.
            case 13 -> {
                d2.n_2 receiver = (d2.n_2) this.$complianceCardModifier;
                g3.e_2 state = (g3.e_2) this.$skeletonTeamLoading;
                z2.c onSheetDismissRequest = (z2.c) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                c1_2.a(receiver, state, onSheetDismissRequest, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Slot one is the object the call is made on. Slot two goes through uncast, so any
            // object type reaches f.
            case 14 -> {
                d3.d_2 viewModelProvider = (d3.d_2) this.$complianceCardModifier;
                z2.c onSheetDismissRequest2 = (z2.c) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                int changed = r2.p_2.D($$changed | 1);
                viewModelProvider.f(this.$skeletonTeamLoading, onSheetDismissRequest2, composer, changed);
                yield is.z_2.a;
            }
            // Unlike its neighbours, this case passes r2.p_2.D(1) and then the raw $$changed as an
            // extra trailing argument. Its id is the one fixed by the first constructor.
            case 15 -> {
                g3.r_2 modifier = (g3.r_2) this.$complianceCardModifier;
                e1.c content = (e1.c) this.$skeletonTeamLoading;
                l callback = (l) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                e1.g_2.b(modifier, content, callback, composer, r2.p_2.D(1), $$changed);
                yield is.z_2.a;
            }
            // Uses the same e1.g_2 class as case 15 but target a, with content first, modifier
            // second and the usual $$changed | 1 flag.
            case 16 -> {
                e1.c content = (e1.c) this.$complianceCardModifier;
                g3.r_2 modifier = (g3.r_2) this.$skeletonTeamLoading;
                z2.c state2 = (z2.c) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                e1.g_2.a(content, modifier, state2, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Slot three holds a three-argument xs.q_2 content lambda.
            case 17 -> {
                t2_2 state = (t2_2) this.$complianceCardModifier;
                g3.r_2 modifier = (g3.r_2) this.$skeletonTeamLoading;
                xs.q_2 content = (xs.q_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                e0_2.g(state, modifier, content, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Text with an sv.a_2 value and an r0_2 text style.
            case 18 -> {
                String text = (String) this.$complianceCardModifier;
                sv.a_2 value = (sv.a_2) this.$skeletonTeamLoading;
                r0_2 textStyle = (r0_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                rc.b(text, value, textStyle, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Two Strings and a text style, passed in slot order.
            case 19 -> {
                String text = (String) this.$complianceCardModifier;
                String text2 = (String) this.$skeletonTeamLoading;
                r0_2 textStyle = (r0_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                tc.a(text, text2, textStyle, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // A lifecycle owner, an h7.c value and a one-argument callback.
            case 20 -> {
                androidx.lifecycle.e0_2 lifecycleOwner = (androidx.lifecycle.e0_2) this.$complianceCardModifier;
                h7.c value = (h7.c) this.$skeletonTeamLoading;
                l callback = (l) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                o6_2.b(lifecycleOwner, value, callback, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Returns to the raw-flag style of cases 0 to 11: both $$changed and the incoming int
            // reach the preview function.
            case 21 -> {
                String text = (String) this.$complianceCardModifier;
                FormState formState = (FormState) this.$skeletonTeamLoading;
                String text2 = (String) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                yield ServiceBottomSheetPreviewsKt.pageContentPreviewUpdate(text, formState, text2, $$changed, composer, changed);
            }
            // The event listener from slot three is passed before the modifier from slot two.
            case 22 -> {
                ButtonComponent buttonComponent = (ButtonComponent) this.$complianceCardModifier;
                g3.r_2 modifier = (g3.r_2) this.$skeletonTeamLoading;
                ChartEventListener eventListener = (ChartEventListener) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                ComponentUiKt.renderButton(buttonComponent, eventListener, modifier, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Collapsible header: a v0 state, the section component and an event listener.
            case 23 -> {
                v0 state = (v0) this.$complianceCardModifier;
                CollapsibleSectionComponent collapsibleSectionComponent = (CollapsibleSectionComponent) this.$skeletonTeamLoading;
                ChartEventListener eventListener = (ChartEventListener) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                ComponentUiKt.renderCollapsibleHeader(state, collapsibleSectionComponent, eventListener, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Generic component: list item, event listener and modifier, in slot order.
            case 24 -> {
                ListItem listItem = (ListItem) this.$complianceCardModifier;
                ChartEventListener eventListener = (ChartEventListener) this.$skeletonTeamLoading;
                g3.r_2 modifier = (g3.r_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                ComponentUiKt.renderComponent(listItem, eventListener, modifier, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Same shape as case 4, but the pager state is a wk.p_2 and the flags go through
            // r2.p_2.D.
            case 25 -> {
                wk.p_2 pagerState = (wk.p_2) this.$complianceCardModifier;
                TabBarComponent tabBarComponent = (TabBarComponent) this.$skeletonTeamLoading;
                ChartEventListener eventListener = (ChartEventListener) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                ComponentUiKt.renderTabPager(pagerState, tabBarComponent, eventListener, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Tooltip: list item, event listener and an ra_2 tooltip state.
            case 26 -> {
                ListItem listItem = (ListItem) this.$complianceCardModifier;
                ChartEventListener eventListener = (ChartEventListener) this.$skeletonTeamLoading;
                ra_2 tooltipState = (ra_2) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                ComponentUiKt.renderTooltip(listItem, eventListener, tooltipState, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Identity row: the identity plus the identity-list and sign-in view models.
            case 27 -> {
                Identity identity = (Identity) this.$complianceCardModifier;
                IdentityListViewModel identityListViewModel = (IdentityListViewModel) this.$skeletonTeamLoading;
                SignInViewModel signInViewModel = (SignInViewModel) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                IdentityScreenComposables.identityRow(identity, identityListViewModel, signInViewModel, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Identity action row: the action, the identity and a v0 state.
            case 28 -> {
                IdentityAction identityAction = (IdentityAction) this.$complianceCardModifier;
                Identity identity = (Identity) this.$skeletonTeamLoading;
                v0 state = (v0) this.$onDismiss;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                IdentityScreenComposables.identityActionRow(identityAction, identity, state, composer, r2.p_2.D($$changed | 1));
                yield is.z_2.a;
            }
            // Reached by id 29 and by any other unmatched id, so slot one must be an n1.x_2.
            // $$changed goes in raw as the third argument, and r2.p_2.D(1) is the last argument.
            default -> {
                n1.x_2 item = (n1.x_2) this.$complianceCardModifier;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                int changed = r2.p_2.D(1);
                k_2.d(item, this.$skeletonTeamLoading, $$changed, this.$onDismiss, composer, changed);
                yield is.z_2.a;
            }
        };
    }

    /**
     * Fixes $id to 15 and stores modifier, content and callback in slot order, which is the layout
     * case 15 casts.
     */
    public FeedComposableAdapter(g3.r_2 complianceCardModifier, e1.c skeletonTeamLoading, l onDismiss, int flags, int changed) {
        this.$id = 15;
        this.$complianceCardModifier = complianceCardModifier;
        this.$skeletonTeamLoading = skeletonTeamLoading;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    /**
     * General form. The caller chooses the id and all three slots, and must pair them the way the
     * matching case casts them.
     */
    public FeedComposableAdapter(int changed, int id, Object complianceCardModifier, Object skeletonTeamLoading, Object onDismiss) {
        this.$id = id;
        this.$complianceCardModifier = complianceCardModifier;
        this.$skeletonTeamLoading = skeletonTeamLoading;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }

    /**
     * General form whose second slot is typed is.d_2. onDismiss is the second parameter but ends
     * up in the third slot.
     */
    public FeedComposableAdapter(Object complianceCardModifier, xs.a_2 onDismiss, is.d_2 skeletonTeamLoading, int changed, int id) {
        this.$id = id;
        this.$complianceCardModifier = complianceCardModifier;
        this.$onDismiss = onDismiss;
        this.$skeletonTeamLoading = skeletonTeamLoading;
        this.$$changed = changed;
    }

    /**
     * Fixes $id to 10 and stores the list in slot two and the callback in slot one, the layout
     * that case 10 reads.
     */
    public FeedComposableAdapter(List list, xs.a_2 onDismiss, l complianceCardModifier, int changed) {
        this.$id = 10;
        this.$skeletonTeamLoading = list;
        this.$onDismiss = onDismiss;
        this.$complianceCardModifier = complianceCardModifier;
        this.$$changed = changed;
    }

    /**
     * Fixes $id to 29. No case matches 29, so invoke runs the default branch, which needs the
     * n1.x_2 item in slot one.
     */
    public FeedComposableAdapter(n1.x_2 complianceCardModifier, Object skeletonTeamLoading, int changed, Object onDismiss, int flags) {
        this.$id = 29;
        this.$complianceCardModifier = complianceCardModifier;
        this.$skeletonTeamLoading = skeletonTeamLoading;
        this.$$changed = changed;
        this.$onDismiss = onDismiss;
    }

    /**
     * Fixes $id to 1 for the disclosure dialog: the dismiss action goes in slot three and the two
     * further actions in slots one and two.
     */
    public FeedComposableAdapter(xs.a_2 onDismiss, xs.a_2 complianceCardModifier, xs.a_2 skeletonTeamLoading, int changed) {
        this.$id = 1;
        this.$onDismiss = onDismiss;
        this.$complianceCardModifier = complianceCardModifier;
        this.$skeletonTeamLoading = skeletonTeamLoading;
        this.$$changed = changed;
    }
}
