/*
 * Holds the arguments for one of three widgets: a chat prompt input, a support-case dropdown or a
 * recent-resource item. When called with a Composer and a changed integer, it forwards them to
 * that widget's composable. Each constructor fixes kind to 0, 1 or 2, and the shared Object and
 * Function fields are reused with a different type per kind. invoke casts those fields back to the
 * types the chosen composable needs, so each field must be set only through the constructor for
 * that kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.RecentResourcesWidgetKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import java.util.List;

import kotlin.Function;

import runtime.Composer;
import runtime.MutableState;

import ui.Modifier;

public final class ResourceWidgetLambda implements Function2 {
   public final int kind;
   /**
    * Holds a Function1 for kinds 0 and 1, and the RecentResource for kind 2.
    */
   public final Object primary;
   public final String title;
   /**
    * Holds a Function1 for kinds 0 and 1, and the subtitle String for kind 2.
    */
   public final Object secondary;
   public final boolean expanded;
   public final boolean compact;
   /**
    * Holds a MutableState for kind 0 and an ExtendedColorScheme for kind 2. For kind 1 it is an
    * untyped value that is passed on without a cast.
    */
   public final Object scheme;
   /**
    * Typed as kotlin.Function so it can hold either the Function0 used by kinds 0 and 2 or the
    * Function1 used by kind 1.
    */
   public final Function onAction;
   /**
    * Holds a Modifier for kinds 0 and 2, and the item List for kind 1.
    */
   public final Object extra;
   public final int maxItems;
   public final int pageSize;

   /**
    * Builds kind 0, which is the chat prompt input. Parameter order differs from field order: the
    * MutableState is stored in scheme and the Modifier in extra, and invoke reads them back from
    * those fields.
    */
   public ResourceWidgetLambda(String title, Function1 primary, Function1 secondary, MutableState state, Modifier modifier, Function0 onAction, boolean expanded, boolean compact, int maxItems, int pageSize) {
      this.kind = 0;
      this.title = title;
      this.primary = primary;
      this.secondary = secondary;
      this.scheme = state;
      this.extra = modifier;
      this.onAction = onAction;
      this.expanded = expanded;
      this.compact = compact;
      this.maxItems = maxItems;
      this.pageSize = pageSize;
   }

   /**
    * Builds kind 1, which is the support-case dropdown. The items list is stored in extra, and
    * onAction is a Function1 here rather than a Function0.
    */
   public ResourceWidgetLambda(Object scheme, String title, List items, Function1 primary, Function1 secondary, boolean expanded, Function1 onAction, boolean compact, int maxItems, int pageSize) {
      this.kind = 1;
      this.scheme = scheme;
      this.title = title;
      this.extra = items;
      this.primary = primary;
      this.secondary = secondary;
      this.expanded = expanded;
      this.onAction = onAction;
      this.compact = compact;
      this.maxItems = maxItems;
      this.pageSize = pageSize;
   }

   /**
    * Builds kind 2, which is the recent-resource item. The resource goes into primary, the
    * subtitle into secondary and the Modifier into extra.
    */
   public ResourceWidgetLambda(RecentResource resource, String title, String subtitle, boolean expanded, boolean compact, ACMAColors.ExtendedColorScheme scheme, Function0 onAction, Modifier modifier, int maxItems, int pageSize) {
      this.kind = 2;
      this.primary = resource;
      this.title = title;
      this.secondary = subtitle;
      this.expanded = expanded;
      this.compact = compact;
      this.scheme = scheme;
      this.onAction = onAction;
      this.extra = modifier;
      this.maxItems = maxItems;
      this.pageSize = pageSize;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // All three constructors set kind to 0, 1 or 2, so the default branch is reached only for
      // kind 2.
      switch (this.kind) {
         case 0:
            return ChatComponentsKt.chatPromptInput(
               this.title,
               (Function1)this.primary,
               (Function1)this.secondary,
               (MutableState)this.scheme,
               (Modifier)this.extra,
               (Function0)this.onAction,
               this.expanded,
               this.compact,
               this.maxItems,
               this.pageSize,
               (Composer)composer,
               (Integer)changed
            );
         case 1:
            return SupportCaseComponentKt.supportCaseDropdownComposable(
               this.scheme,
               this.title,
               (List)this.extra,
               (Function1)this.primary,
               (Function1)this.secondary,
               this.expanded,
               (Function1)this.onAction,
               this.compact,
               this.maxItems,
               this.pageSize,
               (Composer)composer,
               (Integer)changed
            );
         default:
            return RecentResourcesWidgetKt.recentResourceItemRecompose(
               (RecentResource)this.primary,
               this.title,
               (String)this.secondary,
               this.expanded,
               this.compact,
               (ACMAColors.ExtendedColorScheme)this.scheme,
               (Function0)this.onAction,
               (Modifier)this.extra,
               this.maxItems,
               this.pageSize,
               (Composer)composer,
               (Integer)changed
            );
      }
   }
}
