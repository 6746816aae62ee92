/*
 * Streaming writer contract for encoded output. It accepts scalars, big numbers, text, byte
 * arrays, keys, names, objects and nested values, and reports the current node as a TimeSource and
 * whether writing is nested. Among its methods, only close, flush, writeRaw and writeBytesAt
 * declare IOException.
 */
package app.codec2;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public interface BaseOptions extends Closeable, Flushable {
    @Override
    void close() throws IOException;

    TimeSource currentNode();

    void finish();

    @Override
    void flush() throws IOException;

    boolean isNested();

    void writeBigInteger(BigInteger value);

    void writeBoolean(boolean value);

    void writeBytes(byte[] bytes);

    void writeBytesAt(int index, byte[] bytes) throws IOException;

    void writeDecimal(BigDecimal value);

    void writeDouble(double value);

    void writeEnd();

    void writeInt(int value);

    void writeKey(String key);

    void writeLong(long value);

    void writeName(String name);

    void writeNode(Value value);

    void writeObject(ArrayUtils value);

    void writeRaw(byte[] bytes) throws IOException;

    void writeText(String text);

    void writeType(int type);

    void writeTypedBytes(int type, byte[] bytes);

    void writeValue(Value value);

    void writeValues(Value... values);
}
