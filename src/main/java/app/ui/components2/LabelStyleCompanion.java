package app.ui.components2;

/**
 * Companion of LabelStyle; it declares no member (no caller uses one).
 */
public final class LabelStyleCompanion {
}
