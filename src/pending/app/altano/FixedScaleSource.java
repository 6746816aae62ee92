/*
 * ScaleSource that reports a fixed density and a fixed font scale, both 1.0.
 */
package app.altano;

import app.scale.ScaleSource;

public final class FixedScaleSource implements ScaleSource {
    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
