/*
 * Handles a single URL string for the bills page and opens it through the fragment's main view
 * model. Kind 0 requests a custom tab with an OpenUrlAction set to the external browser. Any other
 * kind posts a Pair holding an OpenUrlAction set to the internal browser with a true flag, and
 * null as the second element, to browserEvents. Both paths return Unit.
 */
package app.cost;

import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.ui.cost.BillsFragment;

import actions.OpenUrlType;

import app.bootstrap.ConsoleActionViewModel;

import functions.Function1;

import stdlib.Lazy;
import stdlib.Pair;
import stdlib.Unit;

public final class OpenUrlLambda implements Function1 {
    /**
     * Set by the constructor. 0 opens the URL externally and every other value opens it
     * internally.
     */
    public final int kind;
    public final BillsFragment fragment;

    public OpenUrlLambda(BillsFragment billsFragment, int i) {
        this.kind = i;
        this.fragment = billsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) obj;
                    // A null URL throws NullPointerException here, before the main view model is
                    // touched.
                    str.getClass();
                    ((ConsoleActionViewModel) ((Lazy) this.fragment.mainViewModel).getValue())
                            .openCustomTab(new OpenUrlAction(str, OpenUrlType.EXTERNAL_BROWSER, false, null, null, null, 0));
                    break;
                }
            default:
                {
                    String str2 = (String) obj;
                    str2.getClass();
                    ((ConsoleActionViewModel) ((Lazy) this.fragment.mainViewModel).getValue()).browserEvents
                            .m(new Pair(new OpenUrlAction(str2, OpenUrlType.INTERNAL_BROWSER, true, null, null, null, 0), null));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
