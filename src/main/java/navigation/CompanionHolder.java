/*
 * Abstract base exposing one shared NavCompanion through a static field.
 */
package navigation;

public abstract class CompanionHolder {
    public static final NavCompanion Companion = new NavCompanion();
}
