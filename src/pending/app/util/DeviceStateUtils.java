package app.util;

import android.content.Context;
import android.os.UserManager;

import enums.EnumDescriptor;

public abstract class DeviceStateUtils {

    public static final EnumDescriptor createEnumDescriptor(Enum[] enumArray) {

        return new EnumDescriptor(enumArray);
    }


    public static boolean isUserUnlocked2(Context context) {

        // Returns whether the current user's storage is unlocked, queried through the UserManager
        // system service.
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
