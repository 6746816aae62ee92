/*
 * Two conversions: one builds a Density from a Context's display density and font scale, and the
 * other turns two longs, each packing two floats, into four edge values.
 */
package app.util;

import android.content.Context;

import app.fontscaling.FontScaleConverter;
import app.fontscaling.FontScaleConverterFactory;
import app.geometry.ModifierHolder;
import app.unit.Density;
import app.unit.LinearFontScaleConverter;

public abstract class DensityHelpers {
    public static final Density createDensity(Context v) {
        float fontScale = v.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        // When forScale returns null, a LinearFontScaleConverter built from the same scale is used
        // instead.
        return new Density(v.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverterFactory.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    public static final ModifierHolder rectFromPackedOffsets(long j, long j2) {
        // Each long holds two floats, with the first in the high 32 bits. If j holds (a, b) and j2
        // holds (c, d), the result is (a, b, a + c, b + d). For example, j = (10, 20) and j2 = (5,
        // 8) give (10, 20, 15, 28).
        return new ModifierHolder(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (j & 4294967295L)));
    }
}
