/*
 * Stores the arguments of one of five composable calls so they can be replayed later with a
 * composer and a flags integer. Each constructor fixes kind, from 0 to 4, and spreads its
 * arguments over six shared Object slots plus flag and changed. invoke then casts the slots back
 * inside the matching branch. Kinds 0 and 1 forward to logEventsListComposable and
 * serviceBottomSheetContent with both changed and the incoming flags, and return their result.
 * Kinds 2, 3 and 4 pass r2.p_2.D(changed | 1) and return is.z_2.a. The slot each value lands in
 * differs by kind, so a constructor and its branch must be changed together.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.viewModel.LogEventsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceBottomSheetKt;

import g3.r_2;

import j1.u1_2;

import app.lazy.layout.z_2;

import app.composable.a5_2;
import app.composable.b5_2;
import app.composable.o0_2;
import app.composable.q0_2;

import app.a2ui.z0_2;

public final class LogEventsContentLambda implements xs.p_2 {
    // Selects which composable this lambda restarts.
    public final int kind;
    /**
     * first through sixth are untyped so one class can carry five different argument lists; the
     * type held in each slot depends entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * changed is the flags value captured at construction, and it is separate from the flags
     * integer that invoke receives.
     */
    public final int changed;

    /**
     * The kind 0 constructor stores its arguments in parameter order across first through sixth,
     * with flag sitting between the third and fourth.
     */
    public LogEventsContentLambda(LogEventsViewModel.ViewState.Success success, TimeZoneType timeZoneType,
            z_2 listState, boolean flag, xs.l firstCallback, xs.a_2 action, xs.l secondCallback, int changed) {
        kind = 0;
        first = success;
        second = timeZoneType;
        third = listState;
        this.flag = flag;
        fourth = firstCallback;
        fifth = action;
        sixth = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                {
                    LogEventsViewModel.ViewState.Success success = (LogEventsViewModel.ViewState.Success) first;
                    TimeZoneType timeZoneType = (TimeZoneType) second;
                    z_2 listState = (z_2) third;
                    xs.l firstCallback = (xs.l) fourth;
                    xs.a_2 action = (xs.a_2) fifth;
                    xs.l secondCallback = (xs.l) sixth;
                    r2.l composer = (r2.l) composerObject;
                    // changedObject must be a non-null Integer; unboxing null throws
                    // NullPointerException before the callee runs.
                    int changedFlags = (Integer) changedObject;
                    return CloudWatchLogEventsKt.logEventsListComposable(success, timeZoneType, listState, flag,
                            firstCallback, action, secondCallback, changed, composer, changedFlags);
                }
            case 1:
                {
                    String title = (String) first;
                    vh.d_2 header = (vh.d_2) second;
                    String message = (String) third;
                    xs.a_2 onDismiss = (xs.a_2) fifth;
                    // Kind 1 reads onAction from fourth and onDismiss from fifth, which reverses
                    // their parameter order, matching how its constructor stores them.
                    xs.a_2 onAction = (xs.a_2) fourth;
                    xd.a_2 eventHandler = (xd.a_2) sixth;
                    r2.l composer = (r2.l) composerObject;
                    int changedFlags = (Integer) changedObject;
                    return ServiceBottomSheetKt.serviceBottomSheetContent(title, header, message, flag, onDismiss,
                            onAction, eventHandler, changed, composer, changedFlags);
                }
            case 2:
                {
                    p4.a_2 content = (p4.a_2) first;
                    xs.a_2 onClick = (xs.a_2) fifth;
                    p3.i_2 startValue = (p3.i_2) second;
                    p3.i_2 endValue = (p3.i_2) third;
                    r_2 modifier = (r_2) fourth;
                    o0_2 colors = (o0_2) sixth;
                    r2.l composer = (r2.l) composerObject;
                    // Marks the changed flags as forced for the restarted group.
                    int updatedChanged = r2.p_2.D(changed | 1);
                    // Kinds 2 to 4 never read changedObject; only the value derived from the
                    // captured changed reaches the callee.
                    q0_2.c(content, onClick, startValue, endValue, modifier, flag, colors, composer, updatedChanged);
                    return is.z_2.a;
                }
            case 3:
                {
                    xs.p_2 label = (xs.p_2) first;
                    xs.a_2 onClick = (xs.a_2) fifth;
                    r_2 modifier = (r_2) second;
                    xs.p_2 icon = (xs.p_2) third;
                    a5_2 colors = (a5_2) fourth;
                    u1_2 padding = (u1_2) sixth;
                    r2.l composer = (r2.l) composerObject;
                    // As in kind 2, bit 0 is set before calling D. For example, a captured changed
                    // of 6 gives 6 | 1 = 7, so D(7) is passed on.
                    int updatedChanged = r2.p_2.D(changed | 1);
                    b5_2.b(label, onClick, modifier, icon, flag, colors, padding, composer, updatedChanged);
                    return is.z_2.a;
                }
            // Among the constructors, only the one that takes two Strings followed by
            // trailingAction sets kind 4; any other unhandled kind value would also land in this
            // branch.
            default:
                {
                    String panelTitle = (String) first;
                    String panelSubtitle = (String) second;
                    xs.q_2 trailingAction = (xs.q_2) third;
                    ta.c pathReader = (ta.c) fourth;
                    String pathPrefix = (String) sixth;
                    // pathPrefix is read from sixth and normalizedPrefix from fifth, mirroring the
                    // reversed order the kind 4 constructor stores them in.
                    String normalizedPrefix = (String) fifth;
                    r2.l composer = (r2.l) composerObject;
                    int updatedChanged = r2.p_2.D(changed | 1);
                    z0_2.c(panelTitle, panelSubtitle, trailingAction, pathReader, flag, pathPrefix, normalizedPrefix,
                            composer, updatedChanged);
                    return is.z_2.a;
                }
        }
    }

    /**
     * The kind 4 constructor puts summaryPrimary into flag, which z0_2.c receives in the same
     * argument position where the other kinds pass their own flag.
     */
    public LogEventsContentLambda(String panelTitle, String panelSubtitle, xs.q_2 trailingAction, ta.c pathReader,
            boolean summaryPrimary, String pathPrefix, String normalizedPrefix, int changed) {
        kind = 4;
        first = panelTitle;
        second = panelSubtitle;
        third = trailingAction;
        fourth = pathReader;
        flag = summaryPrimary;
        sixth = pathPrefix;
        fifth = normalizedPrefix;
        this.changed = changed;
    }

    /**
     * The kind 1 constructor stores onDismiss in fifth and onAction in fourth, so its branch has
     * to read them from those slots.
     */
    public LogEventsContentLambda(String title, vh.d_2 header, String message, boolean flag, xs.a_2 onDismiss,
            xs.a_2 onAction, xd.a_2 eventHandler, int changed) {
        kind = 1;
        first = title;
        second = header;
        third = message;
        this.flag = flag;
        fifth = onDismiss;
        fourth = onAction;
        sixth = eventHandler;
        this.changed = changed;
    }

    /**
     * The kind 2 constructor puts onClick in fifth, even though it is the second parameter, and
     * puts modifier in fourth.
     */
    public LogEventsContentLambda(p4.a_2 content, xs.a_2 onClick, p3.i_2 startValue, p3.i_2 endValue,
            r_2 modifier, boolean enabled, o0_2 colors, int changed) {
        kind = 2;
        first = content;
        fifth = onClick;
        second = startValue;
        third = endValue;
        fourth = modifier;
        flag = enabled;
        sixth = colors;
        this.changed = changed;
    }

    /**
     * The kind 3 constructor uses the same slot for onClick as kind 2, with colors in fourth and
     * padding in sixth.
     */
    public LogEventsContentLambda(xs.p_2 label, xs.a_2 onClick, r_2 modifier, xs.p_2 icon, boolean enabled,
            a5_2 colors, u1_2 padding, int changed) {
        kind = 3;
        first = label;
        fifth = onClick;
        second = modifier;
        third = icon;
        flag = enabled;
        fourth = colors;
        sixth = padding;
        this.changed = changed;
    }
}
