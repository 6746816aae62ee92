/*
 * Single-method contract for writing a value into a context object, where any write may throw
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
