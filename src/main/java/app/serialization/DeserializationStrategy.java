/*
 * Reads an object back from a kotlinx Decoder and describes its encoded shape through a
 * SerialDescriptor.
 */
package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface DeserializationStrategy {

    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
