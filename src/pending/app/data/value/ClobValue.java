/*
 * Models a character large object value that stores raw bytes rather than chars. It hashes them
 * with CRC32 XOR its own seed, reports type code 9 and writes through writeClob.
 */
package app.data.value;

import java.util.zip.CRC32;

import app.codec2.Typed;
import app.timestamps.StrictTimestampOptions;
import frame.DetachedFrame;

public final class ClobValue extends LobValue implements Typed {
    public static final int CLOB_HASH = "CLOB".hashCode();

    @Override
    public Object clone() {
        DetachedFrame detachedFrame = DetachedFrame.of(SystemHolder.get());
        return new ClobValue(this, detachedFrame);
    }

    @Override
    public int computeHash() {
        CRC32 crc32 = new CRC32();
        crc32.update(this.bytes);
        // The int cast keeps the CRC's low 32 bits, and the clob seed keeps the result apart from
        // a blob with the same bytes.
        return mixHash(((int) crc32.getValue()) ^ CLOB_HASH);
    }

    @Override
    public BaseValue createCopy(Frame frame) {
        return new ClobValue(this, frame);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public int hashSeed() {
        return CLOB_HASH;
    }

    @Override
    public void writeTo(StrictTimestampOptions strictTimestampOptions, DetachedFrame detachedFrame) {
        strictTimestampOptions.writeClob(this.bytes);
    }

    public ClobValue(DetachedFrame detachedFrame, boolean flag) {
        super(detachedFrame, flag);
    }

    public ClobValue(LobValue other, Frame frame) {
        super(other, frame);
    }
}
