/*
 * Exposes one static companion instance, created once when the class loads.
 */
package app.actions;

public abstract class ResourceExplorerDefaults {
    public static final ResourceExplorerDefaultsCompanion Companion = new ResourceExplorerDefaultsCompanion();
}
