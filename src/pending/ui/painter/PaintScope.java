/*
 * A marker interface that extends LayoutScope with no members of its own.
 */
package ui.painter;

import layout.LayoutScope;

public interface PaintScope extends LayoutScope {
}
