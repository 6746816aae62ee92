package app.devicename;

/**
 * The companion of DeviceNameDialogFragment; its callers use none of its members.
 */
public final class DeviceNameCompanion {
}
