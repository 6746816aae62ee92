/*
 * Two-valued deep link scope, regional or global, with a companion object and a lazily built
 * value; under PUBLICATION mode its initializer may run on several threads at once, and the first
 * result is kept.
 */
package deeplink.model;

import com.amazon.aws.console.mobile.deeplink.model.DeepLinkResolverResponse$Scope$Companion;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import mu.f_2;

import app.list.ArityFunction;

@f_2
public enum Scope2 {
    REGIONAL,
    GLOBAL;

    public static final DeepLinkResolverResponse$Scope$Companion Companion = new DeepLinkResolverResponse$Scope$Companion();
    public static final Object publicationValue$delegate;

    static {
        ArityFunction initializer = new ArityFunction(19);
        publicationValue$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    Scope2() {
    }
}
