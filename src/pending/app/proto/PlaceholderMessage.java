/*
 * A message type with no fields and one shared default instance, registered with k0_2.h when the
 * class loads. Method m maps 1-based operation codes to a flag byte, a descriptor built from the
 * default, a new instance, a builder or the default itself.
 */
package app.proto;

import builders.MessageBuilder;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class PlaceholderMessage extends k0_2 implements y0_2 {
    private static final PlaceholderMessage DEFAULT_INSTANCE;

    @Override
    public final Object m(int i, k0_2 message) {
        // For example, i = 1 gives op 0 and returns the byte 1, while i = 5 gives op 4 and returns
        // a builder seeded with the default.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            // The object array is null because the class holds no fields.
            return new f1_2(DEFAULT_INSTANCE, "", null);
        }
        if (op == 3) {
            return new PlaceholderMessage();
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
        PlaceholderMessage placeholderMessage = new PlaceholderMessage();
        DEFAULT_INSTANCE = placeholderMessage;
        k0_2.h(PlaceholderMessage.class, placeholderMessage);
    }
}
