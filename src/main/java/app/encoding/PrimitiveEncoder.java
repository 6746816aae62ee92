/*
 * Marker subtype of ObjectEncoder with no extra members, used only to give the encoder a narrower
 * type.
 */
package app.encoding;

public interface PrimitiveEncoder extends ObjectEncoder {
}
