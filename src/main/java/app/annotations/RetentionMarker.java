/*
 * Declares an annotation type with no members; without a @Retention meta-annotation, Java keeps it
 * in class files but not at runtime.
 */
package app.annotations;

public @interface RetentionMarker {
}
