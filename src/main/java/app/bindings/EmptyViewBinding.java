package app.bindings;

/**
 * Has no fields or methods of its own.
 */
public final class EmptyViewBinding {
}
