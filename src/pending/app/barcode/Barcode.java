/*
 * Holds one scanned-code record: position and size geometries plus display value, raw value,
 * format, URL and title strings. A default instance is built at class load and registered through
 * k0_2.h. m serves that instance, fresh instances, builders and a field table by operation code.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class Barcode extends k0_2 implements y0_2 {
    private static final Barcode DEFAULT_INSTANCE;

    private int bitField0_;
    private Geometry position_;
    private Geometry size_;
    private String displayValue_;
    private String rawValue_;
    private String format_;
    private String url_;
    private String title_;

    public Geometry getSize() {
        Geometry go4View = this.size_;
        // Never null: an unset size falls back to Geometry's shared default instance, so callers
        // can chain calls without a check. getPosition below does the same.
        return go4View == null ? Geometry.getDefaultInstance() : go4View;
    }

    public Geometry getPosition() {
        Geometry go4View = this.position_;
        return go4View == null ? Geometry.getDefaultInstance() : go4View;
    }

    public String getRawValue() {
        return this.rawValue_;
    }

    public String getFormat() {
        return this.format_;
    }

    public String getUrl() {
        return this.url_;
    }

    public String getTitle() {
        return this.title_;
    }

    public String getDisplayValue() {
        return this.displayValue_;
    }

    public static Barcode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Barcode go4View = new Barcode();
        DEFAULT_INSTANCE = go4View;
        k0_2.h(Barcode.class, go4View);
    }

    /**
     * All five strings start empty, so on a fresh instance the string getters return "" rather
     * than null while both geometries stay unset.
     */
    public Barcode() {
        this.displayValue_ = "";
        this.rawValue_ = "";
        this.format_ = "";
        this.url_ = "";
        this.title_ = "";
    }

    // Dispatches by operation index: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object m(int i, k0_2 message) {
        // The code is shifted to 0-based: m(1, …) returns 1 as the initialization byte, and m(2,
        // …) returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new f1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new Barcode();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
