/*
 * Mac whose tags are the tagSize bytes that a ByteTransform engine produces; verify recomputes the
 * tag and compares it with the given one.
 */
package app.crypto;

import app.codec.ByteTransform;
import checks.ArgumentChecker;
import primitives.Mac;

import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class TruncatedMac implements Mac {
  public final ByteTransform engine;
  public final int tagSize;

  public TruncatedMac(ByteTransform engine, int tagSize) throws InvalidAlgorithmParameterException {
    this.engine = engine;
    this.tagSize = tagSize;
    // Tags shorter than 10 bytes are rejected. The call after this check runs the engine once on
    // empty data, so if the engine fails for this size, the failure shows at construction.
    if (tagSize < 10) {
      throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
    }
    engine.transform(tagSize, new byte[0]);
  }

  @Override
  public void verify(byte[] tag, byte[] data) {
    // MessageDigest.isEqual does not stop at the first differing byte, and a tag of a different
    // length never matches.
    if (!MessageDigest.isEqual(compute(data), tag)) {
      ArgumentChecker.fail("invalid MAC");
    }
  }

  @Override
  public byte[] compute(byte[] data) {
    return engine.transform(tagSize, data);
  }
}
