/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.navigation2;

public final class ServicesPlaceholder {}
