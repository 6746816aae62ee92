/*
 * Two-argument callback that re-invokes one of thirteen screen functions chosen by kind, passing
 * five captured objects and two captured ints along with the invoke arguments. The five Object
 * fields are generic slots, and each case casts them to the types its target expects, in a slot
 * order that differs from case to case. A lambda therefore works only for the kind whose casts
 * match what its constructor stored, and a mismatch shows up as a ClassCastException at invoke
 * time, not at construction. There are six constructors: three fix kind at 1, 3 or 4, and three
 * take it as their last argument, each assigning its parameters to the fields in a different
 * order.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import cards.CardModel;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsSectionCardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.HighlightedValueStyle;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.HighlightedValueUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.MultiSelectUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.artifact.QArtifactCaseIntent;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.SearchSuggestionsOverlayKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlertDialogKt;
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;

import is.z_2;

import items.ItemModel;

import java.util.List;

import app.rolelist.RoleDialogType;
import app.rolelist.RolesScreens;

import app.signin3.RolesViewModel;

import section.SectionComposable;

import xs.l;

public final class ScreenContentLambda implements xs.p_2 {
    // Selects the composable to restart and how the captured values are cast.
    public final int kind;
    public final Object subject;
    public final Object primary;
    public final Object secondary;
    public final Object detail;
    public final Object extra;
    /**
     * Passed as the sixth argument in cases 0 to 10, but third to renderSection and
     * roleDialogContent.
     */
    public final int number;
    /**
     * Passed unchanged as the seventh argument in cases 0 to 10; case 11 and the default instead
     * pass r2.p_2.D(changedFlags | 1) as their last argument.
     */
    public final int changedFlags;

    /**
     * Fixes kind 1, and the fields line up with billsPageWrapper's call order: model, primary,
     * secondary, modifier, content.
     */
    public ScreenContentLambda(BillingAndCostManagementViewModel model, l primary, l secondary, g3.r_2 modifier, xs.q_2 content, int number, int i) {
        this.kind = 1;
        this.subject = model;
        this.primary = primary;
        this.secondary = secondary;
        this.detail = modifier;
        this.extra = content;
        this.number = number;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Case 0 passes detail before primary, so a kind-0 lambda must hold the
                // FeedViewModelConfig in detail and the xs.a_2 in extra.
                return FeedScreenKt.feedScreenRecompose((FeedViewModel) this.subject, (FeedViewModelConfig) this.detail, (l) this.primary, (xs.a_2) this.extra, (l) this.secondary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 1:
                return BillsPageScreenKt.billsPageWrapper((BillingAndCostManagementViewModel) this.subject, (l) this.primary, (l) this.secondary, (g3.r_2) this.detail, (xs.q_2) this.extra, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 2:
                // Here primary holds a String and secondary a g3.r_2, unlike case 1, where both
                // hold xs.l values.
                return BillsSectionCardsKt.billsSectionCardsContent((String) this.subject, (String) this.detail, (String) this.primary, (xs.a_2) this.extra, (g3.r_2) this.secondary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 3:
                return ACMACardsKt.renderCardWrapper((CardModel) this.subject, (g3.r_2) this.detail, (xs.p_2) this.secondary, (l) this.primary, (xs.p_2) this.extra, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 4:
                return HighlightedValueUIKt.highlightedValueUI((String) this.subject, (String) this.detail, (HighlightedValueStyle) this.primary, (n3.s_2) this.secondary, (g3.r_2) this.extra, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 5:
                return MultiSelectUIKt.updateMultiSelectUI((MultiSelectableComponent) this.subject, (g3.r_2) this.detail, (l) this.primary, (xs.p_2) this.extra, (l) this.secondary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 6:
                // Case 6 expects a g3.r_2 in subject and a String in secondary, and passes primary
                // last among the captured objects.
                return BillieCostChartComponentKt.caseIntentContent((g3.r_2) this.subject, (QArtifactCaseIntent) this.detail, (String) this.secondary, (xs.r_2) this.extra, (l) this.primary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 7:
                return SearchSuggestionsOverlayKt.composeSearchSuggestionsContent((List) this.subject, (String) this.detail, (l) this.primary, (xs.a_2) this.extra, (g3.r_2) this.secondary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 8:
                // Case 8 needs Strings in subject, detail, secondary and extra; only primary holds
                // a callback.
                return AlarmsScreenUIKt.AlarmsScreenUI((String) this.subject, (String) this.detail, (String) this.secondary, (String) this.extra, (l) this.primary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 9:
                // Cases 9 and 10 differ only in detail, a q4.g_2 for 9 and a String for 10, and
                // both pass extra before secondary.
                return AlertDialogKt.confirmationDialogWithMessage((String) this.subject, (q4.g_2) this.detail, (String) this.primary, (xs.a_2) this.extra, (xs.a_2) this.secondary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 10:
                return AlertDialogKt.confirmationDialogRecompose((String) this.subject, (String) this.detail, (String) this.primary, (xs.a_2) this.extra, (xs.a_2) this.secondary, this.number, this.changedFlags, (r2.l) obj, ((Integer) obj2).intValue());
            case 11:
                String title = (String) this.subject;
                ItemModel itemModel = (ItemModel) this.detail;
                l onSelect = (l) this.primary;
                l onDismiss = (l) this.secondary;
                z2.c content = (z2.c) this.extra;
                r2.l composer = (r2.l) obj;
                ((Integer) obj2).intValue();
                // Example: changedFlags 6 becomes D(7), so the value passed on never depends on
                // the invoke's own int.
                int iChangedFlags = r2.p_2.D(this.changedFlags | 1);
                // renderSection takes number third and the composer and flags last, unlike the
                // order used by cases 0 to 10.
                SectionComposable.renderSection(title, itemModel, this.number, onSelect, onDismiss, content, composer, iChangedFlags);
                return z_2.a;
            default:
                // Every kind outside 0 to 11, including negatives, lands here, so the lambda must
                // then hold a g3.r_2, a Role, a RoleDialogType, an xs.p_2 and a RolesViewModel.
                g3.r_2 modifier = (g3.r_2) this.subject;
                Role role = (Role) this.detail;
                RoleDialogType roleDialogType = (RoleDialogType) this.primary;
                xs.p_2 function2 = (xs.p_2) this.secondary;
                RolesViewModel rolesViewModel = (RolesViewModel) this.extra;
                r2.l composer2 = (r2.l) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = r2.p_2.D(this.changedFlags | 1);
                RolesScreens.roleDialogContent(modifier, role, this.number, roleDialogType, function2, rolesViewModel, composer2, iChangedFlags2);
                return z_2.a;
        }
    }

    /**
     * Generic constructor that takes number third, the same position renderSection and
     * roleDialogContent use, and stores its is.d_2 argument in secondary.
     */
    public ScreenContentLambda(Object subject, Object detail, int number, Object primary, is.d_2 secondary, Object extra, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.detail = detail;
        this.number = number;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores its is.d_2 argument in extra and its fifth argument in secondary, with number,
     * changedFlags and kind last.
     */
    public ScreenContentLambda(Object subject, Object detail, Object primary, is.d_2 extra, Object secondary, int number, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.detail = detail;
        this.primary = primary;
        this.extra = extra;
        this.secondary = secondary;
        this.number = number;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes secondary's String third and an xs.l for primary fifth, the layout that cases 6 and 8
     * cast back.
     */
    public ScreenContentLambda(Object subject, Object detail, String secondary, Object extra, l primary, int number, int changedFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.detail = detail;
        this.secondary = secondary;
        this.extra = extra;
        this.primary = primary;
        this.number = number;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 4; the modifier goes into extra, which case 4 passes as highlightedValueUI's
     * fifth argument.
     */
    public ScreenContentLambda(String subject, String detail, HighlightedValueStyle primary, n3.s_2 secondary, g3.r_2 modifier, int number, int i) {
        this.kind = 4;
        this.subject = subject;
        this.detail = detail;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = modifier;
        this.number = number;
        this.changedFlags = i;
    }

    /**
     * Fixes kind 3; secondary and extra both hold xs.p_2 values, passed third and fifth to
     * renderCardWrapper.
     */
    public ScreenContentLambda(CardModel cardModel, g3.r_2 modifier, xs.p_2 secondary, l primary, xs.p_2 extra, int number, int i) {
        this.kind = 3;
        this.subject = cardModel;
        this.detail = modifier;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
        this.number = number;
        this.changedFlags = i;
    }
}
