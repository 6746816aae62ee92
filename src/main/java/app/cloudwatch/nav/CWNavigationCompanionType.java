package app.cloudwatch.nav;

/** Companion of {@link CWNavigation}; it has no members of its own. */
public final class CWNavigationCompanionType {
}
