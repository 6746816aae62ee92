package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository;

import app.util.nc;

import ow.Koin;

import pw.KoinComponent;

public final class RecentResourceManagerProvider implements KoinComponent {
    public static final RecentResourceManagerProvider INSTANCE = new RecentResourceManagerProvider();
    public static final int $stable = 0;

    private RecentResourceManagerProvider() {
    }

    @Override
    public Koin getKoin() {
        return nc.a();
    }

    public final RecentResourceManager shared() {
        // Looks up the manager in Koin's root scope with no qualifier or parameters, so each
        // caller shares Koin's binding.
        return (RecentResourceManager) m.a_2.e(RecentResourceManager.class, getKoin().c_3.d, null, null);
    }
}
