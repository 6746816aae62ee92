package app.navigation2;

/**
 * The companion of {@link ServicesContainerFragmentArgs}: it holds no members; fromBundle is static on the args class.
 */
public final class ServicesContainerFragmentArgsCompanion {
}
