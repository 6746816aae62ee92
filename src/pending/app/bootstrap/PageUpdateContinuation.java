/*
 * Suspension frame for ServicePageRequest.handlePageUpdateDataFetchRequest, bound to the
 * servicePageRequest it calls back into. Its fields are typed for two request actions, a done
 * flag, page and retry counters, the data fetcher, host, component and list item. invokeSuspend
 * stores the resumed result, marks a resumption in label, and calls the method again with null
 * arguments, false, and this frame.
 */
package app.bootstrap;

import app.list.ListItem;
import com.amazon.aws.console.mobile.ServicePageRequest;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.DataFetcherInterface;
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;
import com.amazon.aws.console.mobile.miroza_aws.components.LazyChildrenLayoutProvider;
import com.amazon.aws.nahual.MirozaHost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageUpdateContinuation extends ContinuationImpl {
   public RequestHttpAction firstAction;
   public RequestHttpAction secondAction;
   public boolean done;
   public int pageCount;
   public int retryCount;
   public Object result;
   public int label;
   public DataFetcherInterface dataFetcher;
   public MirozaHost mirozaHost;
   public LazyChildrenLayoutProvider component;
   public ListItem request;
   public final ServicePageRequest servicePageRequest;


   public PageUpdateContinuation(ServicePageRequest servicePageRequest, Continuation completion) {
      super(completion);
      this.servicePageRequest = servicePageRequest;
   }


   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is the flag Kotlin suspend state machines check on entry to tell a resumption
      // from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.servicePageRequest.handlePageUpdateDataFetchRequest((MirozaHost) null, (DataFetcherInterface) null, (ListItem) null, (LazyChildrenLayoutProvider) null, false, this);
   }
}
