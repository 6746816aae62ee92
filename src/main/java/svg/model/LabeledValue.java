/*
 * Immutable triple of a label, an integer value and its unit string.
 */
package svg.model;

public final class LabeledValue {
    public final String label;
    public final int value;
    public final String unit;

    public LabeledValue(String label, int value, String unit) {
        this.label = label;
        this.value = value;
        this.unit = unit;
    }
}
