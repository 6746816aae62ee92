/*
 * Abstract base with no members of its own, joining StoreListener and androidx.room.c.
 */
package app.store;

import o8.StoreListener;

public abstract class CachedEntityStore implements StoreListener,
        androidx.room.c {
}
