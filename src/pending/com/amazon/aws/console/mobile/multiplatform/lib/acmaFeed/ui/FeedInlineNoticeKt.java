/*
 * FeedInlineNotice reads the theme's material colours, builds the annotated notice from the
 * localized string using colour a for the link, and draws it full width with side and bottom
 * padding and the l_2 text style. The link never acts on its own and only reports the constant URL
 * to the caller's callback. Two static wrappers re-enter FeedInlineNotice with adjusted flags.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import b5.k_2;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import gt.q_2;

import is.z_2;

import j1.k2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.g1_2;
import app.composable.j9_2;

import schema.i0_2;
import schema.o0_2;
import schema.r0_2;

import r2.j1_2;

import xs.l;

/**
 * Single-line non-blocking feed notice.
 *
 * The "AWS Responsible AI Policy" label is detected via substring search and rendered as a
 * link that hands the policy URL to the click callback.
 */
public final class FeedInlineNoticeKt {

    /**
     * If the localized notice does not contain this exact string, no link is produced.
     */
    public static final String FEED_RESPONSIBLE_AI_POLICY_LABEL = "AWS Responsible AI Policy";
    public static final String FEED_RESPONSIBLE_AI_POLICY_URL = "https://aws.amazon.com/ai/responsible-ai/policy/";

    public static final void FeedInlineNotice(l onLinkClick, r2.l $composer, int $changed) {
        r2.o_2 composerImpl = (r2.o_2) $composer;
        composerImpl.e0(85575739);
        int $dirty;
        // When the bits valued 2 and 4 in $changed are clear, 4 or 2 is merged in according to
        // composerImpl.i(onLinkClick). Otherwise $changed is used as is.
        if (($changed & 6) == 0) {
            $dirty = (composerImpl.i(onLinkClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // For example, $changed 0 with i false gives $dirty 2, so ($dirty & 3) != 2 is false; with
        // i true, $dirty is 4 and the check is true.
        if (composerImpl.T($dirty & 1, ($dirty & 3) != 2)) {
            g1_2 material = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial();
            q4.g_2 annotatedText = buildFeedNoticeAnnotatedText_bw27NRU(Strings.FEED_NON_BLOCKING_NOTICE.localized(), material.a, onLinkClick);
            r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).l_2;
            j9_2.c(annotatedText, j1.e_2.J(k2.f(g3.o_2.b, 1.0F), SpacesKt.getPADDING_L(), 0.0F, SpacesKt.getPADDING_L(), SpacesKt.getPADDING_M(), 2), material.s, 0L, null, 0L, new k_2(5), 0L, 0, false, 0, 0, null, null, textStyle, composerImpl, 48, 0, 261112);
        } else {
            composerImpl.W();
        }
        j1_2 scopeUpdateScope = composerImpl.u();
        // Without an update scope nothing is stored. Otherwise a FeedNoticeChartLambda holding the
        // original $changed and the callback is put in d.
        if (scopeUpdateScope == null) {
            return;
        }
        scopeUpdateScope.d = new FeedNoticeChartLambda($changed, 0, onLinkClick);
    }

    /**
     * Ignores the trailing int and re-invokes FeedInlineNotice with r2.p_2.D($changed | 1).
     */
    private static final z_2 feedInlineNoticeContent(l onLinkClick, int $changed, r2.l $composer, int $changed1) {
        FeedInlineNotice(onLinkClick, $composer, r2.p_2.D($changed | 1));
        return z_2.a;
    }

    public static z_2 feedInlineNoticeWrapper(l onLinkClick, int $changed, r2.l $composer, int i) {
        return feedInlineNoticeContent(onLinkClick, $changed, $composer, i);
    }

    public static final q4.g_2 buildFeedNoticeAnnotatedText_bw27NRU(String text, long linkColor, l onLinkClick) {
        int startIndex = q_2.K(text, FEED_RESPONSIBLE_AI_POLICY_LABEL, 0, false, 6);
        // A null callback or a negative index, meaning the label was not found, yields plain text
        // with no annotation.
        if (onLinkClick == null || startIndex < 0) {
            return new q4.g_2(text);
        }
        // The label is 25 characters long. A label found at index 9 therefore ends at 34,
        // splitting the text into 0 to 9, 9 to 34, and 34 onward.
        int endIndex = FEED_RESPONSIBLE_AI_POLICY_LABEL.length() + startIndex;
        q4.d_2 $this$buildAnnotatedString = new q4.d_2();
        $this$buildAnnotatedString.c(text.substring(0, startIndex));
        int linkIndex = $this$buildAnnotatedString.h(new q4.l(FEED_RESPONSIBLE_AI_POLICY_URL, new o0_2(new i0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, b5.l.c, null, 61438), null, null, null), linkAnnotation -> buildFeedNoticeAnnotatedTextLink(onLinkClick, linkAnnotation)));
        // Only the label itself carries the link annotation.
        try {
            $this$buildAnnotatedString.c(text.substring(startIndex, endIndex));
        } finally {
            // Closing the link in finally keeps the suffix outside the annotation.
            $this$buildAnnotatedString.g(linkIndex);
        }
        $this$buildAnnotatedString.c(text.substring(endIndex));
        return $this$buildAnnotatedString.l();
    }

    /**
     * The annotation argument is ignored, and the callback always receives the URL constant.
     */
    private static final void buildFeedNoticeAnnotatedTextLink(l onLinkClick, q4.n_2 linkAnnotation) {
        onLinkClick.invoke(FEED_RESPONSIBLE_AI_POLICY_URL);
    }
}
