/*
 * Single-method contract that turns one float into another float.
 */
package app.altano;

public interface FloatMapper {
    float map(float value);
}
