/*
 * Observer that only casts each value to Unit and then ignores it; a non-Unit value throws
 * ClassCastException.
 */
package app.navigation2;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class NoOpObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
    }
}
