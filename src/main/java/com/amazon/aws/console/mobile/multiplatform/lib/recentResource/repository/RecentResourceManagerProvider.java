/*
 * Gives code outside dependency injection access to the RecentResourceManager registered in Koin.
 * getKoin reads the global Koin context, and shared resolves the manager from the root scope with
 * no qualifier and no parameters. Koin has to be started before shared is called, because reading
 * the global context fails otherwise.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class RecentResourceManagerProvider implements KoinComponent {
    public static final RecentResourceManagerProvider INSTANCE = new RecentResourceManagerProvider();
    public static final int $stable = 0;

    private RecentResourceManagerProvider() {
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final RecentResourceManager shared() {
        return getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(RecentResourceManager.class), null, null);
    }
}
