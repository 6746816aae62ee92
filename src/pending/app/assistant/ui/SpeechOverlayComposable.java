/*
 * A Function2 that takes a Composer and an int and either builds the overlay or calls W. When it
 * builds, it assembles an enter value and an exit value from d1_2 and b1.c parts. It wraps
 * VoiceOverlayContent in a ComposableLambda and hands all of these, together with $visibleState,
 * to l0_2.b. The two ComponentLambda offset objects are only constructed when the composer's Q
 * returns the r2.k_2.a marker.
 */
package app.assistant.ui;

import app.closures.b2_2;
import app.closures.d1_2;
import app.closures.i1_2;
import app.closures.j1_2;
import app.closures.k1_2;
import app.closures.l0_2;
import app.closures.l1_2;
import app.closures.r1_2;

import android.content.Context;

import app.navigation2.ComponentLambda;

import app.ui.actions.h1_2;
import app.ui.actions.p0_2;

import g4.h2;

import is.Unit;

import focus.y_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.MutableState;
import r2.State;

import xs.Function2;
import xs.r_2;

import z2.ComposableLambda;

/**
 * Holds the values captured from the enclosing composable; every field except $visibleState is
 * passed unchanged to VoiceOverlayContent.
 */
public final class SpeechOverlayComposable implements Function2 {
    public final p0_2 $visibleState;
    public final long $tint;
    public final boolean $visible;
    public final State $colors;
    public final MutableState $contentColor;
    public final MutableState $inputState;
    public final long $iconTint;
    public final xs.a_2 $onMic;
    public final SpeechViewModel $viewModel;
    public final State $voiceState;
    public final xs.a_2 $onStop;
    public final Context $context;
    public final State $tintProgress;
    public final long $accentColor;
    public final xs.a_2 $onKeyboard;
    public final h2 $keyboardController;
    public final r_2 $content;
    public final State $textState;
    public final y_2 $inputField;
    public final String $nextLabel;
    public final MutableState $textValue;
    public final MutableState $expanded;
    public final long $surfaceColor;
    public final xs.a_2 $onModeChange;
    public final xs.a_2 $onNext;
    public final MutableState $overlayState;

    /**
     * Several parameters arrive as MutableState but are kept in State-typed fields, so this class
     * only sees them as State.
     */
    public SpeechOverlayComposable(p0_2 visibleState, long tint, boolean visible, MutableState colors, MutableState contentColor, MutableState inputState, long iconTint, xs.a_2 onMic, SpeechViewModel viewModel, MutableState voiceState, xs.a_2 onStop, Context context, MutableState tintProgress, long accentColor, xs.a_2 onKeyboard, h2 keyboardController, r_2 content, MutableState textState, y_2 inputField, String nextLabel, MutableState textValue, MutableState expanded, long surfaceColor, xs.a_2 onModeChange, xs.a_2 onNext, MutableState overlayState) {
        this.$visibleState = visibleState;
        this.$tint = tint;
        this.$visible = visible;
        this.$colors = colors;
        this.$contentColor = contentColor;
        this.$inputState = inputState;
        this.$iconTint = iconTint;
        this.$onMic = onMic;
        this.$viewModel = viewModel;
        this.$voiceState = voiceState;
        this.$onStop = onStop;
        this.$context = context;
        this.$tintProgress = tintProgress;
        this.$accentColor = accentColor;
        this.$onKeyboard = onKeyboard;
        this.$keyboardController = keyboardController;
        this.$content = content;
        this.$textState = textState;
        this.$inputField = inputField;
        this.$nextLabel = nextLabel;
        this.$textValue = textValue;
        this.$expanded = expanded;
        this.$surfaceColor = surfaceColor;
        this.$onModeChange = onModeChange;
        this.$onNext = onNext;
        this.$overlayState = overlayState;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        // The low two bits decide whether to compose: a value of 2 makes the check false, while 0,
        // 1 or 3 make it true; bit 0 goes to T as its first argument, e.g. 3 gives changed = 1 and
        // shouldCompose = true.
        boolean shouldCompose = (iIntValue & 3) != 2;
        int changed = iIntValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(changed, shouldCompose)) {
            // The enter value joins the result of d1_2.d with the result of d1_2.f, built from
            // 0.85F and the point n3.y_2.h(0.5F, 1.0F), and later with the d1_2.j part.
            i1_2 fadeScaleIn = d1_2.d(b1.c.u(180, 0, null, 6), 0.0F, 2)
                    .a(d1_2.f(0.85F, n3.y_2.h(0.5F, 1.0F), b1.c.t(0.62F, 400.0F, null, 4)));
            // A separate b1.c.t call with the same arguments as the one nested above; this one
            // feeds the d1_2.j part.
            h1_2 slideInSpring = b1.c.t(0.62F, 400.0F, null, 4);
            Object slideInOffset = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            // A ComponentLambda(22) is built and passed to n0 only when Q returns the r2.k_2.a
            // marker; otherwise the object Q returned is used as it is.
            if (slideInOffset == empty) {
                slideInOffset = new ComponentLambda(22);
                composerImpl.n0(slideInOffset);
            }
            j1_2 enterTransition = fadeScaleIn.a(d1_2.j(slideInSpring, (xs.l) slideInOffset));
            k1_2 fadeOut = d1_2.e(b1.c.u(150, 0, null, 6), 2);
            // The same point as on the enter side, used by r1_2 together with 0.9F and
            // scaleOutSpring.
            long pivot = n3.y_2.h(0.5F, 1.0F);
            h1_2 scaleOutSpring = b1.c.t(0.9F, 1500.0F, null, 4);
            k1_2 fadeScaleOut = fadeOut.a(new l1_2(new b2_2(null, null, null, new r1_2(0.9F, pivot, scaleOutSpring), null, 119)));
            h1_2 slideOutSpring = b1.c.t(0.9F, 1500.0F, null, 4);
            Object slideOutOffset = composerImpl.Q();
            // The same marker check as on the enter side, here with ComponentLambda(23), which
            // feeds d1_2.l.
            if (slideOutOffset == empty) {
                slideOutOffset = new ComponentLambda(23);
                composerImpl.n0(slideOutOffset);
            }
            l1_2 exitTransition = fadeScaleOut.a(d1_2.l(slideOutSpring, (xs.l) slideOutOffset));
            // VoiceOverlayContent receives every captured value except $visibleState, in the order
            // of this class's fields.
            ComposableLambda overlayContent = z2.d_2.d(1564425970,
                    new VoiceOverlayContent(this.$tint, this.$visible, this.$colors, this.$contentColor, this.$inputState, this.$iconTint, this.$onMic, this.$viewModel, this.$voiceState, this.$onStop, this.$context, this.$tintProgress, this.$accentColor, this.$onKeyboard, this.$keyboardController, this.$content, this.$textState, this.$inputField, this.$nextLabel, this.$textValue, this.$expanded, this.$surfaceColor, this.$onModeChange, this.$onNext, this.$overlayState), composerImpl);
            // $visibleState is used only here, alongside the enter and exit values and the wrapped
            // content.
            l0_2.b(this.$visibleState, null, enterTransition, exitTransition, null, overlayContent, composerImpl, 196608, 18);
        } else {
            // Taken when shouldCompose is false or T returns false; no transitions or content are
            // built on this path.
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
