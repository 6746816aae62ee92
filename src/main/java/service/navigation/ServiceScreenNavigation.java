package service.navigation;

/**
 * Has no instance members; only holds the shared Companion instance.
 */
public abstract class ServiceScreenNavigation {
    public static final ServiceScreenNavigationCompanion Companion = new ServiceScreenNavigationCompanion();
}
