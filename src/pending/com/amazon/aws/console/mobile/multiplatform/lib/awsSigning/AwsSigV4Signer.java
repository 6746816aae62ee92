/*
 * Signs an HTTP request builder with AWS Signature Version 4 from session credentials. Each entry
 * point writes the host, x-amz-date and x-amz-security-token headers, turns every header into
 * lowercase name:value lines ordered by name, and builds the six-line canonical request and its
 * SHA-256. It then forms the four-line string to sign, derives the HMAC key in hmacStringToSign,
 * and adds the Authorization header to the same request. sign_bMdYcbs and
 * signWithQueryParams_bMdYcbs differ only in how they build the canonical query. Any Throwable is
 * returned wrapped in is.k_2 rather than thrown.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.awsSigning;

import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.ACMACredentials;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.DateTimeFormatter;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing.KotlinHmacKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.hashing.KotlinSha256Kt;

import app.util.qf_2;
import app.util.r0_2;

import g0.s1_2;

import app.support.j7_2;

import gr.c;

import gt.a_2;
import gt.d_2;
import gt.q_2;

import is.j_2;
import is.k_2;
import is.l;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import js.n_2;
import js.o_2;
import js.x_2;

import kr.d0_2;

import schema.g0_2;

public final class AwsSigV4Signer implements AwsSignerInterface {
    public static final int $stable = 0;
    private static final String AMZ_DATE_HEADER = "x-amz-date";
    private static final String AUTH_HEADER = "Authorization";
    private static final String AWS4_REQUEST = "aws4_request";
    private static final String HMAC_SHA_TYPE = "AWS4-HMAC-SHA256";
    private static final String HOST_HEADER = "host";
    private static final String SECURITY_TOKEN_HEADER = "x-amz-security-token";
    /**
     * The private constructor leaves this as the only instance, and no field changes after
     * construction.
     */
    public static final AwsSigV4Signer INSTANCE = new AwsSigV4Signer();

    private AwsSigV4Signer() {}

    /**
     * This and the next three methods are public static forwarders to the private helpers below.
     */
    public static Comparable pairSecond(j_2 pair) {
        return signWithQueryParams_bMdYcbs$lambda$0$5(pair);
    }

    public static Comparable pairFirst(j_2 pair) {
        return signWithQueryParams_bMdYcbs$lambda$0$4(pair);
    }

    public static CharSequence joinPair(j_2 pair) {
        return signWithQueryParams_bMdYcbs$lambda$0$6(pair);
    }

    public static CharSequence encodeQueryEntry(Map.Entry entry) {
        return sign_bMdYcbs$lambda$0$4(entry);
    }

    /**
     * Builds a new DateTimeFormatter on each call; each signing call invokes it once.
     */
    private final String getIso8601Timestamp() {
        return new DateTimeFormatter(null, 1, null).formatNow();
    }

    /**
     * Each HMAC output becomes the key of the next call, and the last digest goes through d_2.d
     * and Locale.ROOT lowercasing. Any Exception inside the try is rethrown as
     * SignatureCreationFailed with the original as its cause, which the signing methods' Throwable
     * handler then returns wrapped.
     */
    private final String hmacStringToSign(String stringToSign, String secretKey, String dateStamp, String serviceName,
            String regionName) throws AwsSigV4SignerError.SignatureCreationFailed {
        // Made by s1_2.x from the literal "AWS4" and the secret key; it is the key of the
        // innermost HMAC, outside the try.
        String kSecret = s1_2.x("AWS4", secretKey);
        try {
            // Every string in the chain is turned into bytes with this one charset, the same one
            // used for the payload and the canonical request.
            Charset utf8 = a_2.a;
            // Derives the signing key (date, region, service, "aws4_request") and signs the string with it
            return d_2.d(KotlinHmacKt.hmacKotlin(KotlinHmacKt.hmacKotlin(KotlinHmacKt.hmacKotlin(KotlinHmacKt.hmacKotlin(KotlinHmacKt.hmacKotlin(j7_2.b(kSecret,
                    utf8), j7_2.b(dateStamp, utf8)), j7_2.b(regionName, utf8)), j7_2.b(serviceName, utf8)),
                    j7_2.b(AWS4_REQUEST, utf8)), j7_2.b(stringToSign, utf8)))
                    .toLowerCase(Locale.ROOT);
        } catch (Exception exception) {
            throw new AwsSigV4SignerError.SignatureCreationFailed("Failed to create signature", exception);
        }
    }

    /**
     * Key selectors: this one returns a pair's first element as Comparable, the next one its
     * second element.
     */
    private static final Comparable signWithQueryParams_bMdYcbs$lambda$0$4(j_2 pair) {
        return (Comparable) pair.a;
    }

    private static final Comparable signWithQueryParams_bMdYcbs$lambda$0$5(j_2 pair) {
        return (Comparable) pair.b;
    }

    /**
     * Joins a pair as key=value with no further encoding, e.g. ("a", "x%20y") gives "a=x%20y", so
     * its inputs must already be encoded.
     */
    private static final CharSequence signWithQueryParams_bMdYcbs$lambda$0$6(j_2 pair) {
        Object key = pair.a;
        Object value = pair.b;
        return key + "=" + value;
    }

    private static final CharSequence sign_bMdYcbs$lambda$0$4(Map.Entry entry) {
        // The key and each of its values go through kr.a_2.e; every value gets its own key=value pair,
        // the pairs of one key sorted by encoded value.
        String encodedKey = kr.a_2.e((String) entry.getKey(), false);
        ArrayList<String> encodedValues = new ArrayList<>();
        for (String value : (Iterable<String>) entry.getValue()) {
            encodedValues.add(kr.a_2.e(value, false));
        }
        // Natural String order: if the values encode to "z" and "a" under encoded key k, the
        // result is "k=a&k=z".
        java.util.Collections.sort(encodedValues);
        StringBuilder joined = new StringBuilder();
        for (String value : encodedValues) {
            // '&' goes only between pairs; a key with an empty value list yields an empty builder.
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(encodedKey).append('=').append(value);
        }
        return joined;
    }

    @Override
    public String createSha256Hash(String content) {
        return KotlinSha256Kt.sha256Kotlin(j7_2.b(content, a_2.a));
    }

    @Override
    public Object sign_bMdYcbs(ACMACredentials credentials, String serviceName, String region, String requestBody,
            c request, boolean storeHeaderAsState, ms.c<? super l> continuation) {
        try {
            // Read once, so the x-amz-date header and the string to sign carry the same time; its
            // first eight characters feed the scope and the key derivation.
            String amzDate = getIso8601Timestamp();
            // date part of the timestamp
            String dateStamp = amzDate.substring(0, 8);
            d0_2 originalUrl = request.a;

            // Set mandatory headers
            qf_2.a(request, HOST_HEADER, originalUrl.a);
            qf_2.a(request, AMZ_DATE_HEADER, amzDate);
            qf_2.a(request, SECURITY_TOKEN_HEADER, credentials.getSessionToken());
            // The body is encoded here and hashed into the last canonical line; an empty body is
            // still hashed.
            byte[] payloadBytes = j7_2.b(requestBody, a_2.a);

            // Headers are read only after the three qf_2.a calls, so host, x-amz-date and the
            // token are among the signed headers; Authorization is added at the end and so is
            // never signed.
            Iterable headerEntries = (Iterable) request.c.a();
            ArrayList headerPairs = new ArrayList<>();
            // A header with several values becomes one pair per value, e.g. a name with values v1
            // and v2 gives (name, v1) and (name, v2).
            for (Map.Entry entry : (Iterable<Map.Entry>) headerEntries) {
                Iterable values = (Iterable) entry.getValue();
                ArrayList entryPairs = new ArrayList<>(o_2.d(values, 10));
                for (String innerValue : (Iterable<String>) values) {
                    Object key = entry.getKey();
                    entryPairs.add(new j_2(key, innerValue));
                }
                n_2.r(headerPairs, entryPairs);
            }
            ArrayList normalizedPairs = new ArrayList<>(o_2.d(headerPairs, 10));
            for (j_2 pair : (ArrayList<j_2>) headerPairs) {
                // Names are lowercased with Locale.ROOT, so the result does not depend on the
                // device locale; values pass through q_2.q0.
                String key = ((String) pair.a).toLowerCase(Locale.ROOT);
                String value = q_2.q0((String) pair.b).toString();
                normalizedPairs.add(new j_2(key, value));
            }
            // Pairs are ordered by name with the comparator, then x_2.k builds the map that
            // supplies both the header lines and the signed-header names.
            Map canonicalHeaders = x_2.k(n_2.b0(normalizedPairs,
                    new AwsSigV4Signer$sign_bMdYcbs$lambda$0$$inlined$sortedBy$1<>()));

            String method = request.b.a;
            // A "/" is put in front of r0_2.d's path whenever gt.x_2.t returns false for it.
            String path = gt.x_2.t(r0_2.d(originalUrl), "/", false) ? r0_2.d(originalUrl) : "/" + r0_2.d(originalUrl);

            // Here query entries are sorted by key and joined with '&'; the values of one key are
            // sorted inside the entry, as in signWithQueryParams.
            String canonicalQuery = n_2.I(n_2.b0((Iterable) originalUrl.j.a(),
                    new AwsSigV4Signer$sign_bMdYcbs$lambda$0$$inlined$sortedBy$2<>()), "&", null, null, new g0_2(26),
                    30);
            ArrayList headerLines = new ArrayList<>(canonicalHeaders.size());
            for (Map.Entry entry : (Set<Map.Entry>) canonicalHeaders.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                headerLines.add(key + ":" + value);
            }
            // The trailing "\n" makes the header block end with a newline of its own inside the
            // six-line join; lines A and B, in the order n_2.a0 leaves them, give "A\nB\n".
            String headersString = n_2.I(n_2.a0(headerLines), "\n", null, null, null, 62) + "\n";
            Iterable headerNames = (Iterable) canonicalHeaders.keySet();
            ArrayList lowercaseNames = new ArrayList<>(o_2.d(headerNames, 10));
            for (String name : (Iterable<String>) headerNames) {
                String lowercaseName = name.toLowerCase(Locale.ROOT);
                lowercaseNames.add(lowercaseName);
            }

            // Slots 0 and 1 are filled here and slots 2 and 3 once the scope and the canonical
            // hash exist; the array is joined only after all four are set.
            String[] stringToSignParts = new String[4];
            stringToSignParts[0] = HMAC_SHA_TYPE;
            stringToSignParts[1] = amzDate;
            // Canonical request lines, in order: method, path, query, header block, signed-header
            // names, payload hash.
            String[] canonicalRequestParts = new String[6];
            canonicalRequestParts[0] = method;
            canonicalRequestParts[1] = path;
            canonicalRequestParts[2] = canonicalQuery;
            canonicalRequestParts[3] = headersString;
            // The ';'-joined names go into both the canonical request and the Authorization
            // header, so the two list the same headers.
            String signedHeaders = canonicalRequestParts[4] = n_2.I(n_2.a0(lowercaseNames), ";", null, null, null, 62);
            canonicalRequestParts[5] = KotlinSha256Kt.sha256Kotlin(payloadBytes);

            String hashedCanonicalRequest = KotlinSha256Kt.sha256Kotlin(
                    j7_2.b(n_2.I(o_2.j(canonicalRequestParts), "\n", null, null, null, 62), a_2.a));

            // E.g. date stamp D, region us-east-1 and service s3 give
            // "D/us-east-1/s3/aws4_request"; the same scope is used in the string to sign and
            // after the session id in the header.
            String credentialScope = stringToSignParts[2] = dateStamp + "/" + region + "/" + serviceName
                    + "/aws4_request";
            stringToSignParts[3] = hashedCanonicalRequest;
            // The session key serves as the secret; dateStamp, region and service are the same
            // values that built credentialScope.
            String signature = hmacStringToSign(n_2.I(o_2.j(stringToSignParts), "\n", null, null, null, 62),
                    credentials.getSessionKey(), dateStamp, serviceName, region);

            // Produces "AWS4-HMAC-SHA256 Credential=<session id>/<scope>, SignedHeaders=<names>,
            // Signature=<lowercase digest>".
            qf_2.a(request, AUTH_HEADER,
                    HMAC_SHA_TYPE + " Credential=" + credentials.getSessionId() + "/" + credentialScope
                    + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
            // On success the same request object is returned, now with the new headers; any
            // Throwable, SignatureCreationFailed included, comes back inside an is.k_2, so callers
            // must check the result type.
            return request;
        } catch (Throwable e) {
            return new k_2(e);
        }
    }

    /**
     * Same header, path and signing steps as sign_bMdYcbs; only the canonical query differs, built
     * here from sigV4Encode.
     */
    @Override
    public Object signWithQueryParams_bMdYcbs(ACMACredentials credentials, String serviceName, String region,
            String requestBody, c request, boolean storeHeaderAsState, ms.c<? super l> continuation) {
        try {
            String amzDate = getIso8601Timestamp();
            // date part of the timestamp
            String dateStamp = amzDate.substring(0, 8);
            d0_2 originalUrl = request.a;

            // Set mandatory headers
            qf_2.a(request, HOST_HEADER, originalUrl.a);
            qf_2.a(request, AMZ_DATE_HEADER, amzDate);
            qf_2.a(request, SECURITY_TOKEN_HEADER, credentials.getSessionToken());
            byte[] payloadBytes = j7_2.b(requestBody, a_2.a);

            Iterable headerEntries = (Iterable) request.c.a();
            ArrayList headerPairs = new ArrayList<>();
            for (Map.Entry entry : (Iterable<Map.Entry>) headerEntries) {
                Iterable values = (Iterable) entry.getValue();
                ArrayList entryPairs = new ArrayList<>(o_2.d(values, 10));
                for (String innerValue : (Iterable<String>) values) {
                    Object key = entry.getKey();
                    entryPairs.add(new j_2(key, innerValue));
                }
                n_2.r(headerPairs, entryPairs);
            }
            ArrayList normalizedPairs = new ArrayList<>(o_2.d(headerPairs, 10));
            for (j_2 pair : (ArrayList<j_2>) headerPairs) {
                String key = ((String) pair.a).toLowerCase(Locale.ROOT);
                String value = q_2.q0((String) pair.b).toString();
                normalizedPairs.add(new j_2(key, value));
            }
            Map canonicalHeaders = x_2.k(n_2.b0(normalizedPairs,
                    new AwsSigV4Signer$signWithQueryParams_bMdYcbs$lambda$0$$inlined$sortedBy$1<>()));

            String method = request.b.a;

            String path = gt.x_2.t(r0_2.d(originalUrl), "/", false) ? r0_2.d(originalUrl) : "/" + r0_2.d(originalUrl);

            // Every query key and value is SigV4-encoded, then sorted by key and value
            Iterable queryEntries = (Iterable) originalUrl.j.a();
            ArrayList queryPairs = new ArrayList<>();
            for (Map.Entry entry : (Iterable<Map.Entry>) queryEntries) {
                Iterable values = (Iterable) entry.getValue();
                ArrayList encodedPairs = new ArrayList<>(o_2.d(values, 10));
                for (String innerValue : (Iterable<String>) values) {
                    // The key is re-encoded for each value, so each value gets its own pair; e.g.
                    // the value "x y" becomes "x%20y" because the space byte 0x20 is escaped.
                    String encodedKey = AwsSigV4SignerKt.sigV4Encode((String) entry.getKey());
                    String encodedValue = AwsSigV4SignerKt.sigV4Encode(innerValue);
                    encodedPairs.add(new j_2(encodedKey, encodedValue));
                }
                n_2.r(queryPairs, encodedPairs);
            }
            // Pairs are ordered through com.google.android.material.button.c(2, selectors) built
            // from g0_2(27) and g0_2(28), then joined with '&' after g0_2(29) formats each one.
            xs.l[] selectors = {new g0_2(27), new g0_2(28)};
            String canonicalQuery = n_2.I(n_2.b0(queryPairs, new com.google.android.material.button.c(2, selectors)),
                    "&", null, null, new g0_2(29), 30);
            ArrayList headerLines = new ArrayList<>(canonicalHeaders.size());
            for (Map.Entry entry : (Set<Map.Entry>) canonicalHeaders.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                headerLines.add(key + ":" + value);
            }
            String headersString = n_2.I(n_2.a0(headerLines), "\n", null, null, null, 62) + "\n";
            Iterable headerNames = (Iterable) canonicalHeaders.keySet();
            ArrayList lowercaseNames = new ArrayList<>(o_2.d(headerNames, 10));
            for (String name : (Iterable<String>) headerNames) {
                String lowercaseName = name.toLowerCase(Locale.ROOT);
                lowercaseNames.add(lowercaseName);
            }

            String[] stringToSignParts = new String[4];
            stringToSignParts[0] = HMAC_SHA_TYPE;
            stringToSignParts[1] = amzDate;
            String[] canonicalRequestParts = new String[6];
            canonicalRequestParts[0] = method;
            canonicalRequestParts[1] = path;
            canonicalRequestParts[2] = canonicalQuery;
            canonicalRequestParts[3] = headersString;
            String signedHeaders = canonicalRequestParts[4] = n_2.I(n_2.a0(lowercaseNames), ";", null, null, null, 62);
            canonicalRequestParts[5] = KotlinSha256Kt.sha256Kotlin(payloadBytes);

            String hashedCanonicalRequest = KotlinSha256Kt.sha256Kotlin(
                    j7_2.b(n_2.I(o_2.j(canonicalRequestParts), "\n", null, null, null, 62), a_2.a));

            String credentialScope = stringToSignParts[2] = dateStamp + "/" + region + "/" + serviceName
                    + "/aws4_request";
            stringToSignParts[3] = hashedCanonicalRequest;
            String signature = hmacStringToSign(n_2.I(o_2.j(stringToSignParts), "\n", null, null, null, 62),
                    credentials.getSessionKey(), dateStamp, serviceName, region);

            qf_2.a(request, AUTH_HEADER,
                    HMAC_SHA_TYPE + " Credential=" + credentials.getSessionId() + "/" + credentialScope
                    + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
            return request;
        } catch (Throwable e) {
            // Failures are returned, not thrown, just as in sign_bMdYcbs.
            return new k_2(e);
        }
    }
}
