/*
 * Binds a CloudWatchLogsApi to a selector so one Function1 class can act as any of twelve String
 * handlers on that api. Each branch casts the argument to String and calls a static method on
 * CloudWatchLogsApi with the stored api first, returning its result as is.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.network;

import kotlin.jvm.functions.Function1;

// Shared response-handling lambda; the selector picks which handler runs.
public final class CloudWatchLogsDispatcher implements Function1 {
   public final int selector;
   /**
    * Passed to every branch; the selector alone decides which method receives it.
    */
   public final CloudWatchLogsApi api;

   public CloudWatchLogsDispatcher(CloudWatchLogsApi api, int selector) {
      this.selector = selector;
      this.api = api;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.selector) {
      case 0:
         return CloudWatchLogsApi.generateQueryResultsSummary$lambda$2(this.api, (String)value);
      case 1:
         return CloudWatchLogsApi.putQueryDefinition$lambda$6(this.api, (String)value);
      case 2:
         return CloudWatchLogsApi.startQuery$lambda$10(this.api, (String)value);
      case 3:
         return CloudWatchLogsApi.generateQueryResults$lambda$9(this.api, (String)value);
      case 4:
         return CloudWatchLogsApi.searchLogInAll(this.api, (String)value);
      case 5:
         return CloudWatchLogsApi.searchLogGroup(this.api, (String)value);
      case 6:
         return CloudWatchLogsApi.getFilteredQueryDefinition$lambda$6(this.api, (String)value);
      case 7:
         return CloudWatchLogsApi.getLogRecord$lambda$0(this.api, (String)value);
      case 8:
         return CloudWatchLogsApi.decodeGetQueryResultsResponse(this.api, (String)value);
      case 9:
         return CloudWatchLogsApi.getLogGroupFields$lambda$11(this.api, (String)value);
      case 10:
         return CloudWatchLogsApi.stopQuery$lambda$9(this.api, (String)value);
      // Reached by 11 and by every selector outside 0 to 10.
      default:
         return CloudWatchLogsApi.getLogEventsResponse(this.api, (String)value);
      }
   }
}
