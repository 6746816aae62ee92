package service.navigation;

/**
 * The companion of {@link ServiceScreenArgs}: it holds no members; fromBundle is static on the args class.
 */
public final class ServiceScreenArgsCompanion {
}
