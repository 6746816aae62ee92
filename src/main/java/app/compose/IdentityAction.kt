package app.compose

/**
 * What the identity list screen is doing: listing identities, or one of the actions chosen from
 * its overflow menu (remove, reorder, set the default, sign in with a different identity).
 */
enum class IdentityAction {
    NONE,
    SHOW_IDENTITY_LIST,
    SIGN_IN_WITH_DIFFERENT_IDENTITY,
    REORDER_LIST,
    SET_DEFAULT_IDENTITY,
    REMOVE_IDENTITY,
}
