package app.closures;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shared helpers that the code calls in place of repeated inline steps: the field-by-field hash
 * steps of hashCode() bodies, the errors thrown by handlers that take no value, and a few short
 * forms.
 */
public final class HashUtils {

    private HashUtils() {
    }

    // Hash steps: (hash so far + hash of the field) * multiplier.

    public static int combine(int hash, Object field, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    public static int combine(int hash, float field, int multiplier) {
        return (hash + Float.hashCode(field)) * multiplier;
    }

    public static int combine(int hash, int multiplier, boolean field) {
        return (hash + Boolean.hashCode(field)) * multiplier;
    }

    public static int combineHash(int hash, Object field, int multiplier) {
        return combine(hash, field, multiplier);
    }

    public static int hashCombine(int hash, int multiplier, long field) {
        return (hash + Long.hashCode(field)) * multiplier;
    }

    // Errors of handlers that accept no value.

    private static String describe(Object value) {
        return value == null ? "null" : value.getClass().getName();
    }

    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Unsupported value: " + describe(value));
    }

    public static UnsupportedOperationException notEncodable(Object value) {
        return new UnsupportedOperationException("Value cannot be encoded: " + describe(value));
    }

    public static IllegalStateException createError(Object value) {
        return new IllegalStateException("Unexpected value: " + describe(value));
    }

    public static IllegalStateException createException(Object value) {
        return createError(value);
    }

    public static IllegalStateException errorFor(Object value) {
        return createError(value);
    }

    public static IllegalStateException toError(Object value) {
        return createError(value);
    }

    public static IllegalStateException throwException(Object value) {
        return createError(value);
    }

    // Short forms.

    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }
}
