package service.navigation;

/** Companion of {@link ServiceScreenNavigation}; its callers use no member of it. */
public final class ServiceScreenNavigationCompanion {
}
