/*
 * Returns true only when the environment variable s3_layout_testing equals "1".
 */
package com.amazon.aws.console.mobile.multiplatform.lib

import android.system.Os

fun isUsingS3Layout(): Boolean = Os.getenv("s3_layout_testing") == "1"
