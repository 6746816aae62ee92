package analytics;

/**
 * Key that a metric event is filed under: a category (Tap, View, Flow ...) or a source (Api,
 * DeepLink ...); its label names it in the recorded event, and its kind tells a view event from a
 * plain one.
 */
public class MetricCategory {
    public final String label;
    public final EventKind kind;

    public MetricCategory(String label) {
        this(label, EventKind.EVENT);
    }

    public MetricCategory(String label, EventKind kind) {
        this.label = label;
        this.kind = kind;
    }

    public String getKey() {
        return label;
    }
}
