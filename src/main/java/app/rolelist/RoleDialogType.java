/*
 * Dialog states for the role screen, each holding the integer labelResId; RolesScreens branches on
 * ordinals 0 to 3, so the order matters.
 */
package app.rolelist;

public enum RoleDialogType {
    NONE(2132017564),
    REMOVE_ROLE(2132018119),
    SHOW_ROLE_LIST(2132018141),
    SIGN_IN_WITH_DIFFERENT_ROLE(2132018197);
    
    public static final RoleEnumCompanion Companion = new RoleEnumCompanion();
    public final int labelResId;

    private RoleDialogType(int labelResId) {
        this.labelResId = labelResId;
    }
}
