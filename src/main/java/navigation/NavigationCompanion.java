package navigation;

/** AcmaNavHostFragment's companion; nothing calls a member of it. */
public final class NavigationCompanion {
}
