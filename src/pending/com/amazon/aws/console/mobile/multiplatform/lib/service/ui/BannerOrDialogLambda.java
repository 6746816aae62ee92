/*
 * Dispatches a two-argument call to one of three screen helpers by a fixed selector. The single
 * captured object is cast to whatever type that helper expects, so the caller must pair each
 * selector with a matching object.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import functions.Function2;

import runtime.Composer;
import runtime.State;

import uitext.Schema;

public final class BannerOrDialogLambda implements Function2 {

    public final int typeSelector;
    public final Object message;

    public BannerOrDialogLambda(int typeSelector, Object message) {
        this.typeSelector = typeSelector;
        this.message = message;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Selector 0 needs BannerColors and selector 1 needs a Schema. Any other value reads the
        // two arguments as an Integer and a String instead of a Composer and an int, so what the
        // arguments mean depends on the selector.
        switch (typeSelector) {
            case 0:
                return MessageBannerKt.closeIconContent((BannerColors) message, (Composer) first, (Integer) second);
            case 1:
                return AlertDialogKt.confirmationMessage((Schema) message, (Composer) first, (Integer) second);
            default:
                return ServiceScreenUIKt.onItemSelected((State) message, (Integer) first, (String) second);
        }
    }
}
