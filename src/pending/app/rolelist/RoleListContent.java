/*
 * Body content for the roles screen, called with the padding values, the composer and the changed
 * flags. Variant 0 lays the content out with a measure policy built from helper objects that are
 * remembered across recompositions, and hands the item content to NotificationItemContent. Any
 * other variant calls RolesScreens.roleList with the padded modifier. Both variants pass the same
 * roles view model, sign-in view model and dialog mode down.
 */
package app.rolelist;

import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;
import app.ui.components2.ActionLambda;
import app.ui.components2.ChartLayoutPolicy;
import app.ui.components2.ToggleStateAction;

import c5.Density;

import app.ui.lambdas.MeasurePolicy;

import g3.Modifier;

import g4.CompositionLocalsKt;

import is.Unit;

import j1.PaddingValues;

import r2.Composer;
import r2.ComposerImpl;
import r2.MutableState;

import xs.Function0;
import xs.Function1;
import xs.Function3;

public final class RoleListContent implements Function3 {
    public final int variant;
    public final RolesViewModel viewModel;
    public final SignInViewModel onAction;
    public final RoleDialogType mode;

    public RoleListContent(RolesViewModel viewModel, SignInViewModel onAction, RoleDialogType roleDialogType, int i10) {
        this.variant = i10;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.mode = roleDialogType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int i11 = (Integer) obj3;
                paddingValues.getClass();
                // When bits 2 and 4 of the flags are both clear, the caller has not said whether
                // paddingValues changed. It is compared here and marked 4 if changed or 2 if
                // unchanged.
                if ((i11 & 6) == 0) {
                    i11 |= ((ComposerImpl) composer).changed((Object) paddingValues) ? 4 : 2;
                }
                // For example, if the padding is unchanged (2) and bit 16 is set, i11 & 19 equals
                // 18 and shouldRun is false. If the padding changed, bit 4 makes the result differ
                // from 18 and shouldRun is true.
                boolean shouldRun = (i11 & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(i11 & 1, shouldRun)) {
                    Modifier modifierFillMaxWidth = j1.k2.d(j1.e_2.E(g3.o_2.b, paddingValues), 1.0f);
                    composerImpl.c0(-1003410150);
                    composerImpl.c0(212064437);
                    composerImpl.q(false);
                    Density density = (Density) composerImpl.consume(CompositionLocalsKt.LocalDensity);
                    r2.e_2 empty = r2.k_2.a;
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // Every rememberedValue check below follows one rule: a slot that still holds
                    // the empty marker gets a new object stored with updateRememberedValue, so the
                    // object is created once and reused on later passes.
                    if (objRememberedValue == empty) {
                        objRememberedValue = new i5.l(density);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    i5.l measurer = (i5.l) objRememberedValue;
                    Object objRememberedValue2 = composerImpl.rememberedValue();
                    if (objRememberedValue2 == empty) {
                        objRememberedValue2 = new i5.h_2();
                        composerImpl.updateRememberedValue(objRememberedValue2);
                    }
                    i5.h_2 layoutScope = (i5.h_2) objRememberedValue2;
                    Object objRememberedValue3 = composerImpl.rememberedValue();
                    if (objRememberedValue3 == empty) {
                        // This boolean state starts false and is shared by the measure policy and
                        // the onHelpersChanged callback.
                        objRememberedValue3 = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                        composerImpl.updateRememberedValue(objRememberedValue3);
                    }
                    MutableState mutableBooleanState = (MutableState) objRememberedValue3;
                    Object objRememberedValue4 = composerImpl.rememberedValue();
                    if (objRememberedValue4 == empty) {
                        objRememberedValue4 = new i5.j_2(layoutScope);
                        composerImpl.updateRememberedValue(objRememberedValue4);
                    }
                    i5.j_2 constraintSet = (i5.j_2) objRememberedValue4;
                    Object objRememberedValue5 = composerImpl.rememberedValue();
                    if (objRememberedValue5 == empty) {
                        objRememberedValue5 = androidx.compose.runtime.d_2.i(Unit.INSTANCE, r2.e_2.y);
                        composerImpl.updateRememberedValue(objRememberedValue5);
                    }
                    MutableState mutableUnitState = (MutableState) objRememberedValue5;
                    // The measure policy and the modifier callback are recreated whenever the
                    // measurer instance changes, so they stay bound to the current measurer. The
                    // other helpers are created only once.
                    boolean zChanged = composerImpl.changedInstance(measurer) | composerImpl.changed(257);
                    Object objRememberedValue6 = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue6 == empty) {
                        objRememberedValue6 = new ChartLayoutPolicy(mutableUnitState, measurer, constraintSet, mutableBooleanState, 4);
                        composerImpl.updateRememberedValue(objRememberedValue6);
                    }
                    MeasurePolicy measurePolicy = (MeasurePolicy) objRememberedValue6;
                    Object objRememberedValue7 = composerImpl.rememberedValue();
                    if (objRememberedValue7 == empty) {
                        objRememberedValue7 = new ToggleStateAction(mutableBooleanState, constraintSet, 4);
                        composerImpl.updateRememberedValue(objRememberedValue7);
                    }
                    Function0 onHelpersChanged = (Function0) objRememberedValue7;
                    boolean zChanged2 = composerImpl.changedInstance(measurer);
                    Object objRememberedValue8 = composerImpl.rememberedValue();
                    if (zChanged2 || objRememberedValue8 == empty) {
                        objRememberedValue8 = new ActionLambda(measurer, 4);
                        composerImpl.updateRememberedValue(objRememberedValue8);
                    }
                    // The content and the measure policy share mutableUnitState directly, and
                    // share mutableBooleanState through onHelpersChanged, which wraps it together
                    // with the constraint set.
                    d4.z_2.a(n4.q_2.b(modifierFillMaxWidth, false, (Function1) objRememberedValue8),
                            z2.d_2.d(1200550679, new NotificationItemContent(mutableUnitState, layoutScope, onHelpersChanged, viewModel, onAction, mode), composerImpl),
                            measurePolicy, composerImpl, 48);
                    composerImpl.q(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int i12 = (Integer) obj3;
                paddingValues.getClass();
                // Same changed-flag handling as variant 0, but with no remembered helpers: the
                // padded modifier goes straight to roleList.
                if ((i12 & 6) == 0) {
                    i12 |= ((ComposerImpl) composer).changed((Object) paddingValues) ? 4 : 2;
                }
                boolean shouldRun = (i12 & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(i12 & 1, shouldRun)) {
                    RolesScreens.roleList(j1.e_2.E(g3.o_2.b, paddingValues), viewModel, onAction, mode, composerImpl, 0, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
