/*
 * Interface for values that report an integer size.
 */
package app.util;

public interface SizedValue {

    public abstract int getSize();
}
