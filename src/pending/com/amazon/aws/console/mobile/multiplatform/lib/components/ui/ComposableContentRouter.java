/*
 * Holds the captured arguments of one of five composable calls and replays that call with a fresh
 * composer and flag value. Each constructor fixes kind and spreads its arguments over the shared
 * slots valueA to valueF, callback, intA and changedFlags, using a different layout per kind, so
 * the casts in invoke must follow that same layout. Kinds 0 to 2 pass changedFlags and the
 * incoming flag value unchanged to the tooltip, chart body and filter section helpers. Kinds 3 and
 * 4 call their composable directly with changedFlags adjusted and return Unit.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostGroupDimension;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostFilterSectionKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import java.util.Map;
import java.util.Set;

import app.compose.IdentityAction;
import app.compose.IdentityScreenComposables;

import app.composable.da_2;
import app.composable.fa_2;
import app.composable.n9_2;

import app.signin3.IdentityListViewModel;
import app.signin3.SignInViewModel;

import g3.Modifier;
import is.Unit;
import r2.Composer;
import r2.MutableState;
import r2.RecomposeScopeImplKt;
import s1.s0_2;
import v4.v_2;
import xs.Function0;
import xs.Function1;
import xs.Function2;

// Restart lambdas that re-invoke a composable with its captured arguments.
public final class ComposableContentRouter implements Function2 {
    /**
     * Modifier for kinds 0, 3 and 4; the second Function1 for kinds 1 and 2.
     */
    public final Object valueB;
    /**
     * Message text for kind 0, group dimension for kind 1, section state for kind 2, identity
     * action for kind 3, and the fa_2 value for kind 4.
     */
    public final Object valueC;
    /**
     * First label for kind 0, first map for kind 1, selected set for kind 2, mutable state for
     * kind 3, and the s1.t0_2 value for kind 4.
     */
    public final Object valueD;
    /**
     * Second label for kind 0, second map for kind 1, second action for kind 2, content lambda for
     * kind 3, and the s0_2 value for kind 4.
     */
    public final Object valueE;
    /**
     * Flags recorded at construction; kinds 3 and 4 set the lowest bit before passing them through
     * updateChangedFlags, so a stored 6 becomes 6 | 1 = 7.
     */
    public final int changedFlags;
    /**
     * Comes first in the kind 3 call, fifth in the kind 4 call, and just before changedFlags in
     * kinds 0 to 2.
     */
    public final int intA;
    /**
     * A Function1 for every kind except 3, where it holds the sign-in view model, hence its Object
     * type.
     */
    public final Object callback;
    /**
     * Title text for kinds 0 and 2, chart data for kind 1, identity for kind 3, and the v_2 value
     * for kind 4.
     */
    public final Object valueA;
    /**
     * The Function0 action for kinds 0 to 2, the identity list view model for kind 3, and the n9_2
     * value for kind 4.
     */
    public final Object valueF;
    /**
     * Fixed by the constructor used: tooltip 0, chart body 1, filter section 2, identity item 3,
     * field form 4.
     */
    public final int kind;

    /**
     * Identity list item form (kind 3); the sign-in view model is stored in callback.
     */
    public ComposableContentRouter(int intA, int changedFlags, Identity identity, Modifier modifier, IdentityAction action,
            MutableState state, SignInViewModel signInViewModel, IdentityListViewModel identityListViewModel,
            Function2 content) {
        this.kind = 3;
        this.valueB = modifier;
        this.valueA = identity;
        this.intA = intA;
        this.valueC = action;
        this.valueD = state;
        this.valueE = content;
        this.valueF = identityListViewModel;
        this.callback = signInViewModel;
        this.changedFlags = changedFlags;
    }

    /**
     * x is always the composer; z is read only by kinds 0 to 2, while kinds 3 and 4 take their
     * flags from changedFlags instead.
     */
    @Override public Object invoke(Object x, Object z) {
    switch (kind) {
        case 0: { return ACMAToolTipKt.recomposeToolTip((String) valueA, (Modifier) valueB, (Function0) valueF, (String) valueC, (String) valueD, (String) valueE, (Function1) callback, intA, changedFlags, (Composer) x, (Integer) z); }
        case 1: { return CostExplorerBodyKt.recomposeChartBody((CostExplorerViewModel.ChartData) valueA, (CostGroupDimension) valueC, (Map) valueD, (Map) valueE, (Function1) callback, (Function0) valueF, (Function1) valueB, intA, changedFlags, (Composer) x, (Integer) z); }
        case 2: { return CostFilterSectionKt.recomposeFilterSection((String) valueA, (CostExplorerViewModel.SectionState) valueC, (Set) valueD, (Function1) callback, (Function0) valueF, (Function0) valueE, (Function1) valueB, intA, changedFlags, (Composer) x, (Integer) z); }
        case 3: {
            // The target's parameter order differs from the slot order: intA leads, and the
            // composer sits between the action and the mutable state.
            IdentityScreenComposables.ShowSelectableIdentityListItem(
                    intA,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                    (Identity) valueA,
                    (Modifier) valueB,
                    (IdentityAction) valueC,
                    (Composer) x,
                    (MutableState) valueD,
                    (SignInViewModel) callback,
                    (IdentityListViewModel) valueF,
                    (Function2) valueE
            );
            // The composable's result is not used; Unit is what this Function2 reports back.
            return Unit.INSTANCE;
        }
        default: {
            // Casts follow the kind 4 layout; the composer is passed ninth and the adjusted flags
            // last.
            da_2.m(
                    (Modifier) valueB,
                    (v_2) valueA,
                    (Function1) callback,
                    (fa_2) valueC,
                    intA,
                    (s1.t0_2) valueD,
                    (s0_2) valueE,
                    (n9_2) valueF,
                    (Composer) x,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
            );
            return Unit.INSTANCE;
    }}}

    /**
     * Chart body form (kind 1); the second Function1 goes into valueB, the slot other kinds use
     * for a modifier.
     */
    public ComposableContentRouter(CostExplorerViewModel.ChartData data, CostGroupDimension dimension, Map map, Map map1,
            Function1 callback, Function0 action, Function1 secondCallback, int intA, int changedFlags) {
        this.kind = 1;
        this.valueA = data;
        this.valueC = dimension;
        this.valueD = map;
        this.valueE = map1;
        this.callback = callback;
        this.valueF = action;
        this.valueB = secondCallback;
        this.intA = intA;
        this.changedFlags = changedFlags;
    }

    /**
     * Field form (kind 4), with its three trailing values placed in valueD, valueE and valueF.
     */
    public ComposableContentRouter(Modifier modifier, v_2 value, Function1 callback, fa_2 fieldState, int intA,
            s1.t0_2 fieldOptions, s0_2 fieldActions, n9_2 fieldColors, int changedFlags) {
        this.kind = 4;
        this.valueB = modifier;
        this.valueA = value;
        this.callback = callback;
        this.valueC = fieldState;
        this.intA = intA;
        this.valueD = fieldOptions;
        this.valueE = fieldActions;
        this.valueF = fieldColors;
        this.changedFlags = changedFlags;
    }

    /**
     * Filter section form (kind 2); the two Function0 actions go into valueF and valueE, in that
     * order.
     */
    public ComposableContentRouter(String title, CostExplorerViewModel.SectionState state, Set selected, Function1 callback,
            Function0 action, Function0 secondAction, Function1 secondCallback, int intA, int changedFlags) {
        this.kind = 2;
        this.valueA = title;
        this.valueC = state;
        this.valueD = selected;
        this.callback = callback;
        this.valueF = action;
        this.valueE = secondAction;
        this.valueB = secondCallback;
        this.intA = intA;
        this.changedFlags = changedFlags;
    }

    /**
     * Tooltip form (kind 0), with three strings in valueC to valueE and the action in valueF.
     */
    public ComposableContentRouter(String title, Modifier modifier, Function0 action, String message, String firstLabel,
            String secondLabel, Function1 callback, int intA, int changedFlags) {
        this.kind = 0;
        this.valueA = title;
        this.valueB = modifier;
        this.valueF = action;
        this.valueC = message;
        this.valueD = firstLabel;
        this.valueE = secondLabel;
        this.callback = callback;
        this.intA = intA;
        this.changedFlags = changedFlags;
    }
}
