/*
 * Chooses a storage backend once, at construction, from the running SDK level: Api34StorageBackend
 * on API 34 and up, LegacyStorageBackend below. The choice is kept in storage, and StorageDefaults
 * supplies the defaults constant.
 */
package app.storage;

import android.os.Build;

import app.collections.CollectionHelpers;
import app.storagebackend.Api34StorageBackend;
import app.storagebackend.LegacyStorageBackend;
import app.storagebackend.StorageBackend;

public final class DeviceStorage implements StorageDefaults {
    public final StorageBackend storage;

    public DeviceStorage() {
        StorageBackend selected;
        if (Build.VERSION.SDK_INT >= 34) {
            selected = Api34StorageBackend.INSTANCE;
        } else {
            selected = LegacyStorageBackend.INSTANCE;
        }

        this.storage = selected;
        CollectionHelpers.toList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
