package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums;

import app.util.DeviceStateUtils;

import kotlin.enums.EnumEntries;

/**
 * Kinds of links attached to a response; every constant name is part of the set callers can switch
 * on.
 */
public enum ObnoDorUrlType {
    SOURCE,
    IAM_PERMISSION,
    INLINE,
    AMAZON_Q_DOCUMENTATION,
    AWS_RESPONSIBLE_AI_POLICY,
    WIDGET_RESOURCE,
    WIDGET_FOOTER,
    LEARN_MORE;

    private static final EnumEntries entries = DeviceStateUtils.createEnumDescriptor(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
