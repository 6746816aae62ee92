/*
 * FloatMapper whose map returns its input unchanged, as a no-op mapping.
 */
package app.altano;

public final class IdentityMapper implements FloatMapper {
    @Override
    public final float map(float value) {
        return value;
    }
}
