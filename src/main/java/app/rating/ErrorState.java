package app.rating;

/**
 * A page error state; ErrorPageMapper turns each known kind into the error page it shows.
 */
public abstract class ErrorState {
}
