/*
 * Two small helpers: one wraps an enum array as Kotlin EnumEntries, and one asks the system
 * UserManager whether the current user is unlocked.
 */
package app.util;

import android.content.Context;
import android.os.UserManager;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class DeviceStateUtils {

    public static final EnumEntries createEnumDescriptor(Enum[] enumArray) {

        return EnumEntriesKt.enumEntries(enumArray);
    }


    public static boolean isUserUnlocked(Context context) {

        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
