/*
 * Unpacks two packed longs into an IntRect, rounds a float rectangle to one, and creates or reuses
 * a 256-bit AES-GCM key in the Android Keystore. The key path builds a KeyGenParameterSpec,
 * re-checks the built spec, then generates under a shared lock and returns a KeyHandle; a failed
 * check reports and yields null.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.analytics2.CollectionFactory;
import checks.ArgumentChecker;
import crypto.KeyHandle;
import errors.ErrorReporter;
import geometry.ModifierHolder;
import keystore.StrongBoxHelper;
import locks.LockHolder;
import support.StringBuilderFactory;
import units.IntRect;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public abstract class AesKeyStoreUtil {
    /**
     * j holds left in its high 32 bits and top in its low 32; j2 holds width and height the same
     * way, and these are added to give right and bottom. For example, j=(10<<32)|20 and
     * j2=(30<<32)|40 give (10, 20, 40, 60).
     */
    public static final IntRect unpackRect(long j, long j2) {
        return new IntRect((int) (j >> 32), (int) (j & 4294967295L), ((int) (j2 >> 32)) + ((int) (j >> 32)), ((int) (j2 & 4294967295L)) + ((int) (j & 4294967295L)));
    }

    public static KeyHandle createAesGcmKey(Context context, String alias) throws IOException, GeneralSecurityException {
        Context appContext = context.getApplicationContext();
        // Only support level 0 from StringBuilderFactory leads to key creation; any other level
        // warns and returns null.
        if (StringBuilderFactory.supportLevel(1) == 0) {
            // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256);
            // StrongBox backing is requested only on API 28+ devices that declare the strongbox
            // keystore feature.
            if (Build.VERSION.SDK_INT >= 28 && appContext.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore")) {
                StrongBoxHelper.enable(builder);
            }
            KeyGenParameterSpec params = builder.build();
            if (params == null) {
                ErrorReporter.reportMessage("KeyGenParameterSpec was null after build() check");
                return null;
            }
            Object obj = LockHolder.LOCK;
            if (params.getKeySize() != 256) {
                ErrorReporter.reportIntWithSuffix(params.getKeySize(), " bits", "invalid key size, want 256 bits got ");
                return null;
            } else if (!Arrays.equals(params.getBlockModes(), new String[]{"GCM"})) {
                CollectionFactory.throwIllegalArgumentMessage("invalid block mode, want GCM got ", Arrays.toString(params.getBlockModes())); return null;
            } else if (params.getPurposes() != 3) {
                ErrorReporter.reportIntMessage(params.getPurposes(), "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ");
                return null;
            } else if (!Arrays.equals(params.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                CollectionFactory.throwIllegalArgumentMessage("invalid padding mode, want NoPadding got ", Arrays.toString(params.getEncryptionPaddings()));
                return null;
            } else if (!params.isUserAuthenticationRequired() || params.getUserAuthenticationValidityDurationSeconds() >= 1) {
                // Holding LockHolder.LOCK makes the alias check and key generation one step for
                // callers that share the lock, so two calls for one alias don't both generate.
                synchronized (LockHolder.LOCK) {
                    String ksAlias = params.getKeystoreAlias();
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    // load(null) is required before the AndroidKeyStore can be queried.
                    ks.load(null);
                    // A key that already exists under the alias is kept, not regenerated.
                    if (!ks.containsAlias(ksAlias)) {
                        try {
                            KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                            kg.init(params);
                            kg.generateKey();
                        } catch (ProviderException e) {
                            // Rewrapped so that provider failures surface as the declared
                            // GeneralSecurityException.
                            throw new GeneralSecurityException(e.getMessage(), e);
                        }
                    }
                }
                return new KeyHandle(params.getKeystoreAlias(), params);
            } else {
                ArgumentChecker.warn("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                return null;
            }
        } else {
            ArgumentChecker.warn("Unsupported scheme: ".concat("AES256_GCM"));
            return null;
        }
    }

    /**
     * Math.round on floats rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
     */
    public static final IntRect roundToRect(ModifierHolder modifierHolder) {
        return new IntRect(Math.round(modifierHolder.left), Math.round(modifierHolder.top), Math.round(modifierHolder.right), Math.round(modifierHolder.bottom));
    }
}
