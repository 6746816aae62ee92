/*
 * Binds an ExploreRelatedApi to a selector so one Function1 can stand for three response handlers:
 * each branch casts the argument to String and passes it with the stored api to a static method on
 * ExploreRelatedApi.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.exploreRelated.network;

import kotlin.jvm.functions.Function1;

// Shared response-parsing lambda; the selector picks which parser runs.
public final class ExploreRelatedDispatcher implements Function1 {
   public final int selector;
   public final ExploreRelatedApi api;

   public ExploreRelatedDispatcher(ExploreRelatedApi api, int selector) {
      this.selector = selector;
      this.api = api;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.selector) {
      case 0:
         return ExploreRelatedApi.parseEntitiesResponse(this.api, (String)value);
      case 1:
         return ExploreRelatedApi.parseMetricsResponse(this.api, (String)value);
      // Every selector other than 0 and 1.
      default:
         return ExploreRelatedApi.parseLogGroupsResponse(this.api, (String)value);
      }
   }
}
