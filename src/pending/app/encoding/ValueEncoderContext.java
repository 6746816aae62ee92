/*
 * Fluent sink that writes objects, ints and longs under a field descriptor, where each call
 * returns a context so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
     ValueEncoderContext encodeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
     ValueEncoderContext encodeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;
     ValueEncoderContext encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
}
