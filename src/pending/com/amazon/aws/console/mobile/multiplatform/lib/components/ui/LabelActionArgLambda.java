/*
 * Binds a target and a handler into a one-argument callback. Variant 0 treats them as a
 * LabelActionComponent and an xd.a_2 and calls LabelUIKt$GetLabelActionUI$5$1$1.c with an m3.a_2
 * argument. Any other variant casts them to h2 and m_2 for ACMATextFieldKt.f.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;

import g4.h2;

import focus.m_2;

public final class LabelActionArgLambda implements xs.l {
    public final int variant;
    /**
     * Untyped so that one class serves both variants; a value of the wrong type fails only when
     * invoke casts it.
     */
    public final Object target;
    public final Object handler;

    public LabelActionArgLambda(int variant, Object target, Object handler) {
        this.variant = variant;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (variant) {
            case 0:
                return LabelUIKt$GetLabelActionUI$5$1$1.c((LabelActionComponent) target, (xd.a_2) handler,
                        (m3.a_2) argument);
            default:
                return ACMATextFieldKt.f((h2) target, (m_2) handler, (s1.r0_2) argument);
        }
    }
}
