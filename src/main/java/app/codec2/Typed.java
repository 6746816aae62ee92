/*
 * Cloneable contract for objects that report an integer type code.
 */
package app.codec2;

public interface Typed extends Cloneable {
    int getType();
}
