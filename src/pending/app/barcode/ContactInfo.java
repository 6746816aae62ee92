/*
 * Holds one contact record: a bounding box, raw and display values, lists of URLs, emails, phones
 * and addresses, and an organization string. A default instance is registered through k0_2.h at
 * class load, and m answers operation codes. A memoized byte tracks initialization state; it
 * starts at 2 and changes only through m.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;

public final class ContactInfo extends k0_2 implements y0_2 {
    private static final ContactInfo DEFAULT_INSTANCE;

    private int bitField0_;
    private com.google.android.gms.internal.mlkit_vision_barcode_bundled.n_2 boundingBox_;
    private byte memoizedIsInitialized;
    private String rawValue_;
    private String displayValue_;
    private p0_2 urls_;
    private p0_2 emails_;
    private p0_2 phones_;
    private p0_2 addresses_;
    private String organization_;

    public com.google.android.gms.internal.mlkit_vision_barcode_bundled.n_2 getBoundingBox() {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.n_2 go4View = this.boundingBox_;
        // An unset bounding box falls back to n_2.n(), so this getter does not return null on a
        // fresh instance.
        return go4View == null ? com.google.android.gms.internal.mlkit_vision_barcode_bundled.n_2.n() : go4View;
    }

    public String getRawValue() {
        return this.rawValue_;
    }

    public String getDisplayValue() {
        return this.displayValue_;
    }

    public p0_2 getAddresses() {
        return this.addresses_;
    }

    public p0_2 getEmails() {
        return this.emails_;
    }

    public p0_2 getUrls() {
        return this.urls_;
    }

    public p0_2 getPhones() {
        return this.phones_;
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ContactInfo contactInfo = new ContactInfo();
        DEFAULT_INSTANCE = contactInfo;
        k0_2.h(ContactInfo.class, contactInfo);
    }

    public ContactInfo() {
        this.memoizedIsInitialized = 2;
        // All four list fields start as the same shared e1_2.y object, so a fresh instance's list
        // getters return that one value.
        p0_2 emptyList = e1_2.y;
        this.rawValue_ = "";
        this.displayValue_ = "";
        this.urls_ = emptyList;
        this.emails_ = emptyList;
        this.phones_ = emptyList;
        this.addresses_ = emptyList;
        this.organization_ = "";
    }

    // Dispatches by operation index; unknown indices record the initialization state.
    @Override
    public final Object m(int i, k0_2 message) {
        switch (i - 1) {
            case 0:
                // Returns the memoized byte boxed as a Byte: 2 on a fresh instance, or 0 or 1
                // after an m call has reached the default branch.
                return this.memoizedIsInitialized;
            // The field table names Address among the classes used for nested fields.
            case 2:
                Object[] objArr = {"", "", "", "", "",
                        com.google.android.gms.internal.mlkit_vision_barcode_bundled.o_2.class, "", Address.class, "",
                        "", com.google.android.gms.internal.mlkit_vision_barcode_bundled.m_2.class, ""};
                return new f1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ContactInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Operation code 2 (case 1) has no branch of its own and lands here too. m(2,
                // null) stores 0 and m(2, msg) stores 1, and a later m(1, …) returns that value.
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
