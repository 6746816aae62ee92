/*
 * Stateless modifier element used as a singleton. Each create makes a fresh MarkerNode and update
 * does nothing. Equality is identity, so only INSTANCE equals itself, and reusing it keeps the
 * node across recompositions.
 */
package app.composable;

import f4.ModifierNodeElement;
import g3.ModifierNode;

public final class MarkerElement extends ModifierNodeElement {
    public static final MarkerElement INSTANCE = new MarkerElement();

    @Override
    public final ModifierNode create() {
        return new MarkerNode();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final void update(ModifierNode node) {
        // The node has nothing to update.
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }
}
