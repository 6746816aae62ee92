/*
 * A suspend lambda that shows or hides one view of the dashboard home screen from a Boolean.
 * invoke builds a fresh instance through create, which copies the Boolean into visible, and then
 * runs that instance's invokeSuspend right away. Variant 0 toggles recentCardView, and any other
 * value toggles dashboardCardView.
 */
package dashboard.home;

import android.view.View;

import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen;
import is.ResultUtils;
import is.Unit;
import ms.Continuation;
import os.SuspendLambda;
import xs.Function2;

public final class RecentCardVisibility extends SuspendLambda implements Function2 {
    public final DashboardHomeScreen screen;
    public final int variant;
    /**
     * This is set only by create, on the new instance; the instance that invoke is called on keeps
     * its default of false.
     */
    public boolean visible;

    public RecentCardVisibility(DashboardHomeScreen dashboardHomeScreen, Continuation continuation, int i) {
        // Arity 2 covers the Boolean value and the continuation.
        super(2, continuation);
        this.variant = i;
        this.screen = dashboardHomeScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((RecentCardVisibility) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                // Unit is returned whatever happens, and the result of invokeSuspend is dropped;
                // both invokeSuspend branches also return Unit.
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ((RecentCardVisibility) create(Boolean.valueOf(booleanValue2), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                RecentCardVisibility recentCardVisibility = new RecentCardVisibility(this.screen, continuation, 0);
                recentCardVisibility.visible = ((Boolean) obj).booleanValue();
                return recentCardVisibility;
            default:
                RecentCardVisibility recentCardVisibility2 = new RecentCardVisibility(this.screen, continuation, 1);
                recentCardVisibility2.visible = ((Boolean) obj).booleanValue();
                return recentCardVisibility2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // Rethrows if the incoming result holds a failure, before the view is touched.
                ResultUtils.throwOnFailure(obj);
                // true gives VISIBLE and false gives GONE, so a hidden card takes up no layout
                // space.
                this.screen.getBinding().recentCardView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                this.screen.getBinding().dashboardCardView.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
