/*
 * One-shot value writer: kind chooses which encoder class the shared encoder field is cast to (0
 * DefaultPolicy, 1 gm.f_2, any other so.e_2), and valueEncoded lets exactly one string or boolean
 * through per instance. Callers set field and inlined before writing, since the constructor leaves
 * field null and inlined false.
 */
package app.util;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class SingleValueEncoderContext implements po.f_2 {
    public po.b_2 field;
    public final int kind;
    /**
     * Flips to true on the first write and is never reset, so the instance serves one value only.
     */
    public boolean valueEncoded;
    public boolean inlined;
    /**
     * Must be an instance of the class matching kind, or each write fails with ClassCastException.
     */
    public final po.d_2 encoder;

    public SingleValueEncoderContext(po.d_2 encoderContext, int kind) {
        this.kind = kind;
        this.valueEncoded = false;
        this.inlined = false;
        this.encoder = encoderContext;
    }

    @Override
    public final po.f_2 d(String s) throws IOException {
        switch (kind) {
            case 0:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                // The flag is set before the write, so a write that throws still blocks any retry
                // on this instance.
                this.valueEncoded = true;
                ((DefaultPolicy) this.encoder).writeString(this.field, s, this.inlined);
                return this;
            case 1:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                ((gm.f_2) this.encoder).d(this.field, s, this.inlined);
                return this;
            default:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                ((so.e_2) this.encoder).f(this.field, s, this.inlined);
                return this;
        }
    }

    @Override
    public final po.f_2 e(boolean z) throws IOException {
        switch (kind) {
            case 0:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                ((DefaultPolicy) this.encoder).writeInt(this.field, z ? 1 : 0, this.inlined);
                return this;
            case 1:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                ((gm.f_2) this.encoder).e(this.field, z ? 1 : 0, this.inlined);
                return this;
            default:
                if (this.valueEncoded) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.valueEncoded = true;
                ((so.e_2) this.encoder).d(this.field, z ? 1 : 0, this.inlined);
                return this;
        }
    }
}
