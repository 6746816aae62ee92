package com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes an HMAC over the data with the given key, using a SHA-256 digest
 */
public final class KotlinHmacKt {
    /**
     * Computes HMAC-SHA256 in one call, so the result is 32 bytes whatever the data length.
     */
    public static final byte[] hmacKotlin(byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        SecretKeySpec keySource = new SecretKeySpec(key, "HmacSHA256");

        // Each call builds a new Mac, so no state carries over from one call to the next.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(keySource);
        mac.update(data);
        return mac.doFinal();
    }
}
