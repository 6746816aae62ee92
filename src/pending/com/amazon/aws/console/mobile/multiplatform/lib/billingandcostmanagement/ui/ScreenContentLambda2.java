/*
 * Lets one two-argument function object stand for many different composable bodies, with the int
 * field id choosing which one runs. Each constructor stores two objects, a boolean and id, and the
 * overloads differ only in the order of their arguments. invoke takes a composer as its first
 * argument and boxed changed flags as its second. It casts first and second to the types the
 * chosen case expects, then either forwards everything to a named function or builds the UI
 * inline.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.QueryGeneratorBottomSheetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.WorkSpecQueryLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TimeFrameSelectionComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceUiHandler;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent;

import g4.h1_2;

import j1.k2;

import app.composable.c7_2;
import app.composable.da_2;
import app.composable.e8_2;

import r2.v0;

public final class ScreenContentLambda2 implements xs.p_2 {
    /**
     * Its type depends on id: a String in case 0, a ChartStackBarComponent in case 4, a sheet in
     * cases 5 and 6. A mismatch shows up only as a ClassCastException inside invoke.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * Picks the branch in invoke: 0 through 8 have their own cases, and every other value,
     * negatives included, runs the default branch.
     */
    public final int id;

    /**
     * Each of these overloads copies its arguments into the same four fields; only the parameter
     * order differs.
     */
    public ScreenContentLambda2(Object obj, boolean z, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    public ScreenContentLambda2(boolean z, Object obj, Object obj2, int i) {
        this.id = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * id comes from the second int, i2.
     */
    public ScreenContentLambda2(boolean z, Object obj, xs.l function1, int i, int i2) {
        this.id = i2;
        this.flag = z;
        this.first = obj;
        this.second = function1;
    }

    public ScreenContentLambda2(Object obj, Object obj2, boolean z, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    /**
     * id is fixed at 6 here, so invoke always calls b on the sheet for objects built this way.
     */
    public ScreenContentLambda2(c7_2 sheet, boolean z, xs.p_2 function2, int i) {
        this.id = 6;
        this.first = sheet;
        this.flag = z;
        this.second = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return BillingAndCostManagementScreenKt.ScreenContent$lambda$189$lambda$188$lambda$187$lambda$186((String) this.first, this.flag, (BillSummaryUiState) this.second, (r2.l) obj, ((Integer) obj2).intValue());
            case 1:
                return QueryGeneratorBottomSheetKt.generatedQueryContent(this.flag, (String) this.first, (v0) this.second, (r2.l) obj, ((Integer) obj2).intValue());
            case 2:
                return CustomTimeRangeSelectorView_androidKt.renderCustomDialogTopBarContent$lambda$3$lambda$2((xs.a_2) this.first, (xs.a_2) this.second, this.flag, (r2.l) obj, ((Integer) obj2).intValue());
            case 3:
                return TimeFrameSelectionComponentKt.TimeFrameSelection$lambda$6$lambda$5((TimeFrameSelection) this.first, this.flag, (xs.l) this.second, (r2.l) obj, ((Integer) obj2).intValue());
            case 4: {
                ChartStackBarComponent chartStackBarComponent = (ChartStackBarComponent) this.first;
                xd.a_2 chartListener = (xd.a_2) this.second;
                int intValue = ((Integer) obj2).intValue();
                // Only the value 2 in the low two bits counts as unchanged: flags 6 give 6 & 3 =
                // 2, so changed is false, while flags 3 give true.
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composer = (r2.o_2) obj;
                // When T returns false, nothing is emitted and the else branch calls W instead.
                if (composer.T(intValue & 1, changed)) {
                    // A null component gives a state holding null, so the update lambda still
                    // receives a state object.
                    v0 pointsState = androidx.compose.runtime.d_2.j(chartStackBarComponent != null ? chartStackBarComponent.getPoints() : null);
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    g3.r_2 fillWidth = k2.d(modifierCompanion, 1.0F);
                    j1.y_2 measurePolicy = j1.x_2.a(j1.k_2.c, g3.c.Y, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    z2.h_2 localMap = composer.m();
                    g3.r_2 materialized = g3.a_2.c(fillWidth, composer);
                    f4.f_2 nodeFactory = f4.g_2.b;
                    composer.g0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.q0();
                    }
                    r2.p_2.B(measurePolicy, composer, f4.g_2.f);
                    r2.p_2.B(localMap, composer, f4.g_2.e);
                    r2.p_2.v(composer, compositeKeyHash, f4.g_2.g);
                    r2.p_2.y(composer, f4.g_2.h);
                    r2.p_2.B(materialized, composer, f4.g_2.d);
                    // Full-width, fixed-height area that hosts the chart as an Android view
                    float horizontalPadding;
                    // The trailing 10 is binary 1010, a Kotlin default mask, so the second and
                    // fourth numbers fall back to defaults and only the two horizontalPadding
                    // values apply.
                    g3.r_2 chartModifier = j1.e_2.J(d1.p_2.f(k2.h(k2.f(modifierCompanion, 1.0F), 170), ((e2.b0_2) composer.k(e2.c0.a)).b(),
                            n3.y_2.b), horizontalPadding = lb.g_2.i, 0.0F, horizontalPadding, 0.0F, 10);
                    // The factory is stored in the composer's slot the first time, when Q returns
                    // the empty marker, and reused on every later pass.
                    Object factory = composer.Q();
                    r2.e_2 empty = r2.k_2.a;
                    if (factory == empty) {
                        factory = new jg.h0_2(13);
                        composer.n0(factory);
                    }
                    xs.l factoryFunction = (xs.l) factory;
                    // Using | instead of || means every check runs on every pass, even once one of
                    // them has already reported a change.
                    boolean inputsChanged = composer.i(chartStackBarComponent) | composer.i(chartListener);
                    boolean flag = this.flag;
                    boolean invalid = inputsChanged | composer.h(flag) | composer.g(pointsState);
                    Object update = composer.Q();
                    // The update lambda is rebuilt and stored again only when the component,
                    // listener, flag or points state changed, or when the slot is still empty.
                    if (invalid || update == empty) {
                        ServiceUiHandler handler = new ServiceUiHandler(flag, chartStackBarComponent, chartListener, pointsState, 3);
                        composer.n0(handler);
                        update = handler;
                    }
                    // The factory creates the view, and the update lambda pushes the flag,
                    // listener and points into it.
                    f5.k_2.b(factoryFunction, chartModifier, (xs.l) update, composer, 6, 0);
                    composer.q(true);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 5: {
                e8_2 sheet = (e8_2) this.first;
                kb.u0_2 content = (kb.u0_2) this.second;
                int intValue = ((Integer) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composer = (r2.o_2) obj;
                if (composer.T(intValue & 1, changed)) {
                    float bottomPadding;
                    // Each branch opens with its own c0 key and closes with q(false) before moving
                    // on, so the two paths stay separate groups.
                    if (this.flag) {
                        // With a display 2400 pixels high and a density of 3, the result is 2400 ×
                        // J / 3 = 800 × J.
                        composer.c0(-1600348624);
                        c5.c density = (c5.c) composer.k(h1_2.h);
                        // Padding scaled to the screen height, converted to dp
                        bottomPadding = ((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getResources()
                                .getDisplayMetrics().heightPixels * lb.g_2.J / density.a();
                        composer.q(false);
                    } else {
                        composer.c0(-1600069593);
                        composer.q(false);
                        // Without the flag, the padding is the fixed constant lb.g_2.c instead of
                        // a height-based value.
                        bottomPadding = lb.g_2.c;
                    }
                    // Mask 7 marks the first three padding values as defaulted, so only
                    // bottomPadding is applied; the content is wrapped with a fixed key.
                    n2.t_2.p(sheet, j1.e_2.J(g3.o_2.b, 0.0F, 0.0F, 0.0F, bottomPadding, 7),
                            z2.d_2.d(1046117316, new ah.a_2(9, content), composer), composer, 384, 0);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 6:
                ((c7_2) this.first).b(this.flag, (xs.p_2) this.second, (r2.l) obj, r2.p_2.D(3073));
                return is.z_2.a;
            case 7: {
                n2.l item = (n2.l) this.first;
                l3.m_2 focus = (l3.m_2) this.second;
                int intValue = ((Integer) obj2).intValue();
                // One item is drawn per entry, values.b in all, and each item gets the entry's
                // int.
                y0.w_2 values = da_2.l_2;
                boolean changed = (intValue & 3) != 2;
                r2.o_2 composer = (r2.o_2) obj;
                if (composer.T(intValue & 1, changed)) {
                    int size = values.b;
                    for (int index = 0; index < size; index++) {
                        int value = values.c(index);
                        boolean indexChanged = composer.e(index);
                        Object semantics = composer.Q();
                        // Each index has its own remembered semantics lambda, rebuilt only when e
                        // reports that the index changed.
                        if (indexChanged || semantics == r2.k_2.a) {
                            semantics = new WorkSpecQueryLambda(index, 15);
                            composer.n0(semantics);
                        }
                        xs.l semanticsBlock = (xs.l) semantics;
                        // Every item shares the same focus object and flag; only its index, value
                        // and semantics differ.
                        da_2.d(n4.q_2.b(g3.o_2.b, false, semanticsBlock), item, value, this.flag, focus, composer, 0);
                    }
                } else {
                    composer.W();
                }
                return is.z_2.a;
            }
            case 8:
                // Like the default case, this ignores the incoming flags and passes D(1).
                pg.m_2.o(this.flag, (qg.h_2) this.first, (xs.l) this.second, (r2.l) obj, r2.p_2.D(1));
                return is.z_2.a;
            default:
                ug.g_2.b(this.flag, (xs.a_2) this.first, (xs.l) this.second, (r2.l) obj, r2.p_2.D(1));
                return is.z_2.a;
        }
    }
}
