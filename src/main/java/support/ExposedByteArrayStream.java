package support;

import java.io.ByteArrayOutputStream;

/** A ByteArrayOutputStream that allows direct access to its data. */
public final class ExposedByteArrayStream extends ByteArrayOutputStream {
  public ExposedByteArrayStream() {
  }

  /**
   * Only the first getCount() bytes of the buffer hold written data.
   */
  public final int getCount() {
    return this.count;
  }

  public final byte[] getBuffer() {
    // Returns the live internal array without copying; later writes may change or replace it.
    return this.buf;
  }
}
