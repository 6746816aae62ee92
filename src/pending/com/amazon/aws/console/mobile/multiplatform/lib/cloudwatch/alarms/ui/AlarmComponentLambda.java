/*
 * Runs one of seven composable bodies, chosen by kind, behind a single two-argument callable.
 * Kinds 0, 1 and 2 forward to query-generator content, a dropdown item and a support-case
 * attachments section, and the default calls of.a_2.b. Kinds 3, 4 and 5 draw inline, running their
 * body only when the composer's T check passes and calling W otherwise. Each constructor fixes
 * kind and packs its arguments into the shared enabled, content, state and extra fields. invoke
 * later unpacks those fields by casting them back to the types that branch expects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ComposableContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.IndexedLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMADropdownMenuKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState;

import d1.w_2;

import app.ui.components.v3_2;

import j1.k2;

import java.util.Map;

import app.composable.a5_2;
import app.composable.da_2;
import app.composable.i4;
import app.composable.k1_2;
import app.composable.u1_2;

public final class AlarmComponentLambda implements xs.p_2 {
    /**
     * Selects the invoke branch: values 0 to 5 have their own case, and anything else falls to the
     * default, including the 6 set by the last constructor.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * content, state and extra hold different types per kind. A value stored with the wrong type
     * for its kind fails with ClassCastException when invoke casts it, not at construction.
     */
    public final Object content;
    public final Object state;
    public final Object extra;

    /**
     * Kind 4: colors goes into state, the optional slot into content and the main slot into extra,
     * matching the casts in case 4.
     */
    public AlarmComponentLambda(a5_2 colors, boolean enabled, xs.p_2 optionalContent, xs.p_2 mainContent) {
        this.kind = 4;
        this.state = colors;
        this.enabled = enabled;
        this.content = optionalContent;
        this.extra = mainContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    return QueryGeneratorBottomSheetKt.queryGeneratorContent((xs.p_2) this.content, (xs.l) this.state,
                            (String) this.extra, this.enabled, composer, changed);
                }
            case 1:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    return ACMADropdownMenuKt.ItemContent(this.enabled, this.content, this.extra, (xs.l) this.state,
                            composer, changed);
                }
            case 2:
                {
                    r2.l composer = (r2.l) composerArg;
                    int changed = (Integer) changedArg;
                    return SupportCaseComponentKt.attachmentsSection(this.enabled, (xs.a_2) this.content,
                            (SupportCaseFormState) this.state, (Map) this.extra, composer, changed);
                }
            case 3:
                {
                    h1.k_2 interactionSource = (h1.k_2) this.content;
                    e2.q0_2 fieldColors = (e2.q0_2) this.state;
                    n3.q0_2 fieldShape = (n3.q0_2) this.extra;
                    int changed = (Integer) changedArg;
                    r2.o_2 composer = (r2.o_2) composerArg;
                    // T receives bit 0 of changed and whether bits 0 and 1 differ from 2; with
                    // changed = 2 the second argument is false. When T returns false, nothing is
                    // drawn and W is called instead.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // The two zero floats and the constant flag word are passed as given; only
                        // enabled and the three unpacked fields vary between calls.
                        v3_2.a.a(this.enabled, interactionSource, fieldColors, fieldShape, 0.0F, 0.0F, composer, 12582912);
                    } else {
                        composer.W();
                    }
                    return is.z_2.a;
                }
            case 4:
                {
                    a5_2 colors = (a5_2) this.state;
                    xs.p_2 optionalContent = (xs.p_2) this.content;
                    xs.p_2 mainContent = (xs.p_2) this.extra;
                    int changed = (Integer) changedArg;
                    r2.o_2 composer = (r2.o_2) composerArg;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        composer.c0(-884844471);
                        composer.q(false);
                        r2.z_2 contentColorLocal = k1_2.a;
                        boolean isEnabled = this.enabled;
                        // The main content runs under a color bound to k1_2.a through w_2.g:
                        // colors.a when enabled, colors.d when not. The u1_2 wrapper receives both
                        // slots and tag 2.
                        r2.p_2.a(w_2.g(isEnabled ? colors.a : colors.d, contentColorLocal),
                                z2.d_2.d(-893579015, new u1_2(optionalContent, mainContent, 2), composer), composer, 56);
                        // The second slot is drawn only when optionalContent is non-null, with
                        // colors.c or colors.f chosen by enabled the same way. Both branches call
                        // c0 before the shared q(false) that follows the if.
                        if (optionalContent != null) {
                            composer.c0(-863399043);
                            r2.p_2.a(w_2.g(isEnabled ? colors.c : colors.f, contentColorLocal),
                                    z2.d_2.d(-782441013, new d3.a_2(10, optionalContent), composer), composer, 56);
                        } else {
                            composer.c0(-884844471);
                        }
                        composer.q(false);
                    } else {
                        composer.W();
                    }
                    return is.z_2.a;
                }
            case 5:
                {
                    y0.w_2 values = (y0.w_2) this.content;
                    n2.l pickerState = (n2.l) this.state;
                    l3.m_2 listener = (l3.m_2) this.extra;
                    int changed = (Integer) changedArg;
                    r2.o_2 composer = (r2.o_2) composerArg;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        composer.c0(1866272197);
                        // The loop runs values.b times and reads each entry through
                        // values.c(index). With values.b = 0 nothing is drawn, but the q(false)
                        // after the loop still pairs with the c0 above.
                        int count = values.b;
                        g3.o_2 baseModifier = g3.o_2.b;
                        boolean isEnabled = this.enabled;
                        for (int index = 0; index < count; index++) {
                            // Values wrap at 12 in this mode
                            int value = pickerState.a.l() && pickerState.a.k() != 1 ? values.c(index) % 12 : values.c(index);
                            // The IndexedLambda read from Q is reused unless e(index) reports a
                            // change or the slot holds r2.k_2.a. In either of those cases a new
                            // one with tag 14 is built and stored with n0.
                            boolean indexChanged = composer.e(index);
                            Object properties = composer.Q();
                            if (indexChanged || properties == r2.k_2.a) {
                                properties = new IndexedLambda(index, 14);
                                composer.n0(properties);
                            }
                            da_2.d(n4.q_2.b(baseModifier, false, (xs.l) properties), pickerState, value, isEnabled,
                                    listener, composer, 0);
                        }
                        composer.q(false);
                        // The extra element built from ComposableContentLambda (tag 7) is drawn
                        // only when k() is 0 and l() is true. Otherwise c0 is called with a
                        // different key, so both branches call c0 before the q(false) below.
                        if (pickerState.a.k() == 0 && pickerState.a.l()) {
                            composer.c0(2020640431);
                            g3.r_2 innerModifier = k2.q(d4.z_2.n(baseModifier, i4.InnerCircle), q2.l0_2.b);
                            r1.e_2 shape = r1.f_2.a;
                            da_2.a(d1.p_2.f(innerModifier, n3.s_2.g, shape), da_2.b,
                                    z2.d_2.d(-1385767514,
                                    new ComposableContentLambda(pickerState, isEnabled, listener, 7), composer),
                                    composer, 432);
                        } else {
                            composer.c0(1954426601);
                        }
                        composer.q(false);
                    } else {
                        composer.W();
                    }
                    return is.z_2.a;
                }
            default:
                {
                    r2.l composer = (r2.l) composerArg;
                    // Kind 6 and any other unmatched kind land here. The three actions are passed
                    // in the order they were stored, and the flag word comes from r2.p_2.D(1)
                    // rather than from changedArg.
                    of.a_2.b(this.enabled, (xs.a_2) this.content, (xs.a_2) this.state, (xs.a_2) this.extra, composer,
                            r2.p_2.D(1));
                    return is.z_2.a;
                }
        }
    }

    /**
     * The caller picks kind here, so the three Object arguments must match the casts in that
     * kind's branch.
     */
    public AlarmComponentLambda(int kind, Object content, Object state, Object extra, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Kind 0: content, onChange and text are stored so that case 0 passes them back in this same
     * order, followed by enabled.
     */
    public AlarmComponentLambda(xs.p_2 content, xs.l onChange, String text, boolean enabled) {
        this.kind = 0;
        this.content = content;
        this.state = onChange;
        this.extra = text;
        this.enabled = enabled;
    }

    /**
     * Kind 5: values goes into content, pickerState into state and listener into extra.
     */
    public AlarmComponentLambda(y0.w_2 values, n2.l pickerState, boolean enabled, l3.m_2 listener) {
        this.kind = 5;
        this.content = values;
        this.state = pickerState;
        this.enabled = enabled;
        this.extra = listener;
    }

    /**
     * Kind 1: onChange goes into state, while content and extra are passed on to ItemContent
     * uncast.
     */
    public AlarmComponentLambda(boolean enabled, Object content, Object extra, xs.l onChange) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.extra = extra;
        this.state = onChange;
    }

    /**
     * Kind 6: the three actions land in content, state and extra in that order, which is the order
     * the default branch passes them.
     */
    public AlarmComponentLambda(boolean enabled, xs.a_2 firstAction, xs.a_2 secondAction, xs.a_2 thirdAction, int flags) {
        this.kind = 6;
        this.enabled = enabled;
        this.content = firstAction;
        this.state = secondAction;
        this.extra = thirdAction;
    }
}
