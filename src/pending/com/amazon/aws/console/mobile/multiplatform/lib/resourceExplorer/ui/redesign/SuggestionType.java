package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import app.util.jc_2;

/**
 * Type of search suggestion.
 */
public enum SuggestionType {
              Service,
              ResourceType,
              Region;

              /**
               * Built once from values(), so its order follows declaration order: Service,
               * ResourceType, Region.
               */
              private static final ps.a_2 entries = jc_2.a(values());

              public static ps.a_2 getEntries() {
                            return entries;
              }
}
