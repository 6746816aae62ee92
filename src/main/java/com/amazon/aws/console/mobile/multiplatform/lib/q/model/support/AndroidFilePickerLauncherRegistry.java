/*
 * Holds at most one launcher in a static field shared by the whole process. register and
 * setLauncher both replace the current one, unregister sets it to null, and getLauncher returns
 * whatever is current, possibly null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

public final class AndroidFilePickerLauncherRegistry {
    public static final AndroidFilePickerLauncherRegistry INSTANCE = new AndroidFilePickerLauncherRegistry();
    public static final int $stable = 8;
    private static AndroidFilePickerLauncher launcher;

    private AndroidFilePickerLauncherRegistry() {
    }

    public final AndroidFilePickerLauncher getLauncher() {
        return launcher;
    }

    public final void setLauncher(AndroidFilePickerLauncher androidFilePickerLauncher) {
        launcher = androidFilePickerLauncher;
    }

    public final void unregister() {
        launcher = null;
    }

    public final void register(AndroidFilePickerLauncher filePickerLauncher) {
        launcher = filePickerLauncher;
    }
}
