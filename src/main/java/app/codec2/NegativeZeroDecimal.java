/*
 * Zero-valued DecimalValue that shows a negative sign through its double, float and string
 * conversions. Both abs overloads return a plain BigDecimal zero with the same scale, so the sign
 * is dropped there.
 */
package app.codec2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/* A zero value that keeps its negative sign. */
public final class NegativeZeroDecimal extends DecimalValue {
    public NegativeZeroDecimal(int i) {
        super(BigInteger.ZERO, i);
    }

    @Override
    public final BigDecimal abs() {
        return new BigDecimal(unscaledValue(), scale());
    }

    @Override
    public final double doubleValue() {
        double doubleValue = super.doubleValue();
        // A zero converts to 0.0, and 0.0 is not less than 0.0, so it is multiplied by -1 to give
        // -0.0.
        return Double.compare(0.0d, doubleValue) <= 0 ? -1.0d * doubleValue : doubleValue;
    }

    @Override
    public final float floatValue() {
        float floatValue = super.floatValue();
        return Float.compare(0.0f, floatValue) <= 0 ? -1.0f * floatValue : floatValue;
    }

    @Override
    public final String toEngineeringString() {
        return "-" + super.toEngineeringString();
    }

    @Override
    public final String toPlainString() {
        // This prefixes BigDecimal's own text, so a zero of scale 2 prints as "-0.00".
        return "-" + super.toPlainString();
    }

    @Override
    public final String toString() {
        return "-" + super.toString();
    }

    @Override
    public final BigDecimal abs(MathContext mathContext) {
        // Builds a fresh BigDecimal from the zero digits and scale, rounded by the given context,
        // with no sign carried over.
        return new BigDecimal(unscaledValue(), scale(), mathContext);
    }
}
