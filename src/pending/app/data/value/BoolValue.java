/*
 * Models a boolean value kept as flag bit 8 and hashes it through one of two precomputed seeds. It
 * reports type code 2 and writes the same flag through writeBool.
 */
package app.data.value;

import app.codec2.Typed;
import app.timestamps.StrictTimestampOptions;
import frame.DetachedFrame;

public final class BoolValue extends BaseValue implements Typed {
    public static final int BOOL_HASH = "BOOL".hashCode();
    /**
     * Boolean.TRUE and Boolean.FALSE hash to 1231 and 1237, so the two seeds differ even after the
     * int multiply wraps on overflow.
     */
    public static final int TRUE_HASH = (Boolean.TRUE.hashCode() * 16777619) ^ BOOL_HASH;
    public static final int FALSE_HASH = BOOL_HASH ^ (Boolean.FALSE.hashCode() * 16777619);

    @Override
    public Object clone() {
        DetachedFrame detachedFrame = DetachedFrame.of(SystemHolder.get());
        return new BoolValue(this, detachedFrame);
    }

    @Override
    public int computeHash() {
        // Flag 8 alone decides both the hash and the serialized value, so they cannot disagree.
        return mixHash(hasFlag(8) ? TRUE_HASH : FALSE_HASH);
    }

    @Override
    public BaseValue createCopy(Frame frame) {
        return new BoolValue(this, frame);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int hashSeed() {
        return BOOL_HASH;
    }

    @Override
    public void writeTo(StrictTimestampOptions strictTimestampOptions, DetachedFrame detachedFrame) {
        strictTimestampOptions.writeBool(hasFlag(8));
    }

    public BoolValue(DetachedFrame detachedFrame, boolean flag) {
        super(detachedFrame, flag);
    }

    public BoolValue(BaseValue other, Frame frame) {
        super(other, frame);
    }
}
