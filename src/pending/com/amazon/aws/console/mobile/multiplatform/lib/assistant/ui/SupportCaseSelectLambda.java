/*
 * A one-argument selection callback. It receives the value the user picked and forwards it,
 * together with the two stored callbacks and the form state, to the handler kind selects: service
 * category for 0, severity level for 1 and service for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory;

import functions.Function1;

public final class SupportCaseSelectLambda implements Function1 {
   public final int kind;
   public final Function1 onChange;
   public final Function1 onSelect;
   public final SupportCaseFormState formState;

   public SupportCaseSelectLambda(Function1 onChange, Function1 onSelect, SupportCaseFormState formState, int kind) {
      this.kind = kind;
      this.onChange = onChange;
      this.onSelect = onSelect;
      this.formState = formState;
   }

   @Override
   public final Object invoke(Object selected) {
      // The selected value must have the type that kind expects, or the cast throws
      // ClassCastException. A null selection is passed through uncast.
      switch (this.kind) {
         case 0:
            return SupportCaseComponentKt.onServiceCategorySelected(this.onChange, this.onSelect, this.formState, (SupportServiceCategory)selected);
         case 1:
            return SupportCaseComponentKt.onSeverityLevelSelected(this.onChange, this.onSelect, this.formState, (SeverityLevel)selected);
         default:
            return SupportCaseComponentKt.onServiceSelected(this.onChange, this.onSelect, this.formState, (SupportService)selected);
      }
   }
}
