/*
 * Declares an empty final class with no fields or methods.
 */
package app.continuation2;

public final class ContinuationHelpers {}
