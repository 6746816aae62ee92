package com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing;

import java.security.InvalidKeyException;

import javax.crypto.Mac;

import lx.b_2;

import mx.a_2;

/**
 * Computes an HMAC over the data with the given key, using a SHA-256 digest
 */
public final class KotlinHmacKt {
    /**
     * Computes HMAC-SHA256 in one call, so the result is 32 bytes whatever the data length.
     */
    public static final byte[] hmacKotlin(byte[] key, byte[] data) throws InvalidKeyException {
        b_2 digest = new b_2();
        a_2 keySource = new a_2(key, digest);

        // Each call builds a new Mac, so no state carries over from one call to the next.
        Mac m = new nx.a_2(keySource);
        m.update(data);
        byte[] hmacResult = m.doFinal();
        return hmacResult;
    }
}
