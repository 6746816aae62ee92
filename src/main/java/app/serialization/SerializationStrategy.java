/*
 * Writes a value through a kotlinx Encoder and exposes the SerialDescriptor of the shape it
 * writes.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface SerializationStrategy {

    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, Object value);
}
