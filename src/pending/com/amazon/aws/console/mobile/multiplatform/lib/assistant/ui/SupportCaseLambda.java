/*
 * Captures every input of a support-case form, including its title, issue type, level, option
 * lists, form state, callbacks, mode, status and three trailing ints. When called with a Composer
 * and a changed integer, it forwards all of them unchanged to one of two form composables. Kind 0
 * renders the form for a case that has already been created and needs status to be the Created
 * subtype. Any other kind renders the ordinary form with status as given.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.CreatingCaseStatus;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportFormMode;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportIssueType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevel;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;
import java.util.Map;

import runtime.Composer;

import ui.Modifier;

public final class SupportCaseLambda implements Function2 {
   public final int kind;
   public final String title;
   public final SupportIssueType issueType;
   public final SupportLevel level;
   public final List categories;
   public final List services;
   /**
    * SupportCaseSelectLambda and SupportFormLambda also receive a SupportCaseFormState and pass it
    * to their change handlers.
    */
   public final SupportCaseFormState formState;
   public final Function1 onChange;
   public final Modifier context;
   public final SupportFormMode mode;
   public final Map options;
   public final Function0 onSubmit;
   public final Function0 onCancel;
   public final Function0 onReset;
   public final Function1 onSelect;
   public final Function0 onValidate;
   public final Function1 onLevel;
   public final Function1 onCategory;
   public final Function1 onService;
   public final boolean enabled;
   /**
    * Stored as the base CreatingCaseStatus and narrowed to Created only on the kind 0 path.
    */
   public final CreatingCaseStatus status;
   /**
    * These three ints are passed right after status, in the same order. Because they share a type,
    * swapping two of them at the call site compiles but passes the wrong values.
    */
   public final int widthDp;
   public final int heightDp;
   public final int padding;

   /**
    * The parameters follow the field order and the argument order of both form calls, with kind
    * last. Most are plain references, so two Function0 or Function1 arguments given in the wrong
    * order compile without error.
    */
   public SupportCaseLambda(
      String title,
      SupportIssueType issueType,
      SupportLevel level,
      List categories,
      List services,
      SupportCaseFormState formState,
      Function1 onChange,
      Modifier context,
      SupportFormMode mode,
      Map options,
      Function0 onSubmit,
      Function0 onCancel,
      Function0 onReset,
      Function1 onSelect,
      Function0 onValidate,
      Function1 onLevel,
      Function1 onCategory,
      Function1 onService,
      boolean enabled,
      CreatingCaseStatus status,
      int widthDp,
      int heightDp,
      int padding,
      int kind
   ) {
      this.kind = kind;
      this.title = title;
      this.issueType = issueType;
      this.level = level;
      this.categories = categories;
      this.services = services;
      this.formState = formState;
      this.onChange = onChange;
      this.context = context;
      this.mode = mode;
      this.options = options;
      this.onSubmit = onSubmit;
      this.onCancel = onCancel;
      this.onReset = onReset;
      this.onSelect = onSelect;
      this.onValidate = onValidate;
      this.onLevel = onLevel;
      this.onCategory = onCategory;
      this.onService = onService;
      this.enabled = enabled;
      this.status = status;
      this.widthDp = widthDp;
      this.heightDp = heightDp;
      this.padding = padding;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // For kind 0, a status that is not CreatingCaseStatus.Created throws ClassCastException in
      // this branch. A null status passes the cast.
      switch (this.kind) {
         case 0:
            return SupportCaseComponentKt.createdSupportCaseForm(
               this.title,
               this.issueType,
               this.level,
               this.categories,
               this.services,
               this.formState,
               this.onChange,
               this.context,
               this.mode,
               this.options,
               this.onSubmit,
               this.onCancel,
               this.onReset,
               this.onSelect,
               this.onValidate,
               this.onLevel,
               this.onCategory,
               this.onService,
               this.enabled,
               (CreatingCaseStatus.Created)this.status,
               this.widthDp,
               this.heightDp,
               this.padding,
               (Composer)composer,
               (Integer)changed
            );
         // Every kind other than 0 comes here, and status keeps its base type.
         default:
            return SupportCaseComponentKt.supportCaseForm(
               this.title,
               this.issueType,
               this.level,
               this.categories,
               this.services,
               this.formState,
               this.onChange,
               this.context,
               this.mode,
               this.options,
               this.onSubmit,
               this.onCancel,
               this.onReset,
               this.onSelect,
               this.onValidate,
               this.onLevel,
               this.onCategory,
               this.onService,
               this.enabled,
               this.status,
               this.widthDp,
               this.heightDp,
               this.padding,
               (Composer)composer,
               (Integer)changed
            );
      }
   }
}
