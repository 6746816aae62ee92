/*
 * Lists fourteen resource states; Unknown is what StatusParser.parseStatus returns when the input
 * matches none of the names.
 */
package app.ui.components2;

public enum ResourceState {
    Active,
    Activating,
    Deactivating,
    Deprovisioning,
    Draining,
    Inactive,
    PartiallyActive,
    Pending,
    Primary,
    Provisioning,
    Running,
    Stopped,
    Stopping,
    Unknown;

    public static final StatusParser
        Companion = new StatusParser();
}
