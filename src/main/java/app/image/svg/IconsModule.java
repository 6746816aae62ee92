/*
 * Declares an empty final class with no members or behavior.
 */
package app.image.svg;

public final class IconsModule {
}
