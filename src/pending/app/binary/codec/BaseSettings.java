/*
 * Abstract mutable settings base that holds a charset restricted to two defaults, plus a catalog
 * mode and an offset. Creating readers and writers and resetting are left to subclasses.
 */
package app.binary.codec;

import androidx.fragment.app.MutableSettings;

import java.nio.charset.Charset;

import app.analytics2.CollectionFactory;

import app.timestamps.CharsetDefaults;
import app.timestamps.TimestampSettings;
import app.timestamps.TimestampSettingsBuilder;

public abstract class BaseSettings extends MutableSettings {
    public static final Charset DEFAULT_CHARSET = CharsetDefaults.primary;
    public static final Charset ALT_CHARSET = CharsetDefaults.fallback;
    public Charset charset;
    public TimeSourceMode catalog;
    public int offset;

    public final void setCharset(Charset charset) {
        this.ensureOpen();
        // Accepts null or either CharsetDefaults value. Any other charset goes to
        // CollectionFactory.throwIllegalArgumentWithValue, and the stored charset is left
        // unchanged.
        if (charset != null && !charset.equals(DEFAULT_CHARSET) && !charset.equals(ALT_CHARSET)) {
            CollectionFactory.throwIllegalArgumentWithValue("Unsupported Charset ", charset);
            return;
        }
        this.charset = charset;
    }

    public abstract TimestampSettingsBuilder newReader();

    public abstract TimestampSettings newWriter();

    public abstract BaseSettings reset();
}
