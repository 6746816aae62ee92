/*
 * Holds one ManagedActivityResultLauncher in a single final field, set once by the constructor.
 */
package app.lorvolio;

import androidx.activity.compose.ManagedActivityResultLauncher;

public final class ConfigHolder {
    public final ManagedActivityResultLauncher config;

    public ConfigHolder(ManagedActivityResultLauncher config) {
        this.config = config;
    }
}
