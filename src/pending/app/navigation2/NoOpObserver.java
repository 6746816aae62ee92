package app.navigation2;

import androidx.lifecycle.r0_2;

import is.z_2;

/**
 * Observer that takes unit values and discards them.
 */
public final class NoOpObserver implements r0_2 {
    @Override
    public final void a(Object obj) {
        z_2 unit = (z_2) obj;
    }
}
