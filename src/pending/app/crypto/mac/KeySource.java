/*
 * Computes an HMAC as a JCA MacSpi over a wrapped Digest, whose internal buffer length sets the
 * block size. The constructor and setKey turn the key into ipad and opad and prime the digest with
 * ipad, so the engineUpdate calls feed the inner hash directly. engineDoFinal finishes the inner
 * hash, runs the outer hash over opad followed by that inner result, and then primes the digest
 * with ipad again so the next message can start at once. The finalized flag links engineDoFinal to
 * engineReset, so the first reset after a final call skips a second priming.
 */
package app.crypto.mac;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.MacSpi;

import arrays.ArrayUtils;

import settings.SettingsRegistry;

import keys.KeyMarker;

import digests.Digest;
import digests.DigestBuilder;

// HMAC over the wrapped digest, using inner (0x36) and outer (0x5c) key pads.
public final class KeySource extends MacSpi implements Cloneable {

    /**
     * Serves only as the identity behind hashCode and equals.
     */
    public final Object lock = new Object();
    /**
     * Both pads are exactly one block long and are rebuilt together whenever the key changes.
     */
    public final byte[] ipad;
    public final byte[] opad;
    public final Digest digest;
    /**
     * Set by engineDoFinal and cleared by the next engineReset, which then leaves the already
     * primed digest alone.
     */
    public boolean finalized;

    public KeySource(byte[] key, DigestBuilder builderParam) throws InvalidKeyException {
        byte[] normalizedKey;
        // An empty key is rejected before any state is set, so no half-built instance escapes.
        if (key.length == 0) {
            throw new InvalidKeyException("key cannot be empty");
        }

        // The DigestBuilder serves directly as the Digest that all later hashing goes through.
        this.digest = builderParam;

        // Block size comes from the digest's internal buffer, and both pads are sized to match it.
        int blockSize = this.digest.buffer.length;
        this.ipad = new byte[blockSize];
        this.opad = new byte[this.digest.buffer.length];
        byte[] prepared = key;
        int targetSize = this.digest.buffer.length;
        // Keys longer than the block are hashed first, then padded to the block size.
        if (prepared.length > targetSize) {
            // For example, with a 64-byte block and a 100-byte key, the key's digest is taken and
            // then zero-extended by copyOf to 64 bytes.
            byte[] digested = this.digest.digest(prepared);
            byte[] padded = Arrays.copyOf(digested, targetSize);
            ArrayUtils.fill(0, 6, digested);
            normalizedKey = padded;
        } else {
            // A shorter key, say 10 bytes, is zero-extended to the block size; a key of exactly
            // block length is copied as it is.
            normalizedKey = Arrays.copyOf(prepared, targetSize);
        }
        for (int i = 0; i < targetSize; i++) {
            this.ipad[i] = (byte) (normalizedKey[i] ^ 0x36);
            this.opad[i] = (byte) (normalizedKey[i] ^ 0x5c);
        }

        ArrayUtils.fill(0, 6, normalizedKey);
        // Priming the digest with ipad here means the first engineUpdate already extends the inner
        // hash.
        this.digest.feed(0, blockSize, this.ipad);
    }

    /**
     * Copies both pads and builds a fresh DigestBuilder from the source's digest, which must be a
     * DigestBuilder for the cast to succeed; finalized starts false.
     */
    public KeySource(KeySource other) {
        this.ipad = Arrays.copyOf(other.ipad, other.ipad.length);
        this.opad = Arrays.copyOf(other.opad, other.opad.length);
        DigestBuilder copy = new DigestBuilder((DigestBuilder) other.digest);
        this.digest = copy;
    }

    /**
     * Rekeys an existing instance, applying the same block-size rules as the constructor and
     * leaving the digest primed with the new ipad.
     */
    public final void setKey(byte[] key) {
        Digest md = this.digest;
        int length = md.buffer.length;
        // Clears any partial message before rekeying, so earlier input cannot mix into the new
        // inner hash.
        md.reset();
        byte[] k;
        if (key.length > length) {
            byte[] digested = md.digest(key);
            k = Arrays.copyOf(digested, length);
            ArrayUtils.fill(0, 6, digested);
        } else {
            k = Arrays.copyOf(key, length);
        }
        for (int j = 0; j < length; j++) {
            this.ipad[j] = (byte) (k[j] ^ 0x36);
            this.opad[j] = (byte) (k[j] ^ 0x5c);
        }
        ArrayUtils.fill(0, 6, k);
        md.update(this.ipad);
    }

    @Override
    public final Object clone() {
        // A clone goes through the copy constructor, so it gets its own pad arrays and its own
        // digest object.
        return new KeySource(this);
    }

    @Override
    public final byte[] engineDoFinal() {
        // Marks that the digest is already primed with ipad, so an engineReset that follows can
        // skip the work.
        this.finalized = true;
        Digest md = this.digest;
        byte[] output = new byte[md.digestLength];
        // The HMAC outer step: the result is H(opad || H(ipad || message)), and it is written into
        // output, which is digestLength bytes long.
        byte[] innerResult = md.digest();
        md.update(this.opad);
        md.feed(0, innerResult.length, innerResult);
        md.digestInto(0, output);
        // Priming with ipad again after the outer hash readies the digest for the next message
        // without an explicit reset.
        md.update(this.ipad);

        // Below level 24 the finished state is cleared right away.
        Integer securityLevel = (Integer) SettingsRegistry.level.getValue();
        // A missing setting counts as 24, so the reset below is skipped.
        int level = 24;
        if (securityLevel != null) {
            level = securityLevel.intValue();
        }
        if (level < 24) {
            // finalized was just set, so this call only clears the flag; the digest stays primed
            // with ipad from the line above.
            engineReset();
        }
        return output;
    }

    @Override
    public final int engineGetMacLength() {
        return this.digest.digestLength;
    }

    @Override
    public final void engineInit(Key key, AlgorithmParameterSpec params) throws InvalidKeyException {
        byte[] keyBytes;
        // Keys of this marker type leave the current key and pads in place; params are never used.
        if (key instanceof KeyMarker) {
            return;
        }
        if (key != null) {
            keyBytes = key.getEncoded();
        } else {
            keyBytes = null;
        }
        // Covers both a null key and a key whose getEncoded returns null or an empty array.
        if (keyBytes == null || keyBytes.length == 0) {
            throw new InvalidKeyException("Key cannot be null or empty");
        }
        try {
            setKey(keyBytes);
        } catch (IllegalArgumentException ex) {
            throw new InvalidKeyException(ex);
        }
    }

    @Override
    public final void engineReset() {
        // Right after a final call the digest already holds ipad, so only the flag is cleared.
        if (this.finalized) {
            this.finalized = false;
            return;
        }
        Digest md = this.digest;
        md.reset();
        md.update(this.ipad);
    }

    @Override
    public final void engineUpdate(byte input) {
        this.digest.updateByte(input);
    }

    @Override
    public final void engineUpdate(ByteBuffer buffer) {
        // A null buffer is ignored; otherwise MacSpi's default copies the remaining bytes into the
        // array overload below.
        if (buffer == null) {
            return;
        }
        super.engineUpdate(buffer);
    }

    @Override
    public final void engineUpdate(byte[] input, int offset, int length) {
        this.digest.update(input, offset, length);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality rests only on hashCode, which comes from the per-instance lock object.
        return (obj instanceof KeySource) && obj.hashCode() == hashCode();
    }

    @Override
    public final int hashCode() {
        // Adding 527 shifts the lock object's hash by a constant.
        return this.lock.hashCode() + 527;
    }
}
