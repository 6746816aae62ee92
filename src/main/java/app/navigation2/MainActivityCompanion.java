/*
 * Empty final class; MainActivity exposes an instance of it as Companion.
 */
package app.navigation2;

public final class MainActivityCompanion {}
