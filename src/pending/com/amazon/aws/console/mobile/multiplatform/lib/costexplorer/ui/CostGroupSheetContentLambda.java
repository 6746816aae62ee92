/*
 * Runs one of two composable bodies from stored values when called with a composer and an int.
 * Kind 0 forwards sixteen group-by sheet values and both masks to
 * CostGroupBySheetKt.groupBySheetRestart. Kind 1 sizes a modifier from fieldState, keeps a
 * provider keyed on fieldState, and works out a cursor offset from the current and previous
 * selection. It then picks a layout modifier by view mode, chains the modifiers and emits content
 * through c1_2.f with a QuickFilterContentLambda. Both constructors reuse the same Object fields
 * for unrelated values, so the casts in invoke depend on kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension;

import app.actions2.c1_2;
import app.actions2.u1_2;

import app.altano.h2;

import g3.r_2;

import j1.k2;

import java.util.List;

import s1.j1_2;
import s1.q1_2;
import s1.r1_2;

public final class CostGroupSheetContentLambda implements xs.p_2 {
    public final int kind;
    public final Object dimensions;
    public final Object selectedList;
    public final Object options;
    public final Object dimension;
    public final Object title;
    public final Object subtitle;
    public final Object onApply;
    public final Object onQuery;
    public final Object onReset;
    public final Object onToggle;
    public final Object onSearch;
    public final xs.l onSelect;
    public final Object onClear;
    public final Object onCancel;
    public final int changedMask;
    public final int changedMaskTwo;
    /**
     * The typed fields (the select callback, both flags and both masks) mean the same thing in
     * both kinds, unlike the Object fields.
     */
    public final boolean multiSelect;
    public final boolean searchable;

    public CostGroupSheetContentLambda(List list, CostGroupDimension dimension, List list2, boolean multiSelect, String str, List list3, boolean searchable, String str2, xs.l onSelect, xs.a_2 onApply, xs.l onQuery, xs.a_2 onReset, xs.l onToggle, xs.a_2 onSearch, xs.a_2 onClear, xs.a_2 onCancel, int changedMask, int changedMaskTwo) {
        this.kind = 0;
        this.dimensions = list;
        this.dimension = dimension;
        this.selectedList = list2;
        this.multiSelect = multiSelect;
        this.title = str;
        this.options = list3;
        this.searchable = searchable;
        this.subtitle = str2;
        this.onSelect = onSelect;
        this.onApply = onApply;
        this.onQuery = onQuery;
        this.onReset = onReset;
        this.onToggle = onToggle;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.onCancel = onCancel;
        this.changedMask = changedMask;
        this.changedMaskTwo = changedMaskTwo;
    }

    /**
     * Kind 1 constructor: fields named for the group-by sheet hold layout values here, e.g.
     * dimension holds the field value, title the list state and onCancel the c5.c spec.
     */
    public CostGroupSheetContentLambda(s1.u0_2 fieldState, q4.r0_2 layoutSource, int changedMask, int changedMaskTwo, j1_2 composerUpdater, v4.v_2 fieldValue, v4.e0_2 listState, r_2 modifier, r_2 modifier2, r_2 modifier3, r_2 modifier4, p1.c columnState, u1_2 accountRepository, boolean multiSelect, boolean searchable, xs.l onSelect, v4.p_2 listState2, c5.c resourceSpec) {
        this.kind = 1;
        this.dimensions = fieldState;
        this.selectedList = layoutSource;
        this.changedMask = changedMask;
        this.changedMaskTwo = changedMaskTwo;
        this.options = composerUpdater;
        this.dimension = fieldValue;
        this.title = listState;
        this.subtitle = modifier;
        this.onQuery = modifier2;
        this.onToggle = modifier3;
        this.onApply = modifier4;
        this.onReset = columnState;
        this.onSearch = accountRepository;
        this.multiSelect = multiSelect;
        this.searchable = searchable;
        this.onSelect = onSelect;
        this.onClear = listState2;
        this.onCancel = resourceSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // All Object fields are read once up front so that each branch can cast them to its own
        // types.
        Object onCancel2 = this.onCancel;
        Object onClear2 = this.onClear;
        Object onSearch2 = this.onSearch;
        Object onReset2 = this.onReset;
        Object onApply2 = this.onApply;
        Object onToggle2 = this.onToggle;
        Object onQuery2 = this.onQuery;
        Object subtitle2 = this.subtitle;
        Object title2 = this.title;
        Object dimension2 = this.dimension;
        Object options2 = this.options;
        Object selectedList2 = this.selectedList;
        Object dimensions2 = this.dimensions;
        switch (i) {
            case 0:
                List list = (List) dimensions2;
                CostGroupDimension dimension = (CostGroupDimension) dimension2;
                List list2 = (List) selectedList2;
                String str = (String) title2;
                List list3 = (List) options2;
                String str2 = (String) subtitle2;
                xs.a_2 applyAction = (xs.a_2) onApply2;
                xs.l queryCallback = (xs.l) onQuery2;
                xs.a_2 resetAction = (xs.a_2) onReset2;
                xs.l toggleCallback = (xs.l) onToggle2;
                xs.a_2 searchAction = (xs.a_2) onSearch2;
                xs.a_2 clearAction = (xs.a_2) onClear2;
                xs.a_2 cancelAction = (xs.a_2) onCancel2;
                r2.l composer = (r2.l) obj;
                int intValue = (Integer) obj2;
                // The Booleans and the select callback come from typed fields, and every other
                // value from the casts above.
                return CostGroupBySheetKt.groupBySheetRestart(list, dimension, list2, this.multiSelect, str, list3, this.searchable, str2, this.onSelect, applyAction, queryCallback, resetAction, toggleCallback, searchAction, clearAction, cancelAction, this.changedMask, this.changedMaskTwo, composer, intValue);
            default:
                s1.u0_2 fieldState = (s1.u0_2) dimensions2;
                q4.r0_2 layoutSource = (q4.r0_2) selectedList2;
                j1_2 composerUpdater2 = (j1_2) options2;
                v4.v_2 fieldValue = (v4.v_2) dimension2;
                v4.e0_2 listState = (v4.e0_2) title2;
                r_2 modifier = (r_2) subtitle2;
                r_2 modifier2 = (r_2) onQuery2;
                r_2 modifier3 = (r_2) onToggle2;
                r_2 modifier4 = (r_2) onApply2;
                p1.c columnState = (p1.c) onReset2;
                u1_2 accountRepository = (u1_2) onSearch2;
                v4.p_2 listState2 = (v4.p_2) onClear2;
                c5.c resourceSpec = (c5.c) onCancel2;
                r2.o_2 composerImpl = (r2.o_2) obj;
                int changed = (Integer) obj2;
                // The body runs only when T returns true. Its second argument is false only when
                // the low two bits of changed equal 2: changed 2 gives false, changed 3 gives
                // true. Otherwise W is called and nothing is emitted.
                if (composerImpl.T((changed & 1), ((changed & 3) != 2))) {
                    // The size is read from fieldState.g each time the body runs, so a new value
                    // there changes the sized modifier on the next run.
                    float size = ((c5.f_2) fieldState.g.getValue()).a;
                    r_2 sizedModifier = g3.a_2.a(k2.j(g3.o_2.b, size, 0.0f, 2), new s1.j0_2(
                            this.changedMask, this.changedMaskTwo, layoutSource));
                    // A new mf.b_2 provider is built only when fieldState differs from the last
                    // run or Q returns the r2.k_2.a marker. Otherwise the stored instance is
                    // reused, so the layout modifier gets the same provider across runs.
                    boolean changedState = composerImpl.i(fieldState);
                    Object circuitBreaker = composerImpl.Q();
                    if (changedState || circuitBreaker == r2.k_2.a) {
                        circuitBreaker = new mf.b_2(25, fieldState);
                        composerImpl.n0(circuitBreaker);
                    }
                    xs.a_2 provider = (xs.a_2) circuitBreaker;
                    h2 viewMode = (h2) composerUpdater2.f.getValue();
                    long selection = fieldValue.b;
                    int rangeConstant = q4.q0_2.c;
                    // Follow the selection edge that moved; if neither moved, use the lower bound.
                    int cursorOffset = (int) (selection >> 32);
                    long previousSelection = composerUpdater2.e;
                    // Selection packs two ints, taken with a 32-bit shift and the 4294967295L
                    // mask. Example: previous (5,7), current (5,9): the high halves match and 9
                    // differs from 7, so the offset is 9. With previous (3,9), the offset is 5.
                    if (cursorOffset == (int) (previousSelection >> 32)) {
                        cursorOffset = (int) (selection & 4294967295L);
                        if (cursorOffset == (int) (previousSelection & 4294967295L)) {
                            cursorOffset = q4.q0_2.f(selection);
                        }
                    }
                    // Stored only after the comparison, so the next run compares against this
                    // selection; storing it earlier would make both halves always match.
                    composerUpdater2.e = fieldValue.b;
                    // q1_2.a combines listState with fieldValue.a; the result goes into whichever
                    // layout modifier is chosen below.
                    v4.c0 transformed = q1_2.a(listState, fieldValue.a);
                    // Only ordinals 0 and 1 pick a layout modifier (0 gives r1_2, 1 gives
                    // s1.k0_2). Any other ordinal calls t9.d_2.m() and returns null without
                    // emitting content.
                    int ordinal = viewMode.ordinal();
                    r_2 layoutModifier;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            t9.d_2.m();
                            return null;
                        }
                        layoutModifier = new s1.k0_2(composerUpdater2, cursorOffset, transformed, provider);
                    } else {
                        layoutModifier = new r1_2(composerUpdater2, cursorOffset, transformed, provider);
                    }
                    // Chain order: the sized modifier, the layout modifier, modifier and
                    // modifier2, all wrapped by g3.a_2.a with an ah.a_2 over layoutSource, then
                    // modifier3 and modifier4 outside that wrapper.
                    r_2 modifierChain = g3.a_2.a(k3.g_2.c(sizedModifier).f(layoutModifier).f(modifier).f(modifier2), new ah.a_2(17, layoutSource)).f(modifier3).f(modifier4);
                    // The content passes through z2.d_2.d with a QuickFilterContentLambda that
                    // carries the account repository, field state, both flags, the select
                    // callback, the field value, the second list state, the spec and the second
                    // mask.
                    c1_2.f(p1.d_2.a(modifierChain, columnState), z2.d_2.d(1412697320, new com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.QuickFilterContentLambda(accountRepository, fieldState, this.multiSelect, this.searchable, this.onSelect, fieldValue, listState2, resourceSpec, this.changedMaskTwo), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.W();
                }
                // Both the emitting path and the skipping path return is.z_2.a; only an unexpected
                // view mode returns null.
                return is.z_2.a;
        }
    }
}
