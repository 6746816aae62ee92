/*
 * Percent-encodes strings for the SigV4 canonical query in AwsSigV4Signer: the string is turned
 * into UTF-8 bytes and each byte is either kept or written as %XX.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning;

import kotlin.text.StringsKt;

public final class AwsSigV4SignerKt {
    private static final String HEX = "0123456789ABCDEF";

    // Percent-encodes every UTF-8 byte outside A-Z, a-z, 0-9, '-', '_', '.' and '~'
    public static final String sigV4Encode(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (byte b : StringsKt.encodeToByteArray(value)) {
            // Masking with 0xff maps a negative byte to 128–255; every byte of a non-ASCII
            // character is at least 0x80, so as a char it fails each range below and is escaped.
            int unsignedByte = b & 0xff;
            char ch = (char) unsignedByte;
            if ('A' <= ch && ch < '[' || 'a' <= ch && ch < '{' || '0' <= ch && ch < ':' || ch == '-' || ch == '_'
                    || ch == '.' || ch == '~') {
                builder.append(ch);
            } else {
                builder.append('%');
                // High nibble, then low nibble, index the uppercase HEX table; e.g. a space (0x20)
                // gives "%20", and é (bytes C3 A9) gives "%C3%A9".
                builder.append(HEX.charAt(unsignedByte >> 4));
                builder.append(HEX.charAt(b & 0xf));
            }
        }
        return builder.toString();
    }
}
