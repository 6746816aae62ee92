package app.coroutines2;

/** Companion of {@link NavigationActions}; it has no members of its own. */
public final class NavigationActionsCompanion {
}
