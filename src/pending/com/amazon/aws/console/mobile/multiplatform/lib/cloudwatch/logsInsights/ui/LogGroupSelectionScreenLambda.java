/*
 * Packs the full argument list of one of two composable calls into an object that can later be
 * invoked with only a composer and a changed-flags integer. Mode 0 renders the log group selection
 * panel with its lists, focus requester and callbacks. Mode 1 forwards styling and content values
 * to ContentRenderer.render. Both constructors write into the same shared fields, so a field's
 * name only describes its mode 0 meaning, and invoke must cast each field by mode.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui;

import d1.TextStyle;

import app.util.ContentRenderer;

import g1.ButtonColors;
import g1.InsetsSpec;

import g3.Alignment2;
import g3.Modifier;

import is.Unit;

import j1.BorderSpec;

import focus.FocusRequester;

import o1.ComposeUnit;
import o1.LayoutSpec;

import r2.Composer;
import r2.ComposerKt;
import r2.MutableBooleanState;

import xs.Function1;
import xs.Function2;
import xs.VoidAction;

import z2.ComposableLambda;

import z3.IconSpec;

import java.util.List;

public final class LogGroupSelectionScreenLambda implements Function2 {

    public final int mode;
    public final Modifier modifier;
    public final float paddingDp;
    /**
     * These fields are typed Object because each holds a different type per mode; for example,
     * logGroup is a LogGroupClass in mode 0 and a ComposeUnit in mode 1.
     */
    public final Object logGroup;
    public final Object logGroups;
    public final boolean expanded;
    public final Object selectionState;
    public final Object options;
    public final Object onItemClick;
    public final Object onDismiss;
    public final Object callback;
    public final Object theme;
    public final Object onCancel;

    public LogGroupSelectionScreenLambda(Modifier modifier, float paddingDp, LogGroupClass logGroup, List logGroups, boolean expanded, FocusRequester selectionState, List options, Function2 onItemClick, Function1 onDismiss, VoidAction callback, MutableBooleanState theme, Function1 onCancel) {
        super();
        this.mode = 0;
        this.modifier = modifier;
        this.paddingDp = paddingDp;
        this.logGroup = logGroup;
        this.logGroups = logGroups;
        this.expanded = expanded;
        this.selectionState = selectionState;
        this.options = options;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.callback = callback;
        this.theme = theme;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.mode) {
            case 0: {
                return LogGroupSelectionScreenKt.LogGroupSelectionPanel(this.modifier, this.paddingDp, (LogGroupClass) this.logGroup, (List) this.logGroups, this.expanded, (FocusRequester) this.selectionState, (List) this.options, (Function2) this.onItemClick, (Function1) this.onDismiss, (VoidAction) this.callback, (MutableBooleanState) this.theme, (Function1) this.onCancel, (Composer) o, (Integer) o2);
            }
            default: {
                // Each cast must match the field the mode 1 constructor filled: logGroups holds
                // the BorderSpec, selectionState the Alignment2, onItemClick the ButtonColors,
                // onDismiss the IconSpec, onCancel the InsetsSpec, callback the TextStyle and
                // theme the content lambda. Changing an assignment in one place but not the other
                // gives a ClassCastException here.
                final ComposeUnit logGroup = (ComposeUnit) this.logGroup;
                final BorderSpec logStream = (BorderSpec) this.logGroups;
                final LayoutSpec icon = (LayoutSpec) this.options;
                final Alignment2 onDismissRequest = (Alignment2) this.selectionState;
                final ButtonColors properties = (ButtonColors) this.onItemClick;
                final IconSpec onCancel = (IconSpec) this.onDismiss;
                final InsetsSpec property = (InsetsSpec) this.onCancel;
                final TextStyle alignment = (TextStyle) this.callback;
                final ComposableLambda topStart = (ComposableLambda) this.theme;
                final Composer composer = (Composer) o;
                // The changed-flags value for render is derived from a fixed constant, not from
                // the integer passed to invoke.
                int changed = ComposerKt.updateChangedFlags(1572913);
                ContentRenderer.render(logGroup, this.modifier, logStream, icon, this.paddingDp, onDismissRequest, properties, this.expanded, onCancel, property, alignment, topStart, composer, changed);
                // Mode 1 returns the Unit singleton after rendering instead of a value from
                // render.
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a mode 1 instance, storing the parameters in fields named for mode 0; invoke's
     * default branch reads them back with matching casts.
     */
    public LogGroupSelectionScreenLambda(ComposeUnit composeUnit, Modifier modifier, BorderSpec borderSpec, LayoutSpec layoutSpec, float paddingDp, Alignment2 alignment, ButtonColors buttonColors, boolean expanded, IconSpec iconSpec, InsetsSpec insetsSpec, TextStyle textStyle, ComposableLambda content, int flags) {
        super();
        this.mode = 1;
        this.logGroup = composeUnit;
        this.modifier = modifier;
        this.logGroups = borderSpec;
        this.options = layoutSpec;
        this.paddingDp = paddingDp;
        this.selectionState = alignment;
        this.onItemClick = buttonColors;
        this.expanded = expanded;
        this.onDismiss = iconSpec;
        this.onCancel = insetsSpec;
        this.callback = textStyle;
        this.theme = content;
    }
}
