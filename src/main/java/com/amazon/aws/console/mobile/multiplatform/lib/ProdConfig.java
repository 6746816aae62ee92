/*
 * Singleton Config for the PROD environment; both values are built once in the static initializer,
 * so every getter call returns the same objects.
 */
package com.amazon.aws.console.mobile.multiplatform.lib;

import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API;

public final class ProdConfig implements Config {
   public static final ProdConfig INSTANCE = new ProdConfig();
   private static final Environment environment;
   private static final API api;
   public static final int $stable = 8;

   private ProdConfig() {
   }

   @Override
   public Environment getEnvironment() {
      return environment;
   }

   @Override
   public API getApi() {
      return api;
   }

   static {
      environment = Environment.PROD;
      // Uses the same argument positions as GammaConfig, so only the three filled URLs differ
      // between the two environments.
      api = new API("https://us-east-1.console.aws.amazon.com", "", "", "", "", "", "https://us-east-1.console.aws.amazon.com/aperture/feedback/submit", "", "", "https://q.us-east-1.amazonaws.com", "", "", "", "");
   }
}
