/*
 * Subclass of BigDecimal whose factory methods return a NegativeZeroDecimal when the input is a
 * negative zero, which BigDecimal cannot hold on its own. Any other input gives a plain
 * DecimalValue.
 */
package app.codec2;

import java.math.BigDecimal;
import java.math.BigInteger;

public class DecimalValue extends BigDecimal {
    public static final DecimalValue ZERO;

    static {
        ZERO = new DecimalValue(0);
        new NegativeZeroDecimal(0);
    }

    public static DecimalValue valueOf(double d) {
        // Double.compare tells -0.0 apart from 0.0, so only negative zero enters this branch. It
        // returns a zero of scale 1, which prints as "-0.0".
        if (Double.compare(d, -0.0d) == 0) {
            return new NegativeZeroDecimal(1);
        }
        return new DecimalValue(Double.toString(d));
    }

    /* A "-" prefixed zero keeps its sign. */
    public static DecimalValue parse(String str) {
        boolean startsWith = str.startsWith("-");
        DecimalValue decimalValue = new DecimalValue(str);
        // For example, "-0.00" gives signum 0 and scale 2, so the result is
        // NegativeZeroDecimal(2), while "-1.5" is returned unchanged.
        return (startsWith && decimalValue.signum() == 0) ? new NegativeZeroDecimal(decimalValue.scale()) : decimalValue;
    }

    public DecimalValue(String str) {
        super(str);
    }

    public DecimalValue(BigInteger bigInteger) {
        super(bigInteger);
    }

    public DecimalValue(long j) {
        super(j);
    }

    public DecimalValue(int i) {
        super(i);
    }

    public DecimalValue(BigInteger bigInteger, int i) {
        super(bigInteger, i);
    }
}
