/*
 * Lets a model be told whether its content is truncated, returning the model for chaining.
 */
package app.epoxy;

public interface TruncatableModel {
    TruncatableModel truncated(boolean truncated);
}
