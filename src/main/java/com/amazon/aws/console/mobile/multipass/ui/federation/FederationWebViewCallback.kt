package com.amazon.aws.console.mobile.multipass.ui.federation

/** The federation web view's host: told of a page that failed to load, keeps the web view's request code. */
interface FederationWebViewCallback {
    fun onNoNetwork(errorCode: Int)

    fun setWebViewRequestCode(requestCode: Int)

    fun getWebViewRequestCode(): Int
}
