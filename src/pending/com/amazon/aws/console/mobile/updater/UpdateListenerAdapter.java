/*
 * Implements UpdateListener around an AppUpdateActivity kept in a final field.
 */
package com.amazon.aws.console.mobile.updater;

import install.UpdateListener;

public final class UpdateListenerAdapter implements UpdateListener {
    public final AppUpdateActivity activity;

    public UpdateListenerAdapter(AppUpdateActivity activity) {
        this.activity = activity;
    }
}
