/*
 * Empty final class with no fields or methods, so its instances carry no state.
 */
package app.coroutines2;

public final class EmptyPlaceholder {
}
