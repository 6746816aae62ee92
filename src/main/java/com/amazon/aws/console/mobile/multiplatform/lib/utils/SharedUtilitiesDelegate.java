package com.amazon.aws.console.mobile.multiplatform.lib.utils;

public interface SharedUtilitiesDelegate {
    /**
     * Opens the URL in an in-app browser.
     */
    void openInAppBrowser(String url);
}
