/*
 * Keeps the arguments of one of three composable calls so the call can be replayed with a new
 * composer. Mode 0 calls ComponentUiKt.renderActionBar, mode 1 calls a on an r1_2 value, and mode
 * 2 calls n2.t_2.m. Each constructor sets its own mode and fills the shared Object fields with its
 * own types, and invoke casts them back by mode. The flags passed to invoke are only unboxed.
 * Modes 0 and 2 build call flags from the stored flags with bit 0 set, while mode 1 passes a fixed
 * constant.
 */
package app.ui.components2;

import app.list.ListItem;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import app.composable.q5_2;
import app.composable.r1_2;
import app.composable.w1_2;
import miroza.ext.ChartEventListener;

public final class ComponentContentLambda implements xs.p_2 {
    public final int mode;
    public final Object component;
    public final Object state;
    public final Object modifier;
    public final Object listener;
    public final long contentKey;
    public final int flags;

    public ComponentContentLambda(ButtonContainerComponent containerComponent, ListItem listItem, g3.r_2 modifier, ChartEventListener listener, long key, int flags) {
        this.mode = 0;
        this.component = containerComponent;
        this.state = listItem;
        this.modifier = modifier;
        this.listener = listener;
        this.contentKey = key;
        this.flags = flags;
    }

    /**
     * changedFlags is not stored. Here flags becomes the second argument of a, not a call flag.
     */
    public ComponentContentLambda(r1_2 actionEffect, Long value, int flags, w1_2 actionState, g3.r_2 modifier, long key, int changedFlags) {
        this.mode = 1;
        this.component = actionEffect;
        this.state = value;
        this.flags = flags;
        this.listener = actionState;
        this.modifier = modifier;
        this.contentKey = key;
    }

    public ComponentContentLambda(xs.a_2 onClick, long key, q5_2 actionDescriptor, b1.b_2 animatableVector, z2.c composableLambda, int flags) {
        this.mode = 2;
        this.component = onClick;
        this.contentKey = key;
        this.state = actionDescriptor;
        this.modifier = animatableVector;
        this.listener = composableLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The constructors set mode to 0, 1 or 2 only, so every invoke takes one of these cases.
        switch (this.mode) {
            case 0:
                r2.l composer = (r2.l) composerArg;
                ((Integer) flagsArg).intValue();
                // Bit 0 is set before D: for example stored flags 6 become 7.
                ComponentUiKt.renderActionBar((ButtonContainerComponent) this.component, (ListItem) this.state, (g3.r_2) this.modifier, (ChartEventListener) this.listener, this.contentKey, composer, r2.p_2.D(this.flags | 1));
                break;
            case 1:
                r2.l composer2 = (r2.l) composerArg;
                ((Integer) flagsArg).intValue();
                ((r1_2) this.component).a((Long) this.state, this.flags, (w1_2) this.listener, (g3.r_2) this.modifier, this.contentKey, composer2, r2.p_2.D(199681));
                break;
            case 2:
                r2.l composer3 = (r2.l) composerArg;
                ((Integer) flagsArg).intValue();
                // The key, the descriptor, the b1.b_2 value and the z2.c lambda are passed in the
                // order the mode-2 constructor received them.
                n2.t_2.m((xs.a_2) this.component, this.contentKey, (q5_2) this.state, (b1.b_2) this.modifier, (z2.c) this.listener, composer3, r2.p_2.D(this.flags | 1));
                break;
        }
        return is.z_2.a;
    }
}
