package app.descriptors;

/**
 * Companion of LazyDescriptorSource; it has no members of its own.
 */
public final class LazyDescriptorSourceCompanion {
    public static final LazyDescriptorSourceCompanion INSTANCE = new LazyDescriptorSourceCompanion();

    private LazyDescriptorSourceCompanion() {
    }
}
