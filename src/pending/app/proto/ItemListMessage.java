/*
 * A message type with one shared default instance, created and registered through k0_2.h when the
 * class loads. Method m dispatches on an operation code and returns either the default, a fresh
 * instance, a builder, a descriptor object or a flag byte. Each new instance starts both list
 * fields at the shared e1_2.y value.
 */
package app.proto;

import builders.MessageBuilder;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class ItemListMessage extends k0_2 implements y0_2 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private p0_2 items;
    private p0_2 itemsView;

    @Override
    public final Object m(int i, k0_2 message) {
        // Codes are 1-based; for example, i = 4 gives op 3 and returns a new empty message. Any op
        // other than 0, 2, 3, 4 or 5 returns null.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            // The object array names NestedMessage twice, next to string entries.
            return new f1_2(DEFAULT_INSTANCE, "", new Object[]{"", NestedMessage.class, "", NestedMessage.class});
        }
        if (op == 3) {
            return new ItemListMessage();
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
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        // Registers the instance only after DEFAULT_INSTANCE is assigned, so anything reached
        // through m already sees the default.
        k0_2.h(ItemListMessage.class, itemListMessage);
    }

    public ItemListMessage() {
        p0_2 emptyList = e1_2.y;
        this.items = emptyList;
        this.itemsView = emptyList;
    }
}
