/*
 * Joins Typed with raw Iterable for type-coded objects that can be iterated.
 */
package app.codec2;

public interface TypedIterable extends Typed, Iterable {
}
