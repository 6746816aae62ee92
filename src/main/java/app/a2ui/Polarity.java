/*
 * Two-valued feedback direction; PolarityActionHandler stores it in a FeedbackState and passes it
 * into feedback events.
 */
package app.a2ui;

public enum Polarity {
    POSITIVE, NEGATIVE
}
