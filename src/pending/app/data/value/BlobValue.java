/*
 * Models a binary large object value that hashes its bytes with CRC32, reports type code 10 and
 * writes itself through a blob writer. Copies are made by the copy constructor against a Frame;
 * clone builds a DetachedFrame from SystemHolder first.
 */
package app.data.value;

import java.io.IOException;
import java.util.zip.CRC32;

import app.timestamps.StrictTimestampOptions;
import frame.DetachedFrame;

public final class BlobValue extends LobValue {
    /**
     * Seed mixed into every blob hash, so a blob and a clob with equal bytes still hash
     * differently.
     */
    public static final int BLOB_HASH = "BLOB".hashCode();

    @Override
    public Object clone() {
        DetachedFrame detachedFrame = DetachedFrame.of(SystemHolder.get());
        return new BlobValue(this, detachedFrame);
    }

    @Override
    public int computeHash() {
        CRC32 crc32 = new CRC32();
        crc32.update(this.bytes);
        // The CRC is cast to int, which keeps its low 32 bits, then XORed with the seed before
        // mixHash spreads it.
        return mixHash(((int) crc32.getValue()) ^ BLOB_HASH);
    }

    @Override
    public BaseValue createCopy(Frame frame) {
        return new BlobValue(this, frame);
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public int hashSeed() {
        return BLOB_HASH;
    }

    @Override
    public void writeTo(StrictTimestampOptions strictTimestampOptions, DetachedFrame detachedFrame) throws IOException {
        strictTimestampOptions.writeBlob(this.bytes);
    }

    public BlobValue(DetachedFrame detachedFrame, boolean flag) {
        super(detachedFrame, flag);
    }

    public BlobValue(LobValue other, Frame frame) {
        super(other, frame);
    }
}
