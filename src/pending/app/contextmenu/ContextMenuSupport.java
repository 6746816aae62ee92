package app.contextmenu;

import app.async.IndexedValue;

import functions.Action;

import modifier.Modifier;
import modifier.ModifierCompanion;

import node.ArrayUtils;

/**
 * Builds the context menu modifier chain from a padding prefix and a ScopeElement.
 */
public abstract class ContextMenuSupport {
    /**
     * Padding values used by the context menu node.
     */
    public static final ArrayUtils padding = new ArrayUtils(10, 40, 10, 40);

    /**
     * Returns the context menu modifier, or the empty modifier when it is disabled.
     */
    public static Modifier contextMenuModifier(
            final boolean allowFocus,
            final boolean useScope,
            final Action block
    ) {
        final Modifier empty = ModifierCompanion.empty;
        // Either a disabled focus setting or the global flag turns the whole modifier into a
        // no-op.
        if (!allowFocus) return empty;
        if (!ContextMenuFlags.enabled) return empty;

        // Without useScope the ScopeElement is chained straight onto the empty modifier, with no
        // padding.
        final Modifier head = useScope ? new IndexedValue(padding) : empty;
        return head.then(new ScopeElement(block));
    }
}
