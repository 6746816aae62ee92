/*
 * Subclasses FileProvider without adding any behavior, which gives the app a provider class of its
 * own.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import androidx.core.content.FileProvider;

public final class AcmaFileProvider extends FileProvider {
    public static final int $stable = 8;
}
