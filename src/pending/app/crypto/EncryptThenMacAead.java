/*
 * Authenticated encryption that runs a CTR cipher under a fresh random IV and then appends a MAC.
 * The MAC covers the associated data, the IV-prefixed ciphertext and the associated data's length
 * in bits, written as an 8-byte big-endian value. The output is laid out as IV, ciphertext body,
 * then the MAC bytes. tagSize must equal the length that mac.compute returns, or decrypt splits
 * its input at the wrong place.
 */
package app.crypto;

import app.util.BytesAndJsonUtils;
import app.util2.MiscUtils;
import checks.ArgumentChecker;
import primitives.Aead;
import primitives.Mac;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements Aead {
  public final CtrCipher cipher;
  public final Mac mac;
  public final int tagSize;

  public EncryptThenMacAead(CtrCipher cipher, Mac mac, int tagSize) {
    this.cipher = cipher;
    this.mac = mac;
    this.tagSize = tagSize;
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    cipher.getClass();
    // Keeps IV size plus plaintext length within an int. For example, with a 16-byte IV the
    // plaintext may be at most Integer.MAX_VALUE - 16 bytes.
    if (plaintext.length > Integer.MAX_VALUE - cipher.ivSize) {
      throw new GeneralSecurityException(MiscUtils.concatInt(Integer.MAX_VALUE - cipher.ivSize, "plaintext length can not exceed "));
    }
    byte[] response = new byte[cipher.ivSize + plaintext.length];
    // A new IV is drawn on every call and stored at the front of the output, so decrypt can read
    // it back from there.
    byte[] iv = RandomBytes.randomBytes(cipher.ivSize);
    System.arraycopy(iv, 0, response, 0, cipher.ivSize);
    cipher.process(plaintext, 0, plaintext.length, response, cipher.ivSize, iv, true);
    byte[] ciphertext = response;
    // Null associated data is treated as an empty array, so null and empty produce identical tags
    // and decrypt the same way.
    if (associatedData == null) {
      associatedData = new byte[0];
    }
    // The tag covers associated data, ciphertext and the associated data's length in bits.
    return BytesAndJsonUtils.concatenate(new byte[][]{
        ciphertext,
        mac.compute(BytesAndJsonUtils.concatenate(new byte[][]{
            associatedData,
            ciphertext,
            Arrays.copyOf(ByteBuffer.allocate(8).putLong(8L * associatedData.length).array(), 8)
        }))
    });
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
    byte[] data;
    byte[] tag;
    // Splits off the last tagSize bytes. Here tag holds the IV-prefixed ciphertext and data holds
    // the MAC. For example, with tagSize 16, a 100-byte input splits into 84 bytes and 16 bytes.
    if (ciphertext.length >= tagSize) {
      tag = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
      data = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);
      if (associatedData == null) {
        associatedData = new byte[0];
      }
      byte[] unauthenticated = BytesAndJsonUtils.concatenate(new byte[][]{
          associatedData,
          tag,
          Arrays.copyOf(ByteBuffer.allocate(8).putLong(8L * associatedData.length).array(), 8)
      });
      // The MAC is checked over the same associated-data, ciphertext and bit-length layout that
      // encrypt built, before any decryption takes place.
      mac.verify(data, unauthenticated);
      cipher.getClass();
      // After the MAC check, the ciphertext part must still hold a full IV. With a 16-byte IV, the
      // 84-byte part yields a 68-byte plaintext.
      if (tag.length >= cipher.ivSize) {
        byte[] iv = new byte[cipher.ivSize];
        System.arraycopy(tag, 0, iv, 0, cipher.ivSize);
        byte[] response = new byte[tag.length - cipher.ivSize];
        cipher.process(tag, cipher.ivSize, tag.length - cipher.ivSize, response, 0, iv, false);
        return response;
      } else {
        ArgumentChecker.fail("ciphertext too short");
        return null;
      }
    } else {
      ArgumentChecker.fail("ciphertext too short");
      return null;
    }
  }
}
