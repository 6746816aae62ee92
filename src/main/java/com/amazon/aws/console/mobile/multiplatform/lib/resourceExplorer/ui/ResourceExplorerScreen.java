/*
 * Names the resource explorer's two screens, each carrying a title. Each title is localized once,
 * when the enum class is initialized, and then kept.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import kotlin.enums.EnumEntriesKt;

public enum ResourceExplorerScreen {
   MainScreen(Strings.RESOURCE_EXPLORER_TITLE.localized()),
   QuickFiltersScreen(Strings.QUICK_FILTERS.localized());

   private final String title;
   private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   private ResourceExplorerScreen(String title) {
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Entries are built once from values() and the same object is returned on every call.
    */
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }
}
