/*
 * Holds one HolderCompanion instance, created when the class first loads.
 */
package app.navigation2;

public abstract class CompanionHolder {
    public static final HolderCompanion Companion = new HolderCompanion();
}
