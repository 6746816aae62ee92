package app.a2ui

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Set of registered names, guarded by a mutex.
 */
object ComponentRegistry {
    private val registeredNames: MutableSet<String> = mutableSetOf()
    private val mutex = Mutex()

    /**
     * Adds a name to the registry.
     */
    suspend fun register(name: String) {
        // The lock serialises concurrent registrations, since the backing set is not thread-safe
        // on its own.
        mutex.withLock {
            // Duplicate names are ignored because the store is a set.
            registeredNames.add(name)
        }
    }
}
