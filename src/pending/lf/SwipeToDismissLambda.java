/*
 * A Function2 that handles both parts of a swipe-to-dismiss box for one SwipeToDismissBoxState.
 * The one-argument constructor gives kind 1 and the two-argument constructor gives kind 0.
 */
package lf;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.runtime.Composer;

import app.altano.g1_2;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws the swipe background; kind 1 computes the swipe anchors and the target value.
 */
public final class SwipeToDismissLambda implements Function2 {
    public final int kind;
    public final SwipeToDismissBoxState state;

    /**
     * Always gives kind 1, the anchor computation.
     */
    public SwipeToDismissLambda(SwipeToDismissBoxState state) {
        kind = 1;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    // The value r2.p_2.D(9) is passed as the third argument to SwipeBackground;
                    // the second argument of invoke is not read.
                    int flags = r2.p_2.D(9);
                    IdentityScreens.SwipeBackground(this.state, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    c5.l size = (c5.l) first;
                    g1_2 config = new g1_2(0);
                    // Width from the high 32 bits of the packed size.
                    float width = (int) (size.a >> 32);
                    SwipeToDismissBoxValue target = SwipeToDismissBoxValue.Settled;
                    // Anchors are Settled at 0, StartToEnd at the width and EndToStart at minus
                    // the width. For example, a width of 1080 gives positions 0, 1080 and -1080.
                    config.a(target, 0.0F);
                    config.a(SwipeToDismissBoxValue.StartToEnd, width);
                    config.a(SwipeToDismissBoxValue.EndToStart, -width);
                    ArrayList keys = config.a;
                    float[] positions = config.b;
                    int count = keys.size();
                    js.m_2.n(count, positions.length);
                    // config.b may be longer than the number of keys, so it is cut to count
                    // positions. Each key then pairs with one position.
                    float[] trimmedPositions = Arrays.copyOfRange(positions, 0, count);
                    f1.z_2 anchors = new f1.z_2(keys, trimmedPositions);
                    SwipeToDismissBoxState state = this.state;
                    f1.p_2 draggableState = state.a;
                    f1.p_2 currentDraggableState = state.a;
                    // A positive e().c makes animating 1, and then the current value is not taken
                    // as the target.
                    int animating = draggableState.e().c > 0 ? 1 : 0;
                    SwipeToDismissBoxValue current = (SwipeToDismissBoxValue) currentDraggableState.c.getValue();
                    SwipeToDismissBoxValue next = (SwipeToDismissBoxValue) currentDraggableState.d.getValue();
                    // The current value wins only when animating is 0 and the value is an anchor
                    // key. Otherwise the next value is used if it is a key. If neither applies,
                    // the target stays Settled.
                    if (animating == 0 && keys.indexOf(current) != -1) {
                        target = current;
                    } else if (keys.indexOf(next) != -1) {
                        target = next;
                    }
                    return new Pair(anchors, target);
                }
        }
    }

    /**
     * Always gives kind 0, the background, whatever value is passed as kind.
     */
    public SwipeToDismissLambda(SwipeToDismissBoxState state, int kind) {
        this.kind = 0;
        this.state = state;
    }
}
