package service.navigation;

/** Companion of {@link ServiceComposeNavigation}; its callers use no member of it. */
public final class DeleteRequestContinuation {
}
