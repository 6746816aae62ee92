package com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing;

import gt.d_2;

import java.util.Locale;

import lx.a_2;
import lx.b_2;

public final class KotlinSha256Kt {
    /**
     * Returns the SHA-256 of the whole body as 64 lowercase hex characters; an empty body is still
     * hashed.
     */
    public static final String sha256Kotlin(byte[] body) {
        a_2 shaDigest = new b_2();
        shaDigest.f(0, body.length, body);
        byte[] finalHash = shaDigest.digest();

        // Locale.ROOT keeps the lowercasing the same on every device locale.
        String hash = d_2.d(finalHash).toLowerCase(Locale.ROOT);
        return hash;
    }
}
