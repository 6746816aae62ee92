/*
 * Packs the arguments of one of six composable calls into a single two-argument function object,
 * so the call can run later once a Composer and an int are supplied. Each constructor fixes
 * caseIndex and stores its values in the four shared Object fields plus flag. invoke switches on
 * caseIndex, casts the fields back and forwards them with the Composer and int. Four cases
 * delegate to named composable functions, while case 4 and the default case build their content
 * inline and skip it when the composer says no work is needed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsMainScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsRowKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMACardWithTitleKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import java.util.ArrayList;

import app.ui.components2.o0_2;

import app.composable.k1_2;
import app.composable.l;
import app.composable.n9_2;

import j1.z_2;

import focus.m_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.o2_2;

import t3.f_2;

import g3.Modifier;

import is.Unit;

import xs.Function0;
import xs.Function1;
import xs.Function2;
import xs.Function3;

import y0.w_2;

// Composable lambda whose body is selected by caseIndex.
public final class ComposableActionLambda implements Function2 {
    /**
     * Set only by the constructors and never changed afterwards; each constructor stores its
     * values in exactly the fields and types that the matching branch of invoke casts back, so the
     * casts line up for every constructor.
     */
    public final int caseIndex;
    /**
     * The four Object fields are untyped slots shared by all cases, so their meaning depends on
     * caseIndex; for example, firstArg is a Function2 in case 0 but an m_2 in case 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Builds case 2, the expandable log row. The parameter order differs from the field order, and
     * each value goes into the field that case 2 reads it from.
     */
    public ComposableActionLambda(final ArrayList secondArg, final boolean flag, final Function2 firstArg, final Modifier fourthArg, final TimeZoneType thirdArg) {
        this.caseIndex = 2;
        this.secondArg = secondArg;
        this.flag = flag;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds case 5, which no branch names, so invoke runs it in the default branch.
     */
    public ComposableActionLambda(final n9_2 firstArg, final w_2 secondArg, final l fourthArg, final boolean flag, final m_2 thirdArg) {
        this.caseIndex = 5;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
    }

    public ComposableActionLambda(final Modifier firstArg, final ACMAColors.ExtendedColorScheme secondArg, final boolean flag, final String thirdArg, final Function3 fourthArg) {
        this.caseIndex = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Builds case 4; the String goes into thirdArg and the f_2 into fourthArg, which case 4 reads
     * back as text and icon.
     */
    public ComposableActionLambda(final Function0 firstArg, final Modifier secondArg, final boolean flag, final f_2 fourthArg, final String thirdArg) {
        this.caseIndex = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    public ComposableActionLambda(final Function2 firstArg, final Function1 secondArg, final z_2 fourthArg, final String thirdArg, final boolean flag) {
        this.caseIndex = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
    }

    public ComposableActionLambda(final boolean flag, final m_2 firstArg, final LogsInsightsViewModel secondArg, final o2_2 fourthArg, final o2_2 thirdArg) {
        this.caseIndex = 1;
        this.flag = flag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o is cast directly to Composer and o2 to an int, and every branch returns either the
        // delegate's result or Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0: {
                return QueryGeneratorBottomSheetKt.renderQueryGeneratorSection((Function2)this.firstArg, (Function1)this.secondArg, (z_2)this.fourthArg, (String)this.thirdArg, this.flag, (Composer)o, (int)o2);
            }
            case 1: {
                return LogsInsightsMainScreenKt.runOrStopQueryButton(this.flag, (m_2)this.firstArg, (LogsInsightsViewModel)this.secondArg, (o2_2)this.fourthArg, (o2_2)this.thirdArg, (Composer)o, (int)o2);
            }
            case 2: {
                return LogsInsightsRowKt.expandableLogRow((ArrayList)this.secondArg, this.flag, (Function2)this.firstArg, (Modifier)this.fourthArg, (TimeZoneType)this.thirdArg, (Composer)o, (int)o2);
            }
            case 3: {
                return ACMACardWithTitleKt.invokeCardWithTitleSurface((Modifier)this.firstArg, (ACMAColors.ExtendedColorScheme)this.secondArg, this.flag, (String)this.thirdArg, (Function3)this.fourthArg, (Composer)o, (int)o2);
            }
            case 4: {
                final Function0 onClick = (Function0)this.firstArg;
                final Modifier modifier = (Modifier)this.secondArg;
                final f_2 icon = (f_2)this.fourthArg;
                final String text = (String)this.thirdArg;
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                // changed is false only when the two low bits of intValue equal 2; for example, 6
                // (binary 110) gives false, while 7 (binary 111) gives true.
                final boolean changed = (intValue & 0x3) != 0x2;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                // Only compose the content when the composer requires it, otherwise skip the group
                if (composerImpl.T(intValue & 0x1, changed)) {
                    // The icon and text are wrapped into a content lambda through z2.d_2.d with
                    // this composer, and that lambda is passed to n2.t_2.k together with onClick,
                    // modifier and the captured flag.
                    final z2.c content = z2.d_2.d(-1301085432, new o0_2(14, icon, text), composerImpl);
                    n2.t_2.k(onClick, modifier, this.flag, null, null, content, composerImpl, 1572864, 56);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch serves caseIndex 5, the only value set by a constructor that has no
                // case label of its own.
                final n9_2 holder = (n9_2)this.firstArg;
                final w_2 handle = (w_2)this.secondArg;
                final l item = (l)this.fourthArg;
                final m_2 requester = (m_2)this.thirdArg;
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                final boolean changed = (intValue & 0x3) != 0x2;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                // Only compose the content when the composer requires it, otherwise skip the group
                if (composerImpl.T(intValue & 0x1, changed)) {
                    final r2.z_2 local = k1_2.a;
                    // holder.f is combined with k1_2.a through d1.w_2.g, and the result goes to
                    // r2.p_2.a together with an AlarmComponentLambda that captures handle, item,
                    // flag and requester.
                    r2.p_2.a(d1.w_2.g(holder.f, local), z2.d_2.d(-596940007, new AlarmComponentLambda(handle, item, this.flag, requester), composerImpl), composerImpl, 56);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
