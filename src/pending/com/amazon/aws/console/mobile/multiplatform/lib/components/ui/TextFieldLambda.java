/*
 * Captures the arguments of a text field call and replays that call when given a composer and a
 * changed value. The first constructor sets variant 0 and stores Strings in secondary, tertiary
 * and trailing, plus an h2 and an m_2 in state and controller; invoke then returns the result of
 * ACMATextFieldKt.e with the flags raw. The second constructor sets variant 1 and stores an
 * xs.p_2, a v4.e0_2, an s0_2, an n3.q0_2 and an e2.q0_2 in those slots; invoke then calls j4.a and
 * returns is.z_2.a.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.ui.components.j4;

import g4.h2;

import focus.m_2;

import s1.s0_2;

public final class TextFieldLambda implements xs.p_2 {
    public final int variant;
    public final String text;
    /**
     * secondary, tertiary, trailing, state and controller are untyped because the two variants
     * store different types in them.
     */
    public final Object secondary;
    public final Object state;
    public final Object controller;
    public final g3.r_2 modifier;
    public final boolean enabled;
    public final Object tertiary;
    public final xs.l onValueChange;
    public final boolean toggle;
    public final q4.r0_2 style;
    public final xs.p_2 content;
    public final s1.t0_2 inputOptions;
    /**
     * Only the variant 0 constructor sets this from an argument; variant 1 stores null, and its
     * branch of invoke does not read it.
     */
    public final s0_2 actions;
    public final int changedFlags;
    public final int defaultFlags;
    public final Object trailing;

    public TextFieldLambda(String text, String secondary, h2 state, m_2 controller, g3.r_2 modifier,
            boolean enabled, String tertiary, xs.l onValueChange, boolean toggle, q4.r0_2 style, xs.p_2 content,
            s1.t0_2 inputOptions, s0_2 actions, int changedFlags, int defaultFlags, String trailing) {
        variant = 0;
        this.text = text;
        this.secondary = secondary;
        this.state = state;
        this.controller = controller;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.onValueChange = onValueChange;
        this.toggle = toggle;
        this.style = style;
        this.content = content;
        this.inputOptions = inputOptions;
        this.actions = actions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    String label = (String) secondary;
                    h2 stateValue = (h2) this.state;
                    m_2 controllerValue = (m_2) this.controller;
                    String placeholder = (String) tertiary;
                    String trailingText = (String) trailing;
                    r2.l composer = (r2.l) composerArg;
                    int intValue = (Integer) changedArg;
                    // This follows the parameter order of ACMATextFieldKt.e, where trailingText
                    // comes after defaultFlags and just before the composer.
                    return ACMATextFieldKt.e(text, label, stateValue, controllerValue, modifier, enabled, placeholder,
                            onValueChange, toggle, style, content, inputOptions, actions, changedFlags, defaultFlags,
                            trailingText, composer, intValue);
                }
            default:
                {
                    // Variant 1 reads secondary as an xs.p_2, tertiary as a v4.e0_2 and trailing
                    // as an s0_2, not as Strings.
                    xs.p_2 secondaryContent = (xs.p_2) secondary;
                    v4.e0_2 tertiaryValue = (v4.e0_2) tertiary;
                    s0_2 trailingValue = (s0_2) trailing;
                    n3.q0_2 stateValue = (n3.q0_2) this.state;
                    e2.q0_2 controllerValue = (e2.q0_2) this.controller;
                    r2.l composer = (r2.l) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags passed to j4.a come from the fixed constant 806879617, not from
                    // changedArg, so every replay sends the same value.
                    int forcedFlags = r2.p_2.D(806879617);
                    j4.a(text, onValueChange, modifier, enabled, style, content, secondaryContent, tertiaryValue,
                            inputOptions, trailingValue, toggle, changedFlags, defaultFlags, stateValue,
                            controllerValue, composer, forcedFlags);
                    return is.z_2.a;
                }
        }
    }

    /**
     * Variant 1 constructor. The state and controller, an n3.q0_2 and an e2.q0_2, go to j4.a just
     * before the composer.
     */
    public TextFieldLambda(String text, xs.l onValueChange, g3.r_2 modifier, boolean enabled, q4.r0_2 style,
            xs.p_2 content, xs.p_2 secondary, v4.e0_2 tertiary, s1.t0_2 inputOptions, s0_2 trailing,
            boolean toggle, int changedFlags, int defaultFlags, n3.q0_2 state, e2.q0_2 controller,
            int extraFlags) {
        variant = 1;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.content = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.inputOptions = inputOptions;
        this.trailing = trailing;
        this.actions = null;
        this.toggle = toggle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.state = state;
        this.controller = controller;
    }
}
