/*
 * Lists the supported spec versions, and only V0_9 is defined.
 */
package app.a2ui.model;

public enum SpecVersion {
    V0_9;

    public static final SpecVersionCompanion Companion = new SpecVersionCompanion();

    private SpecVersion() {}
}
