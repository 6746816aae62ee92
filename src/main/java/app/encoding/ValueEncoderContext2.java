/*
 * Fluent sink for string and boolean values, where each add call returns a context so calls can be
 * chained.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext2 {
    ValueEncoderContext2 addString(String value) throws IOException;
     ValueEncoderContext2 addBoolean(boolean value) throws IOException;
}
