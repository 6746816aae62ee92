/*
 * Exposes a group name and a selected flag for an item.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public interface GroupSelectable {
    String getGroup();

    boolean isSelected();
}
