/*
 * Exposes an item's group, selected flag and MultiSelectValue together.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public interface MultiSelectableItem {
    String getGroup();

    MultiSelectValue getMultiSelectValue();

    boolean isSelected();
}
