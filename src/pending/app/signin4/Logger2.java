/*
 * Gathers static helpers that always throw an exception with a concatenated or formatted message,
 * plus one class that implements several callback interfaces and lets kind choose their behaviour.
 * a() forwards to one method of a target. b() parses serialized key data for one of five AEAD
 * formats (AES-EAX, AES-GCM, AES-GCM-SIV, ChaCha20-Poly1305, XChaCha20-Poly1305), checking the
 * type URL, decoding, version, key size where applicable and output prefix before it builds the
 * key. The other overrides do not read kind: c() builds a c0, d() reads a shared instance, f()
 * throws a fixed IonException and g() delegates to a registrar.
 */
package app.signin4;

import androidx.lifecycle.p1_2;

import com.amazon.ion.IonException;
import com.amazon.ion.impl._Private_ScalarConversions;
import com.google.android.material.navigation.q_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import fo.b0_2;
import fo.j0_2;
import fo.q1_2;
import fo.r_2;
import fo.t1_2;
import fo.x_2;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ConcurrentModificationException;

import kotlin.NoWhenBranchMatchedException;

import o3.ArgumentChecker;

import tn.n_2;
import tn.p_2;
import tn.t_2;

import v4.c0;
import v4.e0_2;

import w8.k_2;
import w8.l;
import w8.m_2;

import zn.o_2;

public final class Logger2 implements zn.b_2, e0_2, q_2, l, xh.a_2, lo.e_2, xh.j_2 {

    /**
     * Set once at construction and read only by a() and b(). In a(), kinds 10 to 13 each have
     * their own call and every other value goes to target.d(). In b(), kinds 1 to 4 each pick a
     * key format and any other value, 0 included, parses XChaCha20-Poly1305.
     */
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Both values are appended to the message with no separator, so
     * throwIllegalArgumentWithValues(3, "x", "bad: ") raises "bad: 3x".
     */
    public static void throwIllegalArgumentWithValues(Object obj0, Object obj1, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(obj0).append(obj1).toString());
    }

    public static void throwIllegalState(String msg) {
        throw new IllegalStateException(msg);
    }

    /**
     * The message is msg followed by the value's string form; a null value appends the text
     * "null".
     */
    public static void throwIllegalStateWithValue(String msg, Object obj) {
        String message = new StringBuilder(msg).append(obj).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Passing the cause on keeps the original failure's stack trace under the new
     * RuntimeException.
     */
    public static void throwRuntimeWithCause(String msg, Throwable cause) {
        throw new RuntimeException(msg, cause);
    }

    /**
     * If msg does not match args, String.format throws IllegalFormatException before the
     * IllegalArgumentException is ever built.
     */
    public static void throwIllegalArgumentFormatted(String msg, Object[] args) {
        String message = String.format(msg, args);
        throw new IllegalArgumentException(message);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException(0);
    }

    /**
     * Builds the message the same way as throwIllegalArgumentWithValues but raises IonException.
     */
    public static void throwIonException(Object obj, Object obj2, String msg) {
        throw new IonException(new StringBuilder(msg).append(obj).append(obj2).toString());
    }

    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Example: throwCantConvert("int", "decimal", "Can't convert ") raises "Can't convert int to
     * decimal".
     */
    public static void throwCantConvert(Object obj, Object obj2, String msg) {
        String message = new StringBuilder(msg).append(obj).append(" to ").append(obj2).toString();
        throw new _Private_ScalarConversions.CantConvertException(message);
    }

    /**
     * Calls exactly one method of target, chosen by kind; destination is passed on only for kinds
     * 10, 11 and 12.
     */
    @Override
    public void a(k_2 target, m_2 destination, boolean runtimeProvided) {
        switch (kind) {
            // default is listed first but still matches only kinds that have no case label, so
            // kind 3, for instance, calls target.d().
            default:
                target.d();
                break;
            case 10:
                target.c(destination);
                break;
            case 11:
                target.e(destination);
                break;
            case 12: {
                target.f(destination);
                break;
            }
            // Kind 13 calls target.a() with no destination and, being the last label, needs no
            // break.
            case 13:
                target.a();
        }
    }


    /**
     * Each branch checks, in this order, the type URL in keyData.a, decoding of the bytes in
     * keyData.d, a version of 0, the key size where the branch checks one, and the output prefix
     * ordinal in keyData.f. It then builds the result from the variant, the key bytes and
     * keyData.b cast to Integer.
     */
    @Override
    public sn.b_2 b(o_2 keyData) throws GeneralSecurityException {
        switch (kind) {
            case 1: {
                // A type URL for any other key type is rejected before any bytes are decoded.
                if (!((String) keyData.a).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    ArgumentChecker.throwWrongTypeUrl("Wrong type URL in call to AesEaxParameters.parseParameters");
                    return null;
                }

                try {
                    // A decoding failure raises InvalidProtocolBufferException, which the catch
                    // below reports as a parse failure. The GeneralSecurityExceptions thrown
                    // inside this try are not caught here and reach the caller.
                    r_2 rawKeyData = r_2.D((com.google.crypto.tink.shaded.protobuf.h_2) keyData.d,
                            com.google.crypto.tink.shaded.protobuf.o_2.a());

                    if (rawKeyData.B() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    int keySize = rawKeyData.z().size();

                    tn.g_2 vt;

                    // Only 16-, 24- and 32-byte keys pass. A 20-byte key takes the else branch and
                    // fails with InvalidAlgorithmParameterException, which is itself a
                    // GeneralSecurityException.
                    if (keySize == 16 || keySize == 24 || keySize == 32) {

                        int ivSize = rawKeyData.A().y();

                        // The IV size from the key data must be 12 or 16 bytes; 8 would fail with
                        // "Invalid IV size in bytes 8; acceptable values have 12 or 16 bytes".
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                        }

                        // Ordinal 0, and any ordinal outside 1 to 4, is rejected. Ordinals 2 and 4
                        // share one variant, so keys that differ only between those two prefix
                        // types give equal parameters.
                        switch (((q1_2) keyData.f).ordinal()) {
                            case 0:
                            default:
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + ((q1_2) keyData.f).b());
                            case 1:
                                vt = tn.g_2.c;
                                break;
                            case 2:
                            case 4:
                                vt = tn.g_2.d;
                                break;
                            case 3:
                                vt = tn.g_2.e;
                                break;
                        }

                        // The parameters take the key size, the IV size read above, a fixed 16 and
                        // the chosen variant.
                        tn.h_2 vh = new tn.h_2(keySize, ivSize, 16, vt);
                        il.b_2 vr = new il.b_2(26,

                                false);

                        // The builder fields are cleared and then set: b to the parameters, x to
                        // an mi.c built from the raw key bytes, and y to keyData.b. g() then
                        // produces the returned key.
                        vr.x = null;
                        vr.y = null;
                        vr.b = vh;

                        byte[] keyData2;

                        keyData2 = rawKeyData.z().m();

                        vr.x = new mi.c(29, ho.a_2.a(keyData2));
                        vr.y = (Integer) keyData.b;

                        return vr.g();

                    } else {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                    }

                } catch (InvalidProtocolBufferException exception) {
                    ArgumentChecker.throwParseFailure("Parsing AesEaxcKey failed");
                    return null;
                }

            }
            case 2: {
                // Same sequence as the EAX branch but with no IV check, and the parse failure
                // names AesGcmKey.
                if (((String) keyData.a).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {

                    try {

                        x_2 rawKeyData = x_2.B((com.google.crypto.tink.shaded.protobuf.h_2) keyData.d,
                                com.google.crypto.tink.shaded.protobuf.o_2.a());


                        if (rawKeyData.z() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }


                        tn.g_2 vt;

                        var keySize = rawKeyData.y().size();

                        if (keySize == 16 || keySize == 24 || keySize == 32) {

                            // The ordinal mapping matches the EAX branch, 2 and 4 again sharing a
                            // variant, but it uses the f, g and h constants.
                            switch (((q1_2) keyData.f).ordinal()) {
                                case 0:
                                default:
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + ((q1_2) keyData.f).b());
                                case 1:
                                    vt = tn.g_2.f;
                                    break;
                                case 2:
                                case 4:
                                    vt = tn.g_2.g;
                                    break;
                                case 3:
                                    vt = tn.g_2.h;
                                    break;
                            }


                            // Unlike EAX, the IV size here is fixed at 12 rather than read from
                            // the key data, followed by the same fixed 16 and the variant.
                            tn.k_2 vh = new tn.k_2(keySize, 12, 16, vt);

                            var keyData2 = rawKeyData.y().m();

                            il.b_2 vr = new il.b_2(27,
                                    false);

                            vr.x = null;
                            vr.y = null;
                            vr.b = vh;

                            vr.x = new mi.c(29, ho.a_2.a(keyData2));

                            vr.y = (Integer) keyData.b;

                            // A builder created with 26 finishes with g(), one with 27 with i()
                            // and one with 28 with j(); each branch pairs its own builder number
                            // with its own finishing call.
                            return vr.i();

                        } else {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                        }

                    } catch (InvalidProtocolBufferException exception) {
                        ArgumentChecker.throwParseFailure("Parsing AesGcmKey failed");
                        return null;
                    }
                } else {
                    ArgumentChecker.throwWrongTypeUrl("Wrong type URL in call to AesGcmParameters.parseParameters");
                    return null;
                }
            }
            case 3: {
                if (!((String) keyData.a).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    ArgumentChecker.throwWrongTypeUrl("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                    return null;
                }

                try {

                    var rawKeyData = b0_2.B((com.google.crypto.tink.shaded.protobuf.h_2) keyData.d,
                            com.google.crypto.tink.shaded.protobuf.o_2.a());

                    if (rawKeyData.z() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    tn.g_2 vt;

                    var keySize = rawKeyData.y().size();

                    // Only 16- and 32-byte keys pass here, so a 24-byte key accepted by EAX and
                    // GCM is rejected, with a message that lists just those two sizes.
                    if (keySize == 16 || keySize == 32) {

                        switch (((q1_2) keyData.f).ordinal()) {
                            case 0:
                            default:
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + ((q1_2) keyData.f).b());
                            case 1:
                                vt = tn.g_2.i;
                                break;
                            case 2:
                            case 4:
                                vt = tn.g_2.j;
                                break;
                            case 3:
                                vt = tn.g_2.k;
                        }

                        // These parameters take only the key size and the variant, with no IV size
                        // and no fixed 16.
                        n_2 vh = new n_2(keySize, vt);

                        var keyData2 = rawKeyData.y().m();

                        il.b_2 vr = new il.b_2(28,
                                false);

                        vr.x = null;
                        vr.y = null;
                        vr.b = vh;

                        vr.x = new mi.c(29, ho.a_2.a(keyData2));

                        vr.y = (Integer) keyData.b;

                        return vr.j();

                    } else {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize));
                    }

                } catch (InvalidProtocolBufferException exception) {
                    ArgumentChecker.throwParseFailure("Parsing AesGcmSivKey failed");
                    return null;
                }
            }
            case 4: {
                if (!((String) keyData.a).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    ArgumentChecker.throwWrongTypeUrl("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                    return null;
                }

                try {

                    // ChaCha20-Poly1305 has no size branch; after the version check it goes
                    // straight to the prefix mapping.
                    var rawKeyData = j0_2.B((com.google.crypto.tink.shaded.protobuf.h_2) keyData.d,
                            com.google.crypto.tink.shaded.protobuf.o_2.a());

                    if (rawKeyData.z() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    tn.g_2 vt;

                    // Ordinals 2 and 4 are separate labels but both select m, so they behave the
                    // same.
                    switch (((q1_2) keyData.f).ordinal()) {

                        case 0:
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + ((q1_2) keyData.f).b());
                        case 1:
                            vt = tn.g_2.l;
                            break;
                        case 2:
                            vt = tn.g_2.m;
                            break;
                        case 3:
                            vt = tn.g_2.n;
                            break;
                        case 4:
                            vt = tn.g_2.m;
                    }

                    var keyData2 = rawKeyData.y().m();

                    // No builder is used; p_2.b receives the variant, an mi.c built from the key
                    // bytes and keyData.b directly.
                    return p_2.b(vt, new mi.c(29, ho.a_2.a(keyData2)), (Integer) keyData.b);


                } catch (InvalidProtocolBufferException exception) {
                    ArgumentChecker.throwParseFailure("Parsing ChaCha20Poly1305Key failed");
                    return null;
                }

            }
            // Reached for every kind other than 1 to 4, including 0 and negative values.
            default: {
                if (!((String) keyData.a).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    ArgumentChecker.throwWrongTypeUrl("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                    return null;
                }

                try {

                    var rawKeyData = t1_2.B((com.google.crypto.tink.shaded.protobuf.h_2) keyData.d,
                            com.google.crypto.tink.shaded.protobuf.o_2.a());

                    if (rawKeyData.z() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    tn.g_2 vt;

                    // Same shape as the ChaCha20-Poly1305 mapping, with p shared by ordinals 2 and
                    // 4.
                    switch (((q1_2) keyData.f).ordinal()) {

                        case 0:
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + ((q1_2) keyData.f).b());
                        case 1:
                            vt = tn.g_2.o;
                            break;
                        case 2:
                            vt = tn.g_2.p;
                            break;
                        case 3:
                            vt = tn.g_2.q;
                            break;
                        case 4:
                            vt = tn.g_2.p;
                    }

                    var keyData2 = rawKeyData.y().m();

                    // As in the previous branch, t_2.b builds the result from the variant, the
                    // wrapped key bytes and keyData.b.
                    return t_2.b(vt, new mi.c(29, ho.a_2.a(keyData2)), (Integer) keyData.b);

                } catch (InvalidProtocolBufferException exception) {
                    ArgumentChecker.throwParseFailure("Parsing XChaCha20Poly1305Key failed");
                    return null;
                }

            }
        }
    }


    /**
     * Each call returns a new c0 built from the given schema and v4.o_2.a, whatever kind is.
     */
    @Override
    public c0 c(q4.g_2 schema) {
        return new c0(schema, v4.o_2.a);
    }


    @Override
    public void d() {
        // only reads the shared instance; the value is not used
        Logger2 handler = yh.f_2.r0;
    }

    /**
     * Every call throws, for any kind, so callers of f() never get a normal return.
     */
    @Override
    public void f() {
        throw new IonException("An oversized value was found even though no maximum size was configured. This is either due to data corruption or encountering a scalar larger than 2 GB. In the latter case, an IonBufferConfiguration can be configured to allow the reader to skip the oversized scalar.");
    }

    /**
     * The result comes entirely from FirebaseInstallationsRegistrar.a applied to the container.
     */
    @Override
    public Object g(p1_2 componentContainer) {
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }
}
