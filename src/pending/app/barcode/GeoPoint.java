/*
 * Holds a latitude and longitude pair, both 0.0 until set. It uses the same default-instance
 * registration and operation-code dispatch as the other records, and a memoized byte, starting at
 * 2, records initialization state.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class GeoPoint extends k0_2 implements y0_2 {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int bitField0_;
    private double latitude_;
    private double longitude_;
    private byte memoizedIsInitialized;

    public double getLatitude() {
        return this.latitude_;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeoPoint go4View = new GeoPoint();
        DEFAULT_INSTANCE = go4View;
        k0_2.h(GeoPoint.class, go4View);
    }

    public GeoPoint() {
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object m(int i, k0_2 message) {
        // Code 1 returns the memoized byte. Code 2, and any code outside 1 to 6, overwrites it
        // with 0 for a null message and 1 otherwise, then returns null. For example, m(2, null)
        // followed by m(1, null) yields 0.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return new f1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new GeoPoint();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
