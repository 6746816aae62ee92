/*
 * Gives callers the RecentFilterManager by asking the root scope of the global Koin container for
 * it. shared() reaches the container through getKoin(), so Koin must already be started before the
 * first call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository;

import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

public final class RecentFilterManagerProvider implements KoinComponent {
   public static final int $stable = 0;
   public static final RecentFilterManagerProvider INSTANCE = new RecentFilterManagerProvider();

   private RecentFilterManagerProvider() {
   }

   public final RecentFilterManager shared() {
      // Resolves the manager from the root scope of the Koin container.
      return getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(RecentFilterManager.class), null, null);
   }

   /**
    * Overrides the KoinComponent default so lookups always go to the global context.
    */
   @Override
   public org.koin.core.Koin getKoin() {
      return GlobalContext.INSTANCE.get();
   }
}
