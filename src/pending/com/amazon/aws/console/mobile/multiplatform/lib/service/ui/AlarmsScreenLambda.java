/*
 * Holds two lists, a flag, a callback and a $changed value. When invoked with a composer and an
 * int, it passes all of them to one of two AlarmsScreenUIKt functions, picked by the fixed index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import java.util.List;

import r2.Composer;

import xs.Function1;
import xs.Function2;

public final class AlarmsScreenLambda implements Function2 {
   /**
    * Chosen at construction and never changed. A value of 0 routes to callAlarmsList; any other
    * value routes to callSuccessState.
    */
   public final int index;
   public final List primaryList;
   public final List secondaryList;
   public final boolean flag;
   public final Function1 callback;
   public final int changed;

   public AlarmsScreenLambda(List primaryList, List secondaryList, boolean flag, Function1 callback, int changed, int index) {
      this.index = index;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.flag = flag;
      this.callback = callback;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      // Only 0 is matched explicitly, so a negative or out-of-range index silently falls through
      // to the success-state call rather than failing.
      switch (this.index) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // forceArg must be an Integer. A null fails on unboxing and any other type fails the
            // cast.
            int force = (Integer) forceArg;
            return AlarmsScreenUIKt.callAlarmsList(this.primaryList, this.secondaryList, this.flag, this.callback, this.changed, composer, force);
         }
         default: {
            Composer composer = (Composer) composerArg;
            int force = (Integer) forceArg;
            return AlarmsScreenUIKt.callSuccessState(this.primaryList, this.secondaryList, this.flag, this.callback, this.changed, composer, force);
         }
      }
   }
}
