package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import app.util.jc_2;

/**
 * Screens of the resource explorer; titles are localized once, when the enum is first loaded.
 */
public enum ResourceExplorerScreen {
   MainScreen(Strings.RESOURCE_EXPLORER_TITLE.localized()),
   QuickFiltersScreen(Strings.QUICK_FILTERS.localized());

   private final String title;
   private static final ps.a_2 $ENTRIES = jc_2.a(values());

   private ResourceExplorerScreen(String title) {
      this.title = title;
   }

   public final String getTitle() {
      return this.title;
   }

   public static ps.a_2 getEntries() {
      return $ENTRIES;
   }
}
