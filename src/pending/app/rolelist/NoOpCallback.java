package app.rolelist;

import is.Unit;

import xs.Function1;

/**
 * Stateless single-argument callback that only checks its argument for null and does nothing else.
 */
public final class NoOpCallback implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke(Object obj) {
        ((i5.a_2) obj).getClass();
        return Unit.INSTANCE;
    }
}
