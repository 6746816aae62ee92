/*
 * Renders one of two composable bodies, and the constructor used decides which. Mode 0 draws a
 * bordered button for a list item inside a button container; mode 1 forwards feedback state, card
 * and button callbacks and a dismiss action to CardComponentsKt.FeedbackSection. The four Object
 * fields hold different types in each mode, and invoke casts them back according to mode, so a
 * mode paired with the wrong field types would throw ClassCastException. Both branches return
 * is.z_2.a.
 */
package app.ui.components2;

import app.a2ui.CardComponentsKt;
import app.a2ui.FeedbackState;
import app.content.ItemContentLambda;
import app.list.ListItem;
import app.ui.theme.Spacers;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ButtonContainerClickAction;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import j1.y1_2;
import app.composable.g1_2;
import app.composable.h1_2;
import miroza.ext.ChartEventListener;
import r2.p2_2;

public final class ButtonContainerLambda implements xs.p_2 {
    // 0: button container content, 1: feedback section
    public final int mode;
    /**
     * Holds the ChartEventListener in mode 0 and the FeedbackState in mode 1.
     */
    public final Object state;
    /**
     * Holds the ButtonContainerComponent in mode 0 and the card callback in mode 1.
     */
    public final Object component;
    /**
     * Holds the ListItem in mode 0, whose isEnabled decides the button's enabled state, and the
     * button callback in mode 1.
     */
    public final Object buttonState;
    /**
     * Holds the button modifier in mode 0 and the dismiss action in mode 1.
     */
    public final Object modifier;
    /**
     * In mode 0 this key is both checked for changes and passed as the click action's id; in mode
     * 1 it goes straight to FeedbackSection.
     */
    public final long cacheKey;

    public ButtonContainerLambda(long key, ChartEventListener listener, ButtonContainerComponent containerComponent, ListItem listItem, g3.r_2 modifier) {
        this.mode = 0;
        this.cacheKey = key;
        this.state = listener;
        this.component = containerComponent;
        this.buttonState = listItem;
        this.modifier = modifier;
    }

    /**
     * changedFlags is not stored; invoke passes r2.p_2.D(1) in its place.
     */
    public ButtonContainerLambda(FeedbackState feedbackState, xs.l cards, xs.l buttons, xs.a_2 onDismiss, long key, int changedFlags) {
        this.mode = 1;
        this.state = feedbackState;
        this.component = cards;
        this.buttonState = buttons;
        this.modifier = onDismiss;
        this.cacheKey = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        is.z_2 unit = is.z_2.a;
        switch (this.mode) {
            case 0: {
                ChartEventListener listener = (ChartEventListener) this.state;
                ButtonContainerComponent containerComponent = (ButtonContainerComponent) this.component;
                ListItem listItem = (ListItem) this.buttonState;
                g3.r_2 buttonModifier = (g3.r_2) this.modifier;
                r2.l composer = (r2.l) composerArg;
                int changedFlags = (Integer) flagsArg;
                // For example flags 2 give shouldCompose false and forceFlag 0, while flags 3 give
                // true and 1; if composerImpl.T returns false, only W runs.
                boolean shouldCompose = (changedFlags & 3) != 2;
                int forceFlag = 1 & changedFlags;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    long id = this.cacheKey;
                    // The click action is only recreated when one of its inputs changed.
                    boolean changed = composerImpl.f(id) | composerImpl.i(listener) | composerImpl.i(containerComponent) | composerImpl.i(listItem);
                    // Q returns the stored slot value. The action is rebuilt and stored with n0
                    // when any input changed or the slot equals r2.k_2.a; otherwise the earlier
                    // action is reused. The single | above makes all four checks run.
                    Object remembered = composerImpl.Q();
                    if (changed || remembered == r2.k_2.a) {
                        remembered = new ButtonContainerClickAction(id, listener, containerComponent, listItem, 1);
                        composerImpl.n0(remembered);
                    }
                    xs.a_2 onClick = (xs.a_2) remembered;
                    boolean enabled = listItem.isEnabled();
                    float inset = Spacers.ButtonInset;
                    // The one ButtonInset value sets both the corner shape and all four sides of
                    // the padding.
                    r1.e_2 shape = r1.f_2.a(inset);
                    y1_2 defaultPadding = n2.i0_2.a;
                    p2_2 colorsLocal = h1_2.a;
                    // The border takes its width from Spacers.BorderWidth and its colour from the
                    // local palette's a field at alpha 0.12. The content is an ItemContentLambda
                    // in mode 8 for the same list item.
                    n2.t_2.o(onClick, buttonModifier, enabled, shape,
                            n2.i0_2.f(((g1_2) composerImpl.k(colorsLocal)).c, ((g1_2) composerImpl.k(colorsLocal)).a, 0L, 0L, composerImpl, 12), null,
                            d1.p_2.a(Spacers.BorderWidth, n3.s_2.c(0.12F, ((g1_2) composerImpl.k(colorsLocal)).a)), new y1_2(inset, inset, inset, inset),
                            z2.d_2.d(751393061, new ItemContentLambda(8, listItem), composerImpl), composerImpl, 817889280, 288);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            default: {
                FeedbackState feedbackState = (FeedbackState) this.state;
                xs.l cards = (xs.l) this.component;
                xs.l buttons = (xs.l) this.buttonState;
                xs.a_2 onDismiss = (xs.a_2) this.modifier;
                r2.l composer = (r2.l) composerArg;
                ((Integer) flagsArg).intValue();
                // The incoming flags are only unboxed; the call gets r2.p_2.D(1) instead.
                int updatedFlags = r2.p_2.D(1);
                CardComponentsKt.FeedbackSection(feedbackState, cards, buttons, onDismiss, this.cacheKey, composer, updatedFlags);
                return unit;
            }
        }
    }
}
