/*
 * Lists six label styles and holds one shared LabelStyleCompanion instance.
 */
package app.ui.components2;

public enum LabelStyle {
    DEFAULT,
    ELLIPSIS,
    GRAY,
    LINK,
    NAV_LEFT,
    NAV_RIGHT;

    public static final LabelStyleCompanion Companion = new LabelStyleCompanion();
}
