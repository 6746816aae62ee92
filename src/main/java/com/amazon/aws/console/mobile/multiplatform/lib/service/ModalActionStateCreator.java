package com.amazon.aws.console.mobile.multiplatform.lib.service;

import kotlin.jvm.functions.Function2;

/**
 * Expects an Integer and a String; other argument types fail the casts with ClassCastException.
 */
public final class ModalActionStateCreator implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        String str = (String) obj2;
        return kotlin.Unit.INSTANCE;
    }
}
