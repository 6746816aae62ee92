/*
 * Serializable enum of ways to open a URL, each with its string form. lazySerializer is produced
 * from SerializerFactory(12), whose case 12 builds an EnumSerializer over these constants.
 */
package actions;

import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType$Companion;

import is.LazyThreadSafetyMode;

import mu.Serializable;

import serializers.SerializerFactory;

@Serializable
public enum OpenUrlType {
    WEB_VIEW("webView"),
    INTERNAL_BROWSER("internalBrowser"),
    EXTERNAL_BROWSER("externalBrowser"),
    UNKNOWN("unknown");

    public static final OpenURLType$Companion Companion = new OpenURLType$Companion();
    public static final Object lazySerializer = is.a_2.c(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(12));
    public final String value;

    OpenUrlType(String str) {
        this.value = str;
    }
}
