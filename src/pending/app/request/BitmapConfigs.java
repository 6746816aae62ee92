/*
 * Holds six static e_2 instances, each built once around a fixed value, and reads one of them back
 * through getBitmapConfig.
 */
package app.request;

import android.graphics.Bitmap;

import k6.e_2;

import app.registry.l;

public abstract class BitmapConfigs {

    public static final e_2 defaultConfig = new e_2(
            oa.a_2.a
    );

    public static final e_2 bitmapConfigKey = new e_2(
            pa.m_2.b
    );

    public static final e_2 nullValue = new e_2(
            null
    );

    public static final Bitmap.Config getBitmapConfig(RequestOptions options) {
        // Looks up bitmapConfigKey in the options through l.e and casts the result; a stored value
        // that is not a Bitmap.Config throws ClassCastException.
        return (Bitmap.Config) l.e(options, bitmapConfigKey);
    }

    public static final e_2 trueFlag = new e_2(
            Boolean.TRUE
    );

    public static final e_2 nullOption = new e_2(
            null
    );

    /**
     * A separate instance from trueFlag even though both wrap Boolean.TRUE.
     */
    public static final e_2 sharedTrueFlag = new e_2(
            Boolean.TRUE
    );

    public static final e_2 falseFlag = new e_2(
            Boolean.FALSE
    );
}
