/*
 * Lists the identity menu actions, each holding a string resource id for its title that menu code
 * reads through titleRes; NONE and SHOW_IDENTITY_LIST hold the same id.
 */
package lf;

public enum IdentityMenuAction {
    NONE(2132017564),
    SHOW_IDENTITY_LIST(2132017564),
    REMOVE_IDENTITY(2132018118),
    REORDER_LIST(2132018122),
    SET_DEFAULT_IDENTITY(2132018152),
    SIGN_IN_WITH_DIFFERENT_IDENTITY(2132018157);

    public static final IdentityMenuActionCompanion Companion = new IdentityMenuActionCompanion();
    public final int titleRes;

    IdentityMenuAction(int titleRes) {
        this.titleRes = titleRes;
    }
}
