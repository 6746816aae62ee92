/*
 * Coroutine body for MainActivity that runs one of three jobs, chosen by $r8$classId: watching
 * notifications for the current device identity, turning a string into a WebLinkRequest launched
 * through NavigationViewModel, or opening a WebLinkRequest in the in-app browser. create builds a
 * fresh instance of the same variant and stores the incoming value in its L$0. invoke then runs
 * that instance's invokeSuspend at once. Every variant reads L$0, so create must set it before
 * invokeSuspend runs.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.ui.MainActivity;

import app.region.CallbackAdapter;
import app.cookies.IdentityManager;
import app.navigation.NavigationViewModel;
import app.navigation.WebLinkRequest;
import notifications.NotificationDao;
import notifications2.NotificationRepository;
import app.notifications.db.NotificationQueryAction;
import notifications3.SessionViewModel;
import util.Launcher;

import is.z_2;

import ms.c;

import qt.x_2;

import java.util.Objects;

public final class MainActivityCoroutine2 extends os.i_2 implements xs.p_2 {
    /**
     * Holds the value given to create: a qt.x_2 for variant 0, a String for variant 1 and a
     * WebLinkRequest for variant 2; invokeSuspend casts it by variant.
     */
    public Object L$0;
    public final int $r8$classId;
    public final MainActivity this$0;

    public MainActivityCoroutine2(MainActivity mainActivity, c continuation, int i2) {
        super(2, continuation);
        this.$r8$classId = i2;
        this.this$0 = mainActivity;
    }

    @Override
    public final c create(Object obj, c continuation) {
        switch (this.$r8$classId) {
            case 0:
                MainActivityCoroutine2 mainActivityCoroutine2 = new MainActivityCoroutine2(this.this$0, continuation, 0);
                mainActivityCoroutine2.L$0 = obj;
                return mainActivityCoroutine2;
            case 1:
                MainActivityCoroutine2 mainActivityCoroutine22 = new MainActivityCoroutine2(this.this$0, continuation, 1);
                mainActivityCoroutine22.L$0 = obj;
                return mainActivityCoroutine22;
            default:
                MainActivityCoroutine2 mainActivityCoroutine23 = new MainActivityCoroutine2(this.this$0, continuation, 2);
                mainActivityCoroutine23.L$0 = obj;
                return mainActivityCoroutine23;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ((MainActivityCoroutine2) create((x_2) obj, (c) obj2)).invokeSuspend(z_2.a);
                return z_2.a;
            case 1:
                ((MainActivityCoroutine2) create((String) obj, (c) obj2)).invokeSuspend(z_2.a);
                return z_2.a;
            default:
                ((MainActivityCoroutine2) create((WebLinkRequest) obj, (c) obj2)).invokeSuspend(z_2.a);
                return z_2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                x_2 coroutineScope = (x_2) this.L$0;
                is.a_2.f(obj);
                // With no device identity ARN there is nothing to query, so the notification badge
                // is switched off instead.
                String deviceIdentityArn = ((IdentityManager) this.this$0.getIdentityViewModel()).getDeviceIdentityArn();
                if (deviceIdentityArn != null) {
                    SessionViewModel sessionViewModel = (SessionViewModel) ((is.g_2) this.this$0.deviceFlags).getValue();
                    sessionViewModel.getClass();
                    NotificationRepository repository = sessionViewModel.getService();
                    NotificationDao dao = repository.dao;
                    // Calls c on the Room invalidation tracker for the "notification" table with a
                    // NotificationQueryAction built from the ARN. It then passes this activity as
                    // the owner, along with MainActivityCallback variant 10 wrapped in
                    // CallbackAdapter variant 5.
                    androidx.lifecycle.m0 liveData = dao.database.getInvalidationTracker()
                            .c(new String[]{"notification"}, new NotificationQueryAction(deviceIdentityArn, 11));
                    MainActivityCallback callback = new MainActivityCallback(this.this$0, 10);
                    liveData.e(this.this$0, new CallbackAdapter(callback, 5));
                } else {
                    MainActivity.updateNotificationBadge(this.this$0, false);
                }
                return z_2.a;
            case 1:
                String str = (String) this.L$0;
                is.a_2.f(obj);
                NavigationViewModel q2 = this.this$0.getNavigationViewModel();
                // The link title is the app's short-name string resource, and the third argument
                // is false; requireNonNull throws NullPointerException if getString yields null.
                WebLinkRequest request = new WebLinkRequest(Objects.requireNonNull(this.this$0.getString(R$string.acma_short_name)), str, false);
                // Hands the view model and the request to androidx.room.s0_2 of variant 12, which
                // Launcher.launch starts.
                Launcher.launch(new androidx.room.s0_2(q2, request, null, 12));
                return z_2.a;
            default:
                WebLinkRequest webLinkRequest = (WebLinkRequest) this.L$0;
                is.a_2.f(obj);
                MainActivityCompanion mainActivityCompanion = MainActivity.Companion;
                this.this$0.openInAppBrowser(webLinkRequest);
                return z_2.a;
        }
    }
}
