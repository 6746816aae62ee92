/*
 * A message type holding a bit field, enabled flag, metadata, mode, payload and threshold, with
 * one shared default instance registered through k0_2.h when the class loads. Method m dispatches
 * on 1-based operation codes to the same set of results as the sibling message classes.
 */
package app.proto;

import builders.MessageBuilder;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class ScanOptions extends k0_2 implements y0_2 {
    private static final ScanOptions DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private x1_2 metadata;
    private int mode;
    private x_2 payload;
    private float threshold;

    @Override
    public final Object m(int i, k0_2 message) {
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            // Six entries in this array, all empty strings.
            return new f1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        if (op == 3) {
            return new ScanOptions();
        }
        if (op == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (op != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        ScanOptions scanOptions = new ScanOptions();
        DEFAULT_INSTANCE = scanOptions;
        k0_2.h(ScanOptions.class, scanOptions);
    }

    /**
     * Defaults: payload is the shared x_2.b value, mode 1, threshold 0.75f and enabled true.
     * bitField0 stays 0 and metadata stays null.
     */
    public ScanOptions() {
        x_2 emptyBytes = x_2.b;
        this.payload = emptyBytes;
        this.mode = 1;
        this.threshold = 0.75f;
        this.enabled = true;
    }
}
