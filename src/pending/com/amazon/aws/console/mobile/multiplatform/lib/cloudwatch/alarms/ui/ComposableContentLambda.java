/*
 * Holds the arguments of one of ten composable calls, each with a boolean flag and two int bit
 * sets, so the call can be replayed later as a two-argument function of a Composer and an int.
 * Three generic constructors take caseIndex from the caller, while three typed ones fix it at 1, 6
 * or 2. invoke switches on caseIndex, casts the Object fields to the types its branch needs, and
 * forwards them with changedBits and defaultBits. Cases 0 to 6 pass the incoming int straight
 * through to the delegate. Cases 7, 8 and the default branch ignore that value and derive their
 * flags from changedBits instead.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logGroups.model.LogGroup;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogGroupSelectionScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.RelativeTimeRange;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.RelativeTimeRangeComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.IconPosition;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedResourcesScreenKt;

import ui.markdown.d_2;

import app.ui.components.e1_2;

import app.util.ka_2;

import g3.Alignment;

import g3.Modifier;

import j1.BoxKt;

import is.Unit;

import r2.Composer;

import sv.a_2;

import xs.Function0;

import xs.Function1;

import xs.Function2;

import z2.c;

// Composable content lambda whose body is selected by caseIndex.
public final class ComposableContentLambda implements Function2 {
    /**
     * The generic constructors take this value from the caller, so any value outside 0 to 8 falls
     * through to the Box branch. The typed constructors fix it at 1, 6 or 2.
     */
    public final int caseIndex;
    /**
     * changedBits and defaultBits are forwarded to every delegate. Only cases 7, 8 and the default
     * branch change changedBits, and only by setting its lowest bit.
     */
    public final int defaultBits;
    /**
     * firstArg, secondArg and thirdArg are untyped slots whose meaning depends on caseIndex; for
     * example, thirdArg is a Function0 in case 0, a String in case 3 and a Modifier in case 5.
     */
    public final Object firstArg;
    public final boolean flag;
    public final int changedBits;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Generic constructor. The first value goes into thirdArg, not firstArg, so callers must order
     * their values as thirdArg, firstArg, secondArg for the chosen case.
     */
    public ComposableContentLambda(final Object o, final Object o2, final Object o3, final boolean b, final int n, final int n2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdArg = o;
        this.firstArg = o2;
        this.secondArg = o3;
        this.flag = b;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    /**
     * Same slot layout as the first generic constructor, but with the boolean in second place; the
     * first value still lands in thirdArg.
     */
    public ComposableContentLambda(final Object o, final boolean b, final Object o2, final Object o3, final int n, final int n2, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdArg = o;
        this.flag = b;
        this.firstArg = o2;
        this.secondArg = o3;
        this.changedBits = n;
        this.defaultBits = n2;
    }

    /**
     * Suits cases that read secondArg as a Function2, such as 0 and 8; as in the other generic
     * constructors, the first value lands in thirdArg.
     */
    public ComposableContentLambda(final Object o, final Object o2, final boolean b, final Function2 secondArg, final int changedBits, final int defaultBits, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdArg = o;
        this.firstArg = o2;
        this.flag = b;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposableContentLambda(final RelatedResourcesData firstArg, final boolean flag, final Function1 secondArg, final Function0 thirdArg, final int changedBits, final int defaultBits) {
        this.caseIndex = 1;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes case 6; the Function0 goes into thirdArg and the Modifier into secondArg, matching the
     * casts in that branch.
     */
    public ComposableContentLambda(final Resource firstArg, final boolean flag, final Function0 thirdArg, final Modifier secondArg, final int changedBits, final int defaultBits) {
        this.caseIndex = 6;
        this.firstArg = firstArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The Modifier parameter is stored in firstArg and the LogGroup in secondArg, which is the
     * layout case 2 casts back; swapping these two assignments would make case 2 throw
     * ClassCastException.
     */
    public ComposableContentLambda(final Modifier secondArg, final LogGroup firstArg, final boolean flag, final Function0 thirdArg, final int changedBits, final int defaultBits) {
        this.caseIndex = 2;
        this.secondArg = firstArg;
        this.firstArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each branch places flag, changedBits and defaultBits where its delegate expects them,
        // and that position differs per delegate; for example, flag is the second argument in case
        // 0 but the fourth in case 3.
        switch (this.caseIndex) {
            case 0: {
                final Function0 voidAction = (Function0)this.thirdArg;
                final Function0 voidAction2 = (Function0)this.firstArg;
                final Function2 function2 = (Function2)this.secondArg;
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                return RelatedLogsSettingsBottomSheetKt.relatedLogsSettingsBottomSheetContent(voidAction, this.flag, voidAction2, function2, this.changedBits, this.defaultBits, composer, intValue);
            }
            case 1: {
                final RelatedResourcesData relatedResourcesData = (RelatedResourcesData)this.firstArg;
                final Function1 function3 = (Function1)this.secondArg;
                final Function0 voidAction3 = (Function0)this.thirdArg;
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                return RelatedResourceKt.relatedResourcesUpdate(relatedResourcesData, this.flag, function3, voidAction3, this.changedBits, this.defaultBits, composer2, intValue2);
            }
            case 2: {
                final Modifier modifier = (Modifier)this.firstArg;
                final LogGroup logGroup = (LogGroup)this.secondArg;
                final Function0 voidAction4 = (Function0)this.thirdArg;
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                return LogGroupSelectionScreenKt.renderLogGroupItem(modifier, logGroup, this.flag, voidAction4, this.changedBits, this.defaultBits, composer3, intValue3);
            }
            case 3: {
                final String s = (String)this.thirdArg;
                final Function1 function4 = (Function1)this.firstArg;
                final Function1 function5 = (Function1)this.secondArg;
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                return RelativeTimeRangeComponentKt.updateRelativeTimeRangeAmountOfTimeTextField(s, function4, function5, this.flag, this.changedBits, this.defaultBits, composer4, intValue4);
            }
            case 4: {
                final RelativeTimeRange relativeTimeRange = (RelativeTimeRange)this.thirdArg;
                final Function1 function6 = (Function1)this.firstArg;
                final Function1 function7 = (Function1)this.secondArg;
                final Composer composer5 = (Composer)o;
                final int intValue5 = (int)o2;
                return RelativeTimeRangeComponentKt.updateRelativeTimeRangeComponent(relativeTimeRange, this.flag, function6, function7, this.changedBits, this.defaultBits, composer5, intValue5);
            }
            case 5: {
                final Modifier modifier2 = (Modifier)this.thirdArg;
                final String s2 = (String)this.firstArg;
                final IconPosition iconPosition = (IconPosition)this.secondArg;
                final Composer composer6 = (Composer)o;
                final int intValue6 = (int)o2;
                return ChatComponentsKt.renderIconText(modifier2, this.flag, s2, iconPosition, this.changedBits, this.defaultBits, composer6, intValue6);
            }
            case 6: {
                final Resource resource = (Resource)this.firstArg;
                final Function0 voidAction5 = (Function0)this.thirdArg;
                final Modifier modifier3 = (Modifier)this.secondArg;
                final Composer composer7 = (Composer)o;
                final int intValue7 = (int)o2;
                return RedesignedResourcesScreenKt.composeMinimalResourceRow(resource, this.flag, voidAction5, modifier3, this.changedBits, this.defaultBits, composer7, intValue7);
            }
            case 7: {
                final a_2 source = (a_2)this.thirdArg;
                final d_2 spec = (d_2)this.firstArg;
                final String s3 = (String)this.secondArg;
                final Composer composer8 = (Composer)o;
                // getClass only forces a null check on o2 and throws NullPointerException if it is
                // null; its value is not used otherwise.
                o2.getClass();
                // The flags are rebuilt from changedBits with the lowest bit set before going
                // through r2.p_2.D; for example, changedBits 6 becomes 7. defaultBits is passed
                // unchanged.
                ka_2.a(source, spec, s3, this.flag, composer8, r2.p_2.D(this.changedBits | 0x1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 8: {
                final Function0 voidAction6 = (Function0)this.thirdArg;
                final Modifier modifier4 = (Modifier)this.firstArg;
                final Function2 function8 = (Function2)this.secondArg;
                final Composer composer9 = (Composer)o;
                o2.getClass();
                // Uses the same derivation as case 7: changedBits | 1 goes through r2.p_2.D, and
                // defaultBits is passed as is.
                e1_2.a(voidAction6, modifier4, this.flag, function8, composer9, r2.p_2.D(this.changedBits | 0x1), this.defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                // Runs for caseIndex 9 or any other value without a label, and forwards to
                // BoxKt.Box with the same flag derivation as cases 7 and 8.
                final Modifier modifier5 = (Modifier)this.thirdArg;
                final Alignment alignment = (Alignment)this.firstArg;
                final c composableLambda = (c)this.secondArg;
                final Composer composer10 = (Composer)o;
                o2.getClass();
                BoxKt.Box(modifier5, alignment, this.flag, composableLambda, composer10, r2.p_2.D(this.changedBits | 0x1), this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
