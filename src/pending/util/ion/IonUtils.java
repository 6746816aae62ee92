/*
 * Static helpers that keep no state of their own. They cover character checks backed by
 * CharTables, a test of timestamp precision against a field mask, FIPS checks through FipsStatus,
 * small string builders, a five-value check, and two lookups from type codes 1 to 14 to type
 * names. The two lookups differ only for codes outside 1 to 14: typeName throws a
 * NullPointerException, while typeNameOrNull returns the string "null".
 */
package util.ion;

import app.signin4.Logger2;

import app.timestamps.CharTables;

import checks.ValueChecker;

import fips.FipsStatus;

import support.StringBuilderFactory;

public abstract class IonUtils
{
    /**
     * type selects the check. Type 2 defers to CharTables' two-byte test, type 1 accepts exactly
     * the values 48 and 49, and any other type needs both a byte-table hit and the extended test.
     */
    public static boolean isAllowedChar(final int type, final int i) {
        switch (type) {
            case 2: {
                return CharTables.isAllowedTwoByte(i);
            }
            case 1: {
                int[] codes = CharTables.codes;
                return i == 48 || i == 49;
            }
            default: {
                // Masking with 0xFF keeps the table index in the range 0..255. For example, i =
                // 0x141 reads entry 0x41, while the unmasked value still goes to
                // isAllowedExtended.
                return CharTables.allowedBytes[(i & 0xFF)] && CharTables.isAllowedExtended(i);
            }
        }
    }
    
    /**
     * Modes 1 and 2 keep the character as it is, and any other mode lower-cases it. For example,
     * ('A', 3) returns 'a'.
     */
    public static char lowerCaseIfNeeded(final char c, final int n) {
        char value;
        if (n == 1 || n == 2) {
            value = c;
        }
        else {
            value = Character.toLowerCase(c);
        }
        return value;
    }
    
    /**
     * precision sets a cumulative field mask: 1 gives 1, 2 gives 3, 3 gives 7, 4 gives 15, and 5
     * or 6 keep 31. Any other value throws a NullPointerException through throw null.
     */
    public static final boolean hasPrecision(final int precision) {
        // Bit mask of the fields a timestamp of this precision carries
        int fields = 31;
        switch (precision) {
            case 1: {
                fields = 1;
                break;
            }
            case 2: {
                fields = 3;
                break;
            }
            case 3: {
                fields = 7;
                break;
            }
            case 4: {
                fields = 15;
                break;
            }
            case 5:
            case 6: {
                break;
            }
            default: {
                throw null;
            }
        }
        // The bit tested depends on StringBuilderFactory.ordinal(5), not on precision. Ordinal 0
        // is always true, ordinals 1 to 3 test bits 2, 4 and 8, and ordinals 4 and 5 test bit 16.
        // For example, precision 3 gives mask 7, so testing bit 4 yields true and testing bit 8
        // yields false.
        switch (StringBuilderFactory.ordinal(5)) {
            case 0: {
                return true;
            }
            case 1: {
                return (fields & 2) != 0;
            }
            case 2: {
                return (fields & 4) != 0;
            }
            case 3: {
                return (fields & 8) != 0;
            }
            case 4:
            case 5: {
                return (fields & 0x10) != 0;
            }
            // Any other ordinal logs the message and returns false.
            default: {
                String name;
                switch (5) {
                    case 1: {
                        name = "YEAR";
                        break;
                    }
                    case 2: {
                        name = "MONTH";
                        break;
                    }
                    case 3: {
                        name = "DAY";
                        break;
                    }
                    case 4: {
                        name = "MINUTE";
                        break;
                    }
                    case 5: {
                        name = "SECOND";
                        break;
                    }
                    case 6: {
                        name = "FRACTION";
                        break;
                    }
                    default: {
                        name = "null";
                        break;
                    }
                }
                Logger2.log("unrecognized precision".concat(name));
                return false;
            }
        }
    }
    
    public static final boolean isNotFipsMode(int nextIndex) {
        return !FipsStatus.isFips();
    }
    
    /**
     * Outside FIPS mode this returns true without any check. In FIPS mode it asks Conscrypt,
     * through reflection, whether it is a BoringSSL FIPS build, so this class still loads when
     * Conscrypt is absent. Any failure to find or call the method is logged and counts as false.
     */
    public static final boolean isFipsCompliant(int nextIndex) {
        if (FipsStatus.isFips()) {
            Boolean b;
            try {
                b = (Boolean)Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", (Class<?>[])new Class[0]).invoke(null, new Object[0]);
            }
            catch (Exception ex) {
                FipsStatus.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                b = Boolean.FALSE;
            }
            if (!b) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns str followed by the number. For example, (42, "id=") gives "id=42".
     */
    public static String appendLong(final long lng, final String str) {
        return new StringBuilder(str).append(lng).toString();
    }

    /**
     * The parts are joined as str, i, str2, i2, which is not the parameter order. For example,
     * ("a", 1, 2, "-") gives "a1-2".
     */
    public static String concatWithInts(final String str, final int i, final int i2, final String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatFour(final String str, final String str2, final String str3, final String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
     * contents.
     */
    public static String appendIntAndChar(final StringBuilder sb, final int i, final char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Passes the five values to ValueChecker.accept in the order x, y, z, w, v.
     */
    public static void consumeAll(final int x, final int y, final int z, final int w, final int v) {
        ValueChecker.accept(x);
        ValueChecker.accept(y);
        ValueChecker.accept(z);
        ValueChecker.accept(w);
        ValueChecker.accept(v);
    }

    /**
     * Appends in the order s, s2, b, s3. A null b is written as the text "null".
     */
    public static void appendFields(final StringBuilder sb, final String s, final String s2, final Boolean b, final String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(b);
        sb.append(s3);
    }
    
    public static String typeName(final int n) {
        switch (n) {
            case 1: {
                return "NULL";
            }
            case 2: {
                return "BOOL";
            }
            case 3: {
                return "INT";
            }
            case 4: {
                return "FLOAT";
            }
            case 5: {
                return "DECIMAL";
            }
            case 6: {
                return "TIMESTAMP";
            }
            case 7: {
                return "SYMBOL";
            }
            case 8: {
                return "STRING";
            }
            case 9: {
                return "CLOB";
            }
            case 10: {
                return "BLOB";
            }
            case 11: {
                return "LIST";
            }
            case 12: {
                return "SEXP";
            }
            case 13: {
                return "STRUCT";
            }
            case 14: {
                return "DATAGRAM";
            }
            default: {
                throw null;
            }
        }
    }
    
    public static String typeNameOrNull(final int n) {
        switch (n) {
            case 1: {
                return "NULL";
            }
            case 2: {
                return "BOOL";
            }
            case 3: {
                return "INT";
            }
            case 4: {
                return "FLOAT";
            }
            case 5: {
                return "DECIMAL";
            }
            case 6: {
                return "TIMESTAMP";
            }
            case 7: {
                return "SYMBOL";
            }
            case 8: {
                return "STRING";
            }
            case 9: {
                return "CLOB";
            }
            case 10: {
                return "BLOB";
            }
            case 11: {
                return "LIST";
            }
            case 12: {
                return "SEXP";
            }
            case 13: {
                return "STRUCT";
            }
            case 14: {
                return "DATAGRAM";
            }
            default: {
                return "null";
            }
        }
    }
}
