/*
 * One object serves as both the success and the failure listener of an update-info request,
 * forwarding each outcome to the matching static method on AppUpdateActivity; a success result is
 * cast to UpdateInfo.
 */
package com.amazon.aws.console.mobile.updater;

import appupdate.UpdateInfo;

import tasks.FailureListener;
import tasks.SuccessListener;

public final class UpdateCallback implements SuccessListener, FailureListener {
    public final AppUpdateActivity activity;

    public UpdateCallback(AppUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        AppUpdateActivity.onUpdateCheckFailed(this.activity, exception);
    }

    @Override
    public void onSuccess(Object obj) {
        AppUpdateActivity.onAppUpdateInfoReady(this.activity, (UpdateInfo) obj);
    }
}
