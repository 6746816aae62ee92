/*
 * Carries two objects and three ints to one of three static targets, adding the composer and
 * changed values that invoke receives. Selector 0 reaches CloudWatchLogEventsKt, 1 reaches
 * CloudWatchSummaryWidgetKt and any other value reaches TabBarUIKt; the stored objects are cast to
 * what each target takes only when invoke runs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.summary.ui.CloudWatchSummaryWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TabBarUIKt;
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared restart lambda for several composables; the selector picks which one is recomposed.
public final class LogEventsLambda2 implements Function2 {
   public final int selector;
   public final int $$dirty;
   public final int $$dirty1;
   public final Object first;
   public final Object second;
   public final int $$default;

   /**
    * Always builds selector 1, whose case casts first and second back to Function0, so these typed
    * parameters match that branch; the ints come first here, in a different order from the general
    * constructor.
    */
   public LogEventsLambda2(int dirty, int dirty1, Function0 first, Function0 second, int defaults) {
      this.selector = 1;
      this.$$dirty = dirty;
      this.$$dirty1 = dirty1;
      this.first = first;
      this.second = second;
      this.$$default = defaults;
   }

   public LogEventsLambda2(Object first, Object second, int dirty, int dirty1, int defaults, int selector) {
      this.selector = selector;
      this.first = first;
      this.second = second;
      this.$$dirty = dirty;
      this.$$dirty1 = dirty1;
      this.$$default = defaults;
   }

   /**
    * A wrong type stored in first or second shows up here as a ClassCastException, not at
    * construction.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.selector) {
         case 0:
            return CloudWatchLogEventsKt.logEventsMessageContent$lambda$9((String) this.first, (Modifier) this.second, this.$$dirty, this.$$dirty1, this.$$default, (Composer) composer, (Integer) changed);
         case 1:
            return CloudWatchSummaryWidgetKt.alarmSummarySection$lambda$2(this.$$dirty,
                                                                          this.$$dirty1,
                                                                          (Function0) this.first,
                                                                          (Function0) this.second,
                                                                          this.$$default,
                                                                          (Composer) composer,
                                                                          (Integer) changed);
         default:
            return TabBarUIKt.renderTabBarWithArgs$lambda$3((TabBarComponent) this.first, (xd.a_2) this.second, this.$$dirty, this.$$dirty1, this.$$default, (Composer) composer, (Integer) changed);
      }
   }
}
