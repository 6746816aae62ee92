package com.amazon.aws.console.mobile.multiplatform.lib;

public final class R {
   private R() {
   }

   public static final class xml {
      public static int acma_file_paths = 2132213760;

      private xml() {
      }
   }
}
