package app.bindings;

/**
 * Has no fields or methods of its own; it only implements z8.a_2.
 */
public final class EmptyViewBinding implements z8.a_2 {
}
