/*
 * Holds only a static Companion, a DeleteRequestContinuation instance.
 */
package service.navigation;

public abstract class ServiceComposeNavigation {
    public static final DeleteRequestContinuation Companion = new DeleteRequestContinuation();
}
