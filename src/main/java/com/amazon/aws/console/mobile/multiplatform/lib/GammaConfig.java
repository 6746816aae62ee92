package com.amazon.aws.console.mobile.multiplatform.lib;

import com.amazon.aws.console.mobile.multiplatform.lib.network.model.API;

/**
 * Config for the staging stack; all fields are fixed once at class load.
 */
public final class GammaConfig implements Config {
   public static final GammaConfig INSTANCE = new GammaConfig();
   private static final Environment environment;
   private static final API api;
   public static final int $stable = 8;

   private GammaConfig() {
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
      environment = Environment.GAMMA;
      // The empty strings are the fields' defaults; the three URLs set the console, feedback and
      // assistant endpoints.
      api = new API("https://console-staging.example", "", "", "", "", "", "https://console-staging.example/aperture/feedback/submit", "", "", "https://assistant-staging.example", "", "", "", "");
   }
}
