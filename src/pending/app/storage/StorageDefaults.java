/*
 * Gives every implementer one shared constant, defaults, bound to ActionDispatchKt.INSTANCE.
 */
package app.storage;

public interface StorageDefaults {
    ActionDispatchKt defaults = ActionDispatchKt.INSTANCE;
}
