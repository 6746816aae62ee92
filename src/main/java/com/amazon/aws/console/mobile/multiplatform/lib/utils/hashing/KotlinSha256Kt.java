/*
 * Hashes a byte array with SHA-256 and returns the 32-byte digest as 64 hex characters, lowercased
 * under the root locale; a null array throws when its length is read.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;

public final class KotlinSha256Kt {
    public static final String sha256Kotlin(byte[] body) throws NoSuchAlgorithmException {
        MessageDigest shaDigest = MessageDigest.getInstance("SHA-256");
        shaDigest.update(body, 0, body.length);
        byte[] finalHash = shaDigest.digest();

        return HexExtensionsKt.toHexString(finalHash, HexFormat.Companion.getDefault()).toLowerCase(Locale.ROOT);
    }
}
