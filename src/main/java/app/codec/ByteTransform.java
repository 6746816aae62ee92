/*
 * Declares one operation mapping input bytes to output bytes under integer flags.
 */
package app.codec;

public interface ByteTransform {
    byte[] transform(int operationFlags, byte[] inputBytes);
}
