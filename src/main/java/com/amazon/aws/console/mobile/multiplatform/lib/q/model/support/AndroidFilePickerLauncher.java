/*
 * Declares a launcher that is started with a readAndEncode Function1 and also exposes one through
 * getReadAndEncode.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.support;

import kotlin.jvm.functions.Function1;

public interface AndroidFilePickerLauncher {
    Function1 getReadAndEncode();

    void launch(Function1 readAndEncode);
}
