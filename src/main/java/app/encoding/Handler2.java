/*
 * Marker interface that adds nothing to ObjectEncoder, so implementers supply the same encode
 * method.
 */
package app.encoding;

public interface Handler2 extends ObjectEncoder {
}
