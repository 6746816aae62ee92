/*
 * Pull reader contract: hasNext and next step through entries, typed read methods and skipValue
 * consume them, and close comes from Closeable.
 */
package app.codec2;

import java.io.Closeable;

public interface ValueReader extends Closeable {
    void finish();

    boolean hasNext();

    boolean isNull();

    int next();

    double readDouble();

    Value readEntry();

    Value readValue();

    ArrayUtils readObject();

    int readInt();

    String readKey();

    long readLong();

    String readText();

    TimeSource currentNode();

    void skipValue();
}
