/*
 * Adapts one of twenty-three composable preview bodies to a two-argument function that takes a
 * Composer and an Integer, chosen by kind and given the stored title string. Kinds 0 to 13 forward
 * straight to static methods of AlarmsScreenUIPreviews and MetricsScreenUIPreviews. Kinds 14 and
 * up cast the composer to ComposerImpl and call T with bits taken from the integer. They then
 * either draw the title through v4_2.b or j9_2.b, or call W instead. The argument casts run inside
 * each case, so a wrong argument type throws ClassCastException there.
 */
package app.dispatch2;

import app.lambdas.ComposeLambda;
import app.ui.theme.ThemeColors;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.AlarmsScreenUIPreviews;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.MetricsScreenUIPreviews;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;

import app.ui.components.v4_2;
import app.ui.components.w4_2;
import app.ui.components.x4_2;

import g3.r_2;

import is.Unit;

import j1.k2;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;

import n4.q_2;

import schema.r0_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.k_2;

import keyed.collection.a0_2;

import xs.Function1;
import xs.Function2;

public final class PreviewComposable implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 21 pick a listed case, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int kind;
    public final String title;

    /**
     * The int argument is the kind, not part of the title: new PreviewComposable(s, 3) dispatches
     * to CustomTitleBody with s.
     */
    public PreviewComposable(String str, int i) {
        this.kind = i;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The title is read once and shared by every branch; a null title is passed on as it is
        // rather than rejected.
        String str = this.title;
        switch (this.kind) {
            // Kinds 0 to 7 forward to AlarmsScreenUIPreviews and hand back whatever that method
            // returns, with the integer passed through untouched.
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.MultipleAlarmsBody$composeApp_release(str, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.MultipleAlarmsContent$composeApp_release(str, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.CustomTitleContent$composeApp_release(str, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.CustomTitleBody$composeApp_release(str, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.NoBreadcrumbContent$composeApp_release(str, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.PreviewBody$composeApp_release(str, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.NoBreadcrumbBody$composeApp_release(str, composer7, intValue7);
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return AlarmsScreenUIPreviews.SampleAlarmsContent$composeApp_release(str, composer8, intValue8);
            // Kinds 8 to 13 do the same with MetricsScreenUIPreviews; the number does not follow
            // the alarms group's order, e.g. 8 is CustomTitleScreenContent and 11 is
            // MetricsPreviewScreenContent.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return MetricsScreenUIPreviews.CustomTitleScreenContent$composeApp_release(str, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return MetricsScreenUIPreviews.NoSubtitlePreviewScreenContent$composeApp_release(str, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return MetricsScreenUIPreviews.MetricsPreviewScaffoldContent$composeApp_release(str, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return MetricsScreenUIPreviews.MetricsPreviewScreenContent$composeApp_release(str, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return MetricsScreenUIPreviews.CustomTitleScaffoldContent$composeApp_release(str, composer13, intValue13);
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return MetricsScreenUIPreviews.NoSubtitlePreviewScaffoldContent$composeApp_release(str, composer14, intValue14);
            // From here on each kind builds its content inline and returns Unit itself instead of
            // a callee's result.
            case 14:
                Composer textComposer = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl15 = (ComposerImpl) textComposer;
                // The integer's low two bits feed T: for 2 the call is T(0, false), for 3 it is
                // T(1, true) and for 0 it is T(0, true). The title is drawn only when T returns
                // true; otherwise W is the only call made.
                if (composerImpl15.T(intValue15 & 1, (intValue15 & 3) != 2)) {
                    v4_2.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 131070);
                } else {
                    composerImpl15.W();
                }
                return Unit.INSTANCE;
            // Same shape as kind 14, but it passes ThemeColors.snow as the third argument, 384
            // rather than 0 as the first trailing int, and 131066 in place of 131070.
            case 15:
                Composer composer15 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl16 = (ComposerImpl) composer15;
                if (composerImpl16.T(intValue16 & 1, (intValue16 & 3) != 2)) {
                    long snow = ThemeColors.snow;
                    v4_2.b(str, null, snow, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 384, 0, 131066);
                } else {
                    composerImpl16.W();
                }
                return Unit.INSTANCE;
            // Draws through j9_2.b instead of v4_2.b, filling two otherwise null slots: the g
            // field read through composerImpl17.k(bb_2.a), and the result of k2.f(g3.o_2.b, 1.0f).
            case 16:
                Composer composer16 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl17 = (ComposerImpl) composer16;
                if (composerImpl17.T(intValue17 & 1, (intValue17 & 3) != 2)) {
                    // The cast throws ClassCastException if that value is not an ab_2, and reading
                    // g throws NullPointerException if it is null.
                    r0_2 schemaText = ((ab_2) composerImpl17.k(bb_2.a)).g;
                    r_2 modifierFillMaxWidth = k2.f(g3.o_2.b, 1.0f);
                    j9_2.b(str, modifierFillMaxWidth, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, schemaText, composerImpl17, 48, 0, 131068);
                } else {
                    composerImpl17.W();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer17 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl18 = (ComposerImpl) composer17;
                if (composerImpl18.T(intValue18 & 1, (intValue18 & 3) != 2)) {
                    // The result of Q is compared with k_2.a. On a match, a new ComposeLambda(23)
                    // is made and passed to n0; otherwise the object Q returned is used. Either
                    // way it must be a Function1, or the cast below throws.
                    Object lambda = composerImpl18.Q();
                    if (lambda == k_2.a) {
                        lambda = new ComposeLambda(23);
                        composerImpl18.n0(lambda);
                    }
                    Function1 function1 = (Function1) lambda;
                    r_2 modifierf = q_2.a(g3.o_2.b, function1);
                    j9_2.b(str, modifierf, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 0, 0, 262140);
                } else {
                    composerImpl18.W();
                }
                return Unit.INSTANCE;
            // Kinds 18 and 19 run identical code: a bare j9_2.b call with just the title and
            // composer, so both numbers give the same output.
            case 18:
                Composer composer18 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl19 = (ComposerImpl) composer18;
                if (composerImpl19.T(intValue19 & 1, (intValue19 & 3) != 2)) {
                    j9_2.b(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 262142);
                } else {
                    composerImpl19.W();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer19 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl20 = (ComposerImpl) composer19;
                if (composerImpl20.T(intValue20 & 1, (intValue20 & 3) != 2)) {
                    j9_2.b(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl20, 0, 0, 262142);
                } else {
                    composerImpl20.W();
                }
                return Unit.INSTANCE;
            // Like kind 18, but it passes field j of the same ab_2 value that kind 16 reads g
            // from, and ends with 131070 instead of 262142.
            case 20:
                Composer composer20 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl21 = (ComposerImpl) composer20;
                if (composerImpl21.T(intValue21 & 1, (intValue21 & 3) != 2)) {
                    r0_2 textStyle = ((ab_2) composerImpl21.k(bb_2.a)).j;
                    j9_2.b(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl21, 0, 0, 131070);
                } else {
                    composerImpl21.W();
                }
                return Unit.INSTANCE;
            // Uses v4_2.b with four extra inputs: the b field of getTitleSmall().a from the theme
            // typography, a0_2.T, the k2.f modifier and a fresh b5.k_2(3) made on each call.
            case 21:
                Composer composer21 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl22 = (ComposerImpl) composer21;
                if (composerImpl22.T(intValue22 & 1, (intValue22 & 3) != 2)) {
                    long j = ACMATheme_androidKt.getACMATypography(composerImpl22, 0).getTitleSmall().a.b;
                    a0_2 defaultMode = a0_2.T;
                    r_2 modifierFillMaxWidth2 = k2.f(g3.o_2.b, 1.0f);
                    b5.k_2 semanticsRole = new b5.k_2(3);
                    v4_2.b(str, modifierFillMaxWidth2, 0L, j, null, defaultMode, 0L, semanticsRole, 0L, 0, false, 0, 0, null, composerImpl22, 196656, 0, 130516);
                } else {
                    composerImpl22.W();
                }
                return Unit.INSTANCE;
            // Every kind above 21 or below 0 lands here. It matches kind 21 except that the long
            // comes from the d.a.b chain of the w4_2 read through k(x4_2.b).
            default:
                Composer composer22 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl23 = (ComposerImpl) composer22;
                if (composerImpl23.T(intValue23 & 1, (intValue23 & 3) != 2)) {
                    long j2 = ((w4_2) composerImpl23.k(x4_2.b)).d.a.b;
                    a0_2 defaultMode2 = a0_2.T;
                    r_2 modifierFillMaxWidth3 = k2.f(g3.o_2.b, 1.0f);
                    b5.k_2 semanticsRole2 = new b5.k_2(3);
                    v4_2.b(str, modifierFillMaxWidth3, 0L, j2, null, defaultMode2, 0L, semanticsRole2, 0L, 0, false, 0, 0, null, composerImpl23, 196656, 0, 130516);
                } else {
                    composerImpl23.W();
                }
                return Unit.INSTANCE;
        }
    }
}
