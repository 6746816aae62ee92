package app.time;

/**
 * Interface for enums that provide a localized label resource ID.
 */
public interface LabelProvider {
    int getLabelResId();
}
