package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository;

import app.util.nc;

import pw.a_2;

/**
 * Koin-backed access point for the shared RecentFilterManager.
 */
public final class RecentFilterManagerProvider implements a_2 {
   public static final int $stable = 0;
   public static final RecentFilterManagerProvider INSTANCE = new RecentFilterManagerProvider();

   private RecentFilterManagerProvider() {
   }

   /**
    * The root scope decides the lifetime, so repeated calls return what that scope holds for this
    * class.
    */
   public final RecentFilterManager shared() {
      // Resolves the manager from the root scope of the Koin container.
      return (RecentFilterManager) m.a_2.e(RecentFilterManager.class, getKoin().c_3.d, null, null);
   }

   @Override
   public ow.a_2 getKoin() {
      return nc.a();
   }
}
