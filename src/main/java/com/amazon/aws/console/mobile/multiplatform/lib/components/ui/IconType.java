/*
 * Declares a package-private enum with exactly two constants, POSITIVE and NEGATIVE.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

enum IconType {
    POSITIVE,
    NEGATIVE
}
