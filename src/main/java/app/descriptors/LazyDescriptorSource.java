/*
 * Interface whose sole member is a constant bound to the companion's shared instance.
 */
package app.descriptors;

public interface LazyDescriptorSource {
    LazyDescriptorSourceCompanion Companion = LazyDescriptorSourceCompanion.INSTANCE;
}
