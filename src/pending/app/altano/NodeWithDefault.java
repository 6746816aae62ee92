/*
 * Modifier node whose traverseKey returns one static TabIndicatorHelper, so every instance reports
 * the same key; enabled is a plain mutable flag.
 */
package app.altano;

import app.ui.core.ModifierNode;
import app.ui.tabs.TabIndicatorHelper;
import app.ui.util.LayoutAware;

public final class NodeWithDefault extends ModifierNode implements LayoutAware {
    public boolean enabled;
    public static final TabIndicatorHelper DEFAULT = new TabIndicatorHelper(0);

    @Override
    public final Object traverseKey() {
        return DEFAULT;
    }
}
