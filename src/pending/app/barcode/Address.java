/*
 * Holds one address record: a numeric address type plus street-line, city and zip strings, which
 * start empty. At class load a single default instance is created and passed to k0_2.h with the
 * class. m answers an operation code with that instance, a fresh instance, a builder seeded from
 * it or a field table. Only getType transforms the stored number.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class Address extends k0_2 implements y0_2 {
    private static final Address DEFAULT_INSTANCE;
    private int bitField0_;
    private int addressType_;
    private String addressLines_;
    private String city_;
    private String zip_;

    public String getStreet() {
        return this.addressLines_;
    }

    public String getZip() {
        return this.zip_;
    }

    public String getCity() {
        return this.city_;
    }

    // Maps the stored enum number to a 1-based type; unknown values fall back to 1.
    public int getType() {
        int addressType = this.addressType_;
        int type;
        if (addressType == 0) {
            type = 1;
        } else if (addressType == 1) {
            type = 2;
        } else if (addressType == 2) {
            type = 3;
        } else {
            // A stored value outside 0 to 2, say 7, lands here. The check below then turns the 0
            // into 1, so getType returns 1 both for a stored 0 and for any unrecognized value.
            type = 0;
        }
        if (type == 0) {
            return 1;
        }
        return type;
    }

    public static Address getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Address go4View = new Address();
        DEFAULT_INSTANCE = go4View;
        k0_2.h(Address.class, go4View);
    }

    public Address() {
        String str = "";
        this.addressLines_ = str;
        this.city_ = str;
        this.zip_ = str;
    }

    @Override
    public final Object m(int i, k0_2 message) {
        // Operation codes are 1-based: m(3, …) hits case 2 and builds the field table.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", TypeVerifier.INSTANCE, "", "", ""};
                return new f1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Address();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
