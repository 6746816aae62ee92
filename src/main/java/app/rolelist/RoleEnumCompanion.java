/*
 * Empty holder type, exposed as the Companion field of RoleDialogType.
 */
package app.rolelist;

public final class RoleEnumCompanion {
}
