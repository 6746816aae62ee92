package app.rating;

/**
 * Has no fields of its own.
 */
public final class DefaultParams extends ErrorState {
}
