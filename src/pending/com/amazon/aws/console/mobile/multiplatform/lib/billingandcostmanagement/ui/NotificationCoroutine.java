/*
 * A two-argument function object stores eight captured values and one int in fixed slots. On each
 * call it passes them, with the call's two arguments, to one of four static functions picked by
 * caseIndex. Each of the four constructors sets its own index and writes its parameters into the
 * slots in its own order. The matching branch of invoke reads the slots back in that same order,
 * so every function receives values in the constructor's parameter order. Any change to a
 * constructor's slot assignments must be mirrored in its branch, since the casts there fail only
 * at run time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import android.view.View;

import app.obnodor.ui.ChatScreens;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillingPeriod;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.QuickFilterScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import java.util.List;
import java.util.Set;

import r2.v0;

public final class NotificationCoroutine implements xs.p_2 {

    /**
     * The slots hold different types per case. For example, first is a BillingPeriod in case 0 but
     * an ObnoDorViewModel in case 3.
     */
    public final Object first;
    /**
     * Declared as is.d_2 rather than Object, so whatever each constructor stores here must be
     * assignable to that type: an xs.a_2 in cases 0, 1 and 3, and an xs.p_2 in case 2.
     */
    public final is.d_2 second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * In cases 0, 1 and 3 this is the constructor's trailing int; case 2 fills it from the id
     * argument instead and passes it as renderApplyButton's second argument.
     */
    public final int changedFlags;
    /**
     * Each constructor writes a distinct constant from 0 to 3, so the index never leaves that
     * range.
     */
    public final int caseIndex;

    /**
     * Fills the slots in parameter order, first through eighth, which is the order case 0 reads
     * them back.
     */
    public NotificationCoroutine(final BillingPeriod period, final xs.a_2 onExpand, final List selectedIds, final String label, final xs.l onSelectionChanged, final List providerOptions, final String getItemId2, final xs.l getItemLabel, final int i) {
        super();
        this.caseIndex = 0;
        this.first = period;
        this.second = onExpand;
        this.third = selectedIds;
        this.fourth = label;
        this.fifth = onSelectionChanged;
        this.sixth = providerOptions;
        this.seventh = getItemId2;
        this.eighth = getItemLabel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // caseIndex selects which composable this instance restarts
        switch (this.caseIndex) {
            case 0: {
                final r2.l composer = (r2.l) o;
                final int intValue = (int) o2;
                // Passes changedFlags unchanged and then the call's own int, so two ints follow
                // the eight captured values.
                return BillsPageScreenKt.billsSelectorRowWrapper((BillingPeriod) this.first, (xs.a_2) this.second, (List) this.third, (String) this.fourth, (xs.l) this.fifth, (List) this.sixth, (String) this.seventh, (xs.l) this.eighth, (int) this.changedFlags, composer, intValue);
            }
            case 1: {
                final r2.l composer2 = (r2.l) o;
                final int intValue2 = (int) o2;
                // The slot reads follow the case-1 constructor: the filter, the String from
                // fourth, the section state from third, then seventh, sixth, fifth and eighth,
                // with the callback from second coming last.
                return CostFilterSectionKt.twoLevelValueList((CostTwoLevelFilter) this.first, (String) this.fourth, (CostExplorerViewModel.SectionState) this.third, (String) this.seventh, (Set) this.sixth, (xs.l) this.fifth, (xs.p_2) this.eighth, (xs.a_2) this.second, (int) this.changedFlags, composer2, intValue2);
            }
            case 2: {
                final r2.l composer3 = (r2.l) o;
                final int intValue3 = (int) o2;
                // The six v0 values come from third, sixth, fourth, seventh, fifth and eighth, the
                // order in which the case-2 constructor wrote its six v0 parameters.
                return QuickFilterScreenKt.renderApplyButton((FilterViewModel) this.first, (int) this.changedFlags, (xs.p_2) this.second, (v0) this.third, (v0) this.sixth, (v0) this.fourth, (v0) this.seventh, (v0) this.fifth, (v0) this.eighth, composer3, intValue3);
            }
            // Only reached with caseIndex 3, the value set by the ObnoDorViewModel constructor. No
            // other constructor sets an index outside 0 to 2.
            default: {
                final r2.l composer4 = (r2.l) o;
                // changedFlags is combined with 1 before going through r2.p_2.D, so 4 becomes 5
                // and 5 stays 5.
                ChatScreens.AcmaFeedContent((xs.a_2) this.second, (ObnoDorViewModel) this.first, (Identity) this.third, (View) this.sixth, (sb.c0) this.fourth, (xs.a_2) this.seventh, (xs.l) this.fifth, (xs.l) this.eighth, composer4, r2.p_2.D(this.changedFlags | 0x1));
                // Unlike the other branches, which return the called function's result, this one
                // returns the constant is.z_2.a.
                return is.z_2.a;
            }
        }
    }

    /**
     * Stores the nine parameters out of slot order, putting the String in fourth and the section
     * state in third; invoke reads them back in exactly that pattern.
     */
    public NotificationCoroutine(final CostTwoLevelFilter filter, final String valueFilterCollection, final CostExplorerViewModel.SectionState sectionState, final String s4, final Set set, final xs.l function1, final xs.p_2 function2, final xs.a_2 voidAction, final int i) {
        super();
        this.caseIndex = 1;
        this.first = filter;
        this.fourth = valueFilterCollection;
        this.third = sectionState;
        this.seventh = s4;
        this.sixth = set;
        this.fifth = function1;
        this.eighth = function2;
        this.second = voidAction;
        this.changedFlags = i;
    }

    /**
     * id lands in changedFlags rather than in an object slot, and the xs.p_2 lands in second, the
     * field that the other constructors give an xs.a_2.
     */
    public NotificationCoroutine(final FilterViewModel filterViewModel, final int id, final xs.p_2 function2, final v0 mutableBooleanState, final v0 mutableBooleanState2, final v0 mutableBooleanState3, final v0 mutableBooleanState4, final v0 mutableBooleanState5, final v0 mutableBooleanState6) {
        super();
        this.caseIndex = 2;
        this.first = filterViewModel;
        this.changedFlags = id;
        this.second = function2;
        this.third = mutableBooleanState;
        this.sixth = mutableBooleanState2;
        this.fourth = mutableBooleanState3;
        this.seventh = mutableBooleanState4;
        this.fifth = mutableBooleanState5;
        this.eighth = mutableBooleanState6;
    }

    /**
     * Puts the first callback in second and the view model in first, the reverse of parameter
     * order; the branch for index 3 reads them back the same way.
     */
    public NotificationCoroutine(final xs.a_2 voidAction, final ObnoDorViewModel obnoDorViewModel, final Identity identity, final View view, final sb.c0 eventRecorder, final xs.a_2 voidAction2, final xs.l function1, final xs.l function2, final int i) {
        super();
        this.caseIndex = 3;
        this.second = voidAction;
        this.first = obnoDorViewModel;
        this.third = identity;
        this.sixth = view;
        this.fourth = eventRecorder;
        this.seventh = voidAction2;
        this.fifth = function1;
        this.eighth = function2;
        this.changedFlags = i;
    }
}
