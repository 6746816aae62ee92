/*
 * Creates a ContextMenuNode for an action, and on update reassigns the action on the existing node
 * instead of building a new one.
 */
package app.contextmenu;

import functions.Action;

import modifier.ModifierNode;

import node.ElementBase;

/**
 * Modifier node element for the context menu gesture.
 */
final class ScopeElement extends ElementBase {
    public final Action scope;

    public ScopeElement(final Action scope) {
        this.scope = scope;
    }

    @Override
    public ModifierNode create() { return new ContextMenuNode(this.scope); }

    // Identity comparison only
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ScopeElement)) return false;
        final Action otherScope = ((ScopeElement) other).scope;
        return this.scope == otherScope;
    }

    @Override
    public int hashCode() { return this.scope.hashCode(); }

    @Override
    public void update(final ModifierNode node) {
        ((ContextMenuNode) node).scope = this.scope;
    }
}
