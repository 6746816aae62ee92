/*
 * A KoinComponent whose getKoin returns whatever KoinProvider.get supplies on each call, without
 * keeping an instance of its own.
 */
package app.di2;

import core.Koin;

import component.KoinComponent;

import platform.KoinProvider;

public final class KoinHolder implements KoinComponent {

    public static final Companion Companion = new Companion();

    @Override
    public final Koin getKoin() {
        return KoinProvider.get();
    }
}
