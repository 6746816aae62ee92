/*
 * Holds one shared companion instance as a static constant.
 */
package app.bootstrap;

public abstract class EventConstants {
    public static final EventConstantsCompanion Companion = new EventConstantsCompanion();
}
