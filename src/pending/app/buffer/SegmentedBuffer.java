/*
 * Builds a growing byte sink out of fixed-size segments taken from a SegmentPool, and writes
 * big-endian integers, varints and raw byte arrays into it. currentSegment is always the element
 * of segments at segmentIndex, and every writer appends at that segment's pos. Only writeByte and
 * write move on to the next segment, taking a new one from the pool when the list runs out. The
 * multi-byte writers store directly when the current segment has room and otherwise fall back to
 * one writeByte call per byte. setByte and copyTo turn absolute offsets into segment and index
 * pairs, and close releases every segment.
 */
package app.buffer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

public final class SegmentedBuffer implements Closeable {
  public final SegmentPool pool;
  public final ArrayList segments;
  public int segmentIndex;
  public Segment currentSegment;
  public final support.BufferCallback callback;

  /**
   * The first segment is taken at once, so currentSegment is non-null from construction and the
   * writers need no empty-buffer check.
   */
  public SegmentedBuffer(SegmentPool pool, support.BufferCallback callback) {
    this.pool = pool;
    segments = new ArrayList();
    segments.add(pool.take());
    segmentIndex = 0;
    currentSegment = (Segment) segments.get(segmentIndex);
    this.callback = callback;
  }

  /**
   * With segmentSize 8192, offset 20000 gives index 2 (20000 / 8192), and segmentOffset gives 3616
   * (20000 - 16384).
   */
  public int segmentIndexOf(long offset) {
    return (int) (offset / pool.segmentSize());
  }

  public int segmentOffset(long offset) {
    return (int) (offset % pool.segmentSize());
  }

  /**
   * Overwrites a byte at an absolute offset without moving pos or segmentIndex, keeping only the
   * low 8 bits of value. An offset past the allocated segments makes segments.get throw
   * IndexOutOfBoundsException.
   */
  public void setByte(long offset, long value) {
    int index = segmentIndexOf(offset);
    int segmentOffset = segmentOffset(offset);
    Segment segment = (Segment) segments.get(index);
    segment.data[segmentOffset] = (byte) value;
  }

  /**
   * Copies byteCount bytes from an absolute offset, splitting the copy at each segment boundary.
   * With segment size 8192, offset 8000 and byteCount 500, the first pass writes 192 bytes from
   * segment 0 and the second writes 308 bytes from segment 1 at index 0. A byteCount of zero or
   * less writes nothing.
   */
  public void copyTo(ByteArrayOutputStream output, long offset, long byteCount) throws IOException {
    for (; byteCount > 0; ) {

      int index = segmentIndexOf(offset);

      int segmentOffset = segmentOffset(offset);

      Segment segment = (Segment) segments.get(index);

      int segmentRemaining = segment.data.length - segmentOffset;

      int bytesToRead = (int) Math.min(segmentRemaining, byteCount);

      output.write(segment.data, segmentOffset, bytesToRead);

      byteCount -= bytesToRead;

      offset += bytesToRead;
    }

  }

  // Writes 7 bits per byte, most significant group first; the final byte carries the 0x80 marker.
  public int writeVarLong(long value) {
    // Negative values and values of 2^35 or more always go to writeVarLongSlow. The one-byte case
    // goes through writeByte so it can cross into a new segment. The 2 to 5 byte cases store
    // directly only when that many bytes are free, and otherwise go to the slow path. Example: 300
    // takes writeVarint2Bytes and emits 0x02 then 0xAC (0x2C | 0x80). Returns the number of bytes
    // written.
    if (value < 0) {
      return writeVarLongSlow(value);
    } else if (value < 1L << 7) {
      writeVarintByte(value & 0x7f | 0x80L);
      return 1;
    } else if (value < 1L << 14) {
      {
        if (currentSegment.writableBytes() < 2) {
          return writeVarLongSlow(value);
        }
        writeVarint2Bytes(value);

        return 2;
      }
    } else if (value < 1L << 21) {
      {
        if (currentSegment.writableBytes() < 3) {
          return writeVarLongSlow(value);
        }
        writeVarint3Bytes(value);

        return 3;
      }
    } else if (value < 1L << 28) {
      {
        if (currentSegment.writableBytes() < 4) {
          return writeVarLongSlow(value);
        }
        writeVarint4Bytes(value);

        return 4;
      }
    } else if (value < 1L << 35) {
      {
        if (currentSegment.writableBytes() < 5) {
          return writeVarLongSlow(value);
        }
        writeVarint5Bytes(value);

        return 5;
      }
    } else {
      {

        return writeVarLongSlow(value);
      }
    }
  }

  /**
   * Writes the low 16 bits big-endian, so 0x1234 becomes 0x12, 0x34. With fewer than 2 free bytes,
   * each byte goes through writeByte and the pair may straddle two segments.
   */
  public void writeShort(long value) {
    if (currentSegment.writableBytes() < 2) {
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 8);
    array[offset + 1] = (byte) value;
    segment.pos = offset + 2;
  }

  /**
   * The caller must already have checked that two bytes are free, since nothing here checks
   * bounds. The first byte holds bits 7-13 without the marker, and the last holds bits 0-6 with
   * 0x80.
   */
  public void writeVarint2Bytes(long value) {
    Segment segment = currentSegment;
    byte[] segmentData = segment.data;
    int pos = segment.pos;
    segmentData[pos] = (byte) ((value >> 7) & 0x7f);
    segmentData[pos + 1] = (byte) ((value & 0x7f) | 0x80);
    segment.pos = pos + 2;
  }

  public void writeVarint3Bytes(long value) {
    Segment segment = currentSegment;
    byte[] segmentData = segment.data;
    int pos = segment.pos;
    segmentData[pos] = (byte) ((value >> 14) & 0x7f);
    segmentData[pos + 1] = (byte) ((value >> 7) & 0x7f);
    segmentData[pos + 2] = (byte) ((value & 0x7f) | 0x80);
    segment.pos = pos + 3;
  }

  /**
   * Writes the low 24 bits big-endian, with the same byte-by-byte fallback as writeShort.
   */
  public void writeMedium(long value) {
    if (currentSegment.writableBytes() < 3) {
      writeByte((byte) (value >> 16));
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 16);
    array[offset + 1] = (byte) (value >> 8);
    array[offset + 2] = (byte) value;
    segment.pos = offset + 3;
  }

  @Override
  public void close() throws IOException {
    // Every segment is closed and then the list is emptied; currentSegment and segmentIndex are
    // left unchanged.
    ArrayList list = segments;
    for (Segment segment : (ArrayList<Segment>) list) {
      segment.close();
    }
    list.clear();
  }

  public void writeVarint4Bytes(long value) {
    Segment segment = currentSegment;
    byte[] segmentData = segment.data;
    int pos = segment.pos;
    segmentData[pos] = (byte) ((value >> 21) & 0x7f);
    segmentData[pos + 1] = (byte) ((value >> 14) & 0x7f);
    segmentData[pos + 2] = (byte) ((value >> 7) & 0x7f);
    segmentData[pos + 3] = (byte) ((value & 0x7f) | 0x80);
    segment.pos = pos + 4;
  }

  /**
   * Writes the low 32 bits big-endian and needs 4 free bytes for the direct store.
   */
  public void writeInt(long value) {
    if (currentSegment.writableBytes() < 4) {
      writeByte((byte) (value >> 24));
      writeByte((byte) (value >> 16));
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 24);
    array[offset + 1] = (byte) (value >> 16);
    array[offset + 2] = (byte) (value >> 8);
    array[offset + 3] = (byte) value;
    segment.pos = offset + 4;
  }

  /**
   * Covers values below 2^35, emitting bits 28-34 first and ending with the marked byte.
   */
  public void writeVarint5Bytes(long value) {
    Segment segment = currentSegment;
    byte[] segmentData = segment.data;
    int pos = segment.pos;
    segmentData[pos] = (byte) ((value >> 28) & 0x7f);
    segmentData[pos + 1] = (byte) ((value >> 21) & 0x7f);
    segmentData[pos + 2] = (byte) ((value >> 14) & 0x7f);
    segmentData[pos + 3] = (byte) ((value >> 7) & 0x7f);
    segmentData[pos + 4] = (byte) ((value & 0x7f) | 0x80);
    segment.pos = pos + 5;
  }

  /**
   * Starts at the highest non-zero 7-bit group and writes it and every group below it, including
   * zero groups, each through writeByte so segment boundaries are handled. Example: for 300, every
   * test down to the shift by 14 fails, value >>> 7 is 2 so 0x02 is written, then 0xAC, and 2 is
   * returned. A negative value passes every test and writes 9 bytes.
   */
  public int writeVarLongSlow(long value) {
    int bytesWritten = 1;
    if ((value >>> 56) != 0) {

      writeVarintByte((value >> 56) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 49) != 0) {

      writeVarintByte((value >> 49) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 42) != 0) {

      writeVarintByte((value >> 42) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 35) != 0) {

      writeVarintByte((value >> 35) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 28) != 0) {

      writeVarintByte((value >> 28) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 21) != 0) {

      writeVarintByte((value >> 21) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 14) != 0) {

      writeVarintByte((value >> 14) & 0x7f);
      bytesWritten++;
    }
    if ((value >>> 7) != 0) {

      writeVarintByte((value >> 7) & 0x7f);
      bytesWritten++;
    }
    writeVarintByte((value & 0x7f) | 0x80);
    return bytesWritten;
  }

  /**
   * Keeps only the low 8 bits; callers pass groups already masked to 7 bits or marked with 0x80.
   */
  public void writeVarintByte(long value) {
    writeByte((byte) value);
  }

  /**
   * Writes the low 40 bits as 5 big-endian bytes.
   */
  public void writeLong5(long value) {
    if (currentSegment.writableBytes() < 5) {
      writeByte((byte) (value >> 32));
      writeByte((byte) (value >> 24));
      writeByte((byte) (value >> 16));
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 32);
    array[offset + 1] = (byte) (value >> 24);
    array[offset + 2] = (byte) (value >> 16);
    array[offset + 3] = (byte) (value >> 8);
    array[offset + 4] = (byte) value;
    segment.pos = offset + 5;
  }

  /**
   * Assumes every segment before segmentIndex is full at segmentSize. For example, with size 8192,
   * index 2 and pos 100, the result is 16484.
   */
  public long position() {
    return (long) segmentIndex * pool.segmentSize() + currentSegment.pos;
  }

  /**
   * Writes the low 48 bits as 6 big-endian bytes.
   */
  public void writeLong6(long value) {
    if (currentSegment.writableBytes() < 6) {
      writeByte((byte) (value >> 40));
      writeByte((byte) (value >> 32));
      writeByte((byte) (value >> 24));
      writeByte((byte) (value >> 16));
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 40);
    array[offset + 1] = (byte) (value >> 32);
    array[offset + 2] = (byte) (value >> 24);
    array[offset + 3] = (byte) (value >> 16);
    array[offset + 4] = (byte) (value >> 8);
    array[offset + 5] = (byte) value;
    segment.pos = offset + 6;
  }

  /**
   * Moves on only when the current segment has no room. If it is the last segment, a new one is
   * taken from the pool; otherwise the existing next segment is reused with its pos as it stands.
   * The check comes before the store, so a segment is left full rather than switched away from
   * early.
   */
  public void writeByte(byte value) {
    if (currentSegment.writableBytes() < 1) {
      if (segmentIndex == segments.size() - 1) {
        segments.add(pool.take());
      }
      segmentIndex++;
      currentSegment = (Segment) segments.get(segmentIndex);
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = value;
    segment.pos += 1;
  }

  /**
   * Writes the low 56 bits as 7 big-endian bytes.
   */
  public void writeLong7(long value) {
    if (currentSegment.writableBytes() < 7) {
      writeByte((byte) (value >> 48));
      writeByte((byte) (value >> 40));
      writeByte((byte) (value >> 32));
      writeByte((byte) (value >> 24));
      writeByte((byte) (value >> 16));
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 48);
    array[offset + 1] = (byte) (value >> 40);
    array[offset + 2] = (byte) (value >> 32);
    array[offset + 3] = (byte) (value >> 24);
    array[offset + 4] = (byte) (value >> 16);
    array[offset + 5] = (byte) (value >> 8);
    array[offset + 6] = (byte) value;
    segment.pos = offset + 7;
  }

  /**
   * Copies the first length bytes of buffer, always starting at index 0. When they fit, including
   * exactly filling the segment, one arraycopy is done and nothing advances, so the next writer
   * moves on. Otherwise the loop fills each segment in turn and steps to the next one once it is
   * full.
   */
  public void write(int length, byte[] buffer) {
    int sourceOffset = 0;

    if (length > currentSegment.writableBytes()) {
      while (length > 0) {
        Segment segment = currentSegment;

        int bytesToWrite = Math.min(length, segment.writableBytes());

        System.arraycopy(buffer, sourceOffset, segment.data, segment.pos, bytesToWrite);

        segment.pos += bytesToWrite;
        sourceOffset += bytesToWrite;
        length -= bytesToWrite;

        if (segment.writableBytes() == 0) {
          if (segmentIndex == segments.size() - 1) {
            segments.add(pool.take());
            // callback.getClass() throws NullPointerException when callback is null and otherwise
            // has no effect.
            callback.getClass();
          }
          segmentIndex++;

          currentSegment = (Segment) segments.get(segmentIndex);
        }
      }

    } else {

      Segment segment = currentSegment;

      System.arraycopy(buffer, 0, segment.data, segment.pos, length);

      segment.pos += length;
    }
  }

  /**
   * Writes all 64 bits big-endian; the direct store needs 8 free bytes.
   */
  public void writeLong(long value) {
    if (currentSegment.writableBytes() < 8) {
      writeByte((byte) (value >> 56));
      writeByte((byte) (value >> 48));
      writeByte((byte) (value >> 40));
      writeByte((byte) (value >> 32));
      writeByte((byte) (value >> 24));
      writeByte((byte) (value >> 16));
      writeByte((byte) (value >> 8));
      writeByte((byte) value);
      return;
    }
    Segment segment = currentSegment;
    byte[] array = segment.data;
    int offset = segment.pos;
    array[offset] = (byte) (value >> 56);
    array[offset + 1] = (byte) (value >> 48);
    array[offset + 2] = (byte) (value >> 40);
    array[offset + 3] = (byte) (value >> 32);
    array[offset + 4] = (byte) (value >> 24);
    array[offset + 5] = (byte) (value >> 16);
    array[offset + 6] = (byte) (value >> 8);
    array[offset + 7] = (byte) value;
    segment.pos = offset + 8;
  }
}
