package com.amazon.aws.console.mobile.multiplatform.lib.components.model;

/**
 * Contract for a value that also exposes display text and accessibility text.
 */
public interface Localized {
    String getAccessibilityText();

    String getDisplayText();

    String getValue();
}
