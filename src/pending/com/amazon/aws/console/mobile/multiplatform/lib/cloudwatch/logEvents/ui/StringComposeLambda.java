/*
 * Renders ten slot bodies driven by the stored text, with the constructor's index choosing the
 * style. Cases 0 and 1 forward to functions elsewhere. Cases 2 to 9 build content inline in the
 * same shape: some first fold a bit describing the first argument into changed, then each derives
 * a boolean and the low bit of changed and passes both to composerImpl.T. When T returns false
 * they call W() instead of drawing. Every inline case returns is.z_2.a on both branches.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ServiceBottomSheetPreviewsKt;

import app.dispatch2.PreviewComposable;

import app.ui.components.b0_2;
import app.ui.components.c0;
import app.ui.components.g1_2;
import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import app.util.f1_2;
import app.util.l1_2;

import g3.r_2;

import is.z_2;

import j1.g2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.h1_2;
import app.composable.j9_2;
import app.composable.pa_2;
import app.composable.ra_2;

import schema.r0_2;

import theme.ThemeColors;
import app.ui.theme.TypographyDefaults;

import keyed.collection.a0_2;

public final class StringComposeLambda implements xs.q_2 {
    // Selects which lambda body invoke() runs.
    public final int index;
    public final String text;

    /**
     * The int i is the index. Values above 8 and negatives all reach the default branch.
     */
    public StringComposeLambda(String str, int i) {
        this.index = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                g2 scope = (g2) obj;
                r2.l composer = (r2.l) obj2;
                int changed = (Integer) obj3;
                return CloudWatchLogEventsKt.loadMoreButtonLabel(this.text, scope, composer, changed);
            case 1:
                g2 scope2 = (g2) obj;
                r2.l composer2 = (r2.l) obj2;
                int changed2 = (Integer) obj3;
                return ServiceBottomSheetPreviewsKt.pageContentSheetContent(this.text, scope2, composer2, changed2);
            case 2:
                g2 scope3 = (g2) obj;
                r2.l composer3 = (r2.l) obj2;
                int changed3 = (Integer) obj3;
                // getClass() throws NullPointerException on a null scope before anything is drawn.
                // Case 6 is the only inline case that skips this check.
                scope3.getClass();
                // When both bits of mask 6 are clear, the result of composerImpl.g(scope3) is
                // recorded as 4 if true or 2 if false. For example, changed 0 with g returning
                // false becomes 2.
                if ((changed3 & 6) == 0) {
                    changed3 |= ((r2.o_2) composer3).g(scope3) ? 4 : 2;
                }
                // Mask 19 keeps bits 1, 2 and 16, and only the value 18 yields false. For example,
                // 18 and 22 both give false, 20 gives 16 and so true, and the 2 from the example
                // above also gives true.
                boolean shouldCompose3 = (changed3 & 19) != 18;
                int force3 = changed3 & 1;
                r2.o_2 composerImpl3 = (r2.o_2) composer3;
                if (composerImpl3.T(force3, shouldCompose3)) {
                    r0_2 textStyle = ((w4_2) composerImpl3.k(x4_2.b)).h;
                    // The modifier is built from scope3 in two steps, a() on g3.o_2.b and then c()
                    // with 1.0f and true. This is the only case in the class that passes a
                    // modifier to v4_2.b.
                    r_2 modifier = scope3.c(scope3.a(g3.o_2.b), 1.0f, true);
                    b5.k_2 semanticsRole = new b5.k_2(3);
                    v4_2.b(this.text, modifier, 0L, 0L, null, null, 0L, semanticsRole, 0L, 2, false, 2, 0, textStyle, composerImpl3, 0, 3120, 54780);
                    // Draws a drawable resource after the text. Its tint comes from
                    // ThemeColors.iconTint, called with the negation of b0_2.g(), which is read
                    // through composerImpl3.k(c0.a).
                    g1_2.a(f1_2.b(2131230968, composerImpl3, 0), null, null, ThemeColors.iconTint(!((b0_2) composerImpl3.k(c0.a)).g()), composerImpl3, 56, 4);
                } else {
                    composerImpl3.W();
                }
                return z_2.a;
            case 3:
                g2 scope4 = (g2) obj;
                r2.l composer4 = (r2.l) obj2;
                int changed4 = (Integer) obj3;
                scope4.getClass();
                // No bit about scope4 is added, so mask 17 checks only bit 16 and the low bit.
                // Only the value 16 gives false: 16 skips, while 17 or 0 compose.
                boolean shouldCompose4 = (changed4 & 17) != 16;
                int force4 = changed4 & 1;
                r2.o_2 composerImpl4 = (r2.o_2) composer4;
                if (composerImpl4.T(force4, shouldCompose4)) {
                    // Style field i and colour field a are read from objects returned by
                    // composerImpl4.k. Case 8 repeats this with style field m.
                    r0_2 textStyle2 = ((ab_2) composerImpl4.k(bb_2.a)).i;
                    long color = ((n2.g1_2) composerImpl4.k(h1_2.a)).a;
                    j9_2.b(this.text, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composerImpl4, 0, 0, 131066);
                } else {
                    composerImpl4.W();
                }
                return z_2.a;
            case 4:
                ra_2 tooltipState = (ra_2) obj;
                r2.l composer5 = (r2.l) obj2;
                int changed5 = (Integer) obj3;
                // Bit 8 picks which composer check describes tooltipState: g() when the bit is
                // clear, i() when it is set. The result is stored as 4 or 2, as in case 2.
                if ((changed5 & 6) == 0) {
                    changed5 |= ((changed5 & 8) == 0 ? ((r2.o_2) composer5).g(tooltipState) : ((r2.o_2) composer5).i(tooltipState)) ? 4 : 2;
                }
                boolean shouldCompose5 = (changed5 & 19) != 18;
                int force5 = changed5 & 1;
                r2.o_2 composerImpl5 = (r2.o_2) composer5;
                if (composerImpl5.T(force5, shouldCompose5)) {
                    // Bits 2, 4 and 8 of changed5 (mask 14) are forwarded, combined with a fixed
                    // constant. The inner body is a PreviewComposable over the text with tag 18,
                    // wrapped by z2.d_2.d under a fixed key.
                    pa_2.a(tooltipState, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, z2.d_2.d(1905952188, new PreviewComposable(this.text, 18), composerImpl5), composerImpl5, (changed5 & 14) | 805306368);
                } else {
                    composerImpl5.W();
                }
                return z_2.a;
            case 5:
                ra_2 tooltipState2 = (ra_2) obj;
                r2.l composer6 = (r2.l) obj2;
                int changed6 = (Integer) obj3;
                if ((changed6 & 6) == 0) {
                    changed6 |= ((changed6 & 8) == 0 ? ((r2.o_2) composer6).g(tooltipState2) : ((r2.o_2) composer6).i(tooltipState2)) ? 4 : 2;
                }
                boolean shouldCompose6 = (changed6 & 19) != 18;
                int force6 = changed6 & 1;
                r2.o_2 composerImpl6 = (r2.o_2) composer6;
                if (composerImpl6.T(force6, shouldCompose6)) {
                    // Same as case 4 except for the key and the PreviewComposable tag 19.
                    pa_2.a(tooltipState2, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, z2.d_2.d(435848468, new PreviewComposable(this.text, 19), composerImpl6), composerImpl6, (changed6 & 14) | 805306368);
                } else {
                    composerImpl6.W();
                }
                return z_2.a;
            case 6:
                g2 scope7 = (g2) obj;
                r2.l composer7 = (r2.l) obj2;
                int changed7 = (Integer) obj3;
                // Unlike the neighbouring cases, this one never touches scope7, so a null scope is
                // accepted here.
                boolean shouldCompose7 = (changed7 & 17) != 16;
                int force7 = changed7 & 1;
                r2.o_2 composerImpl7 = (r2.o_2) composer7;
                if (composerImpl7.T(force7, shouldCompose7)) {
                    // Only the text is set. Colour is 0L and style is null, whereas case 3
                    // supplies both.
                    j9_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                } else {
                    composerImpl7.W();
                }
                return z_2.a;
            case 7:
                g2 scope8 = (g2) obj;
                r2.l composer8 = (r2.l) obj2;
                int changed8 = (Integer) obj3;
                scope8.getClass();
                boolean shouldCompose8 = (changed8 & 17) != 16;
                int force8 = changed8 & 1;
                r2.o_2 composerImpl8 = (r2.o_2) composer8;
                if (composerImpl8.T(force8, shouldCompose8)) {
                    // Uses style field j of TypographyDefaults.typography(6, ...) and the colour
                    // ThemeColors.snow. It passes the same b5.k_2(3) value as case 2 but no
                    // modifier.
                    r0_2 textStyle3 = TypographyDefaults.typography(6, l1_2.b(composerImpl8)).j;
                    long snow = ThemeColors.snow;
                    b5.k_2 semanticsRole2 = new b5.k_2(3);
                    v4_2.b(this.text, null, snow, 0L, null, null, 0L, semanticsRole2, 0L, 0, false, 0, 0, textStyle3, composerImpl8, 0, 0, 65018);
                } else {
                    composerImpl8.W();
                }
                return z_2.a;
            case 8:
                g2 scope9 = (g2) obj;
                r2.l composer9 = (r2.l) obj2;
                int changed9 = (Integer) obj3;
                scope9.getClass();
                boolean shouldCompose9 = (changed9 & 17) != 16;
                int force9 = changed9 & 1;
                r2.o_2 composerImpl9 = (r2.o_2) composer9;
                if (composerImpl9.T(force9, shouldCompose9)) {
                    r0_2 textStyle4 = ((ab_2) composerImpl9.k(bb_2.a)).m;
                    long color2 = ((n2.g1_2) composerImpl9.k(h1_2.a)).a;
                    j9_2.b(this.text, null, color2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composerImpl9, 0, 0, 131066);
                } else {
                    composerImpl9.W();
                }
                return z_2.a;
            default:
                g2 scope10 = (g2) obj;
                r2.l composer10 = (r2.l) obj2;
                int changed10 = (Integer) obj3;
                scope10.getClass();
                boolean shouldCompose10 = (changed10 & 17) != 16;
                int force10 = changed10 & 1;
                r2.o_2 composerImpl10 = (r2.o_2) composer10;
                if (composerImpl10.T(force10, shouldCompose10)) {
                    // a0_2.T goes in the sixth argument, and 1572864 goes in the first int slot
                    // where the other j9_2.b calls pass 0.
                    a0_2 fontWeight = a0_2.T;
                    j9_2.b(this.text, null, 0L, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 1572864, 0, 262078);
                } else {
                    composerImpl10.W();
                }
                return z_2.a;
        }
    }
}
