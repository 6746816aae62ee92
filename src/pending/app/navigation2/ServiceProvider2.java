/*
 * Supplies one dependency for each instance, chosen by the type index fixed at construction. Each
 * invoke calls m.a_2.e with one of thirty classes, the value of sj.c.b(activity) and two nulls,
 * and returns the result as a plain Object. invoke takes no arguments, so the activity captured at
 * construction is its only input. Nothing is cached here, so every call makes a new m.a_2.e call,
 * and callers must cast the result to the class their index selects.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterManager;
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository;
import com.amazon.aws.console.mobile.ui.MainActivity;
import com.amazon.aws.miroza.MirozaJson;

import analytics.MetricsListener;
import app.obnodor.ui.KmpConsoleStateHolder;
import app.config.AppConfiguration;
import app.config.AwsConsoleUrls;
import app.cookies.IdentityResolver;
import app.descriptors.LazyDescriptorSource;
import app.metrics3.MetricsReporter;
import app.region2.RegionProvider;
import app.device.DeviceServiceImpl;
import app.featureflags.FeatureFlagsFetcher;
import app.biometrics.BiometricsManager;
import app.biometrics.BiometricSetupHelper;
import app.bootstrap.UnauthorizedHandler;
import app.devicename.DeviceNameRepository;
import app.push.PushProviderManager;
import app.signin3.SignInViewModel;
import acma.NetworkReachabilityService;
import acma.AuthSessionManager;
import checks.CalChecker;
import lorvolio.LorvoLioService;
import events.ServiceEventStore;
import signin.AccountStore;
import signin.SessionHolder;
import sso.endpoint.SsoEndpoints;
import throttle.ThrottleAdvisor;
import xs.Function0;
import fennoria.store.ApiClient;

public final class ServiceProvider2 implements Function0 {
    public final int type;
    public final MainActivity activity;

    public ServiceProvider2(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Indices 0 to 28 each select one class, and this mapping is what callers rely on, so
     * inserting or reordering cases changes what every existing index returns.
     */
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // The branches differ only in the class literal; the other three arguments are the
                // same in every branch.
                return m.a_2.e(LorvoLioService.class, sj.c.b(activity), null, null);
            }
            case 1: {
                return m.a_2.e(ThrottleAdvisor.class, sj.c.b(activity), null, null);
            }
            case 2: {
                return m.a_2.e(ServiceEventStore.class, sj.c.b(activity), null, null);
            }
            case 3: {
                return m.a_2.e(AwsConsoleUrls.class, sj.c.b(activity), null, null);
            }
            case 4: {
                return m.a_2.e(AppConfiguration.class, sj.c.b(activity), null, null);
            }
            case 5: {
                return m.a_2.e(MirozaJson.class, sj.c.b(activity), null, null);
            }
            case 6: {
                return m.a_2.e(MetricsReporter.class, sj.c.b(activity), null, null);
            }
            case 7: {
                return m.a_2.e(MetricsListener.class, sj.c.b(activity), null, null);
            }
            case 8: {
                return m.a_2.e(LazyDescriptorSource.class, sj.c.b(activity), null, null);
            }
            case 9: {
                return m.a_2.e(SignInViewModel.class, sj.c.b(activity), null, null);
            }
            case 10: {
                return m.a_2.e(DeviceNameRepository.class, sj.c.b(activity), null, null);
            }
            case 11: {
                return m.a_2.e(PushProviderManager.class, sj.c.b(activity), null, null);
            }
            case 12: {
                return m.a_2.e(NetworkReachabilityService.class, sj.c.b(activity), null, null);
            }
            case 13: {
                return m.a_2.e(AccountStore.class, sj.c.b(activity), null, null);
            }
            case 14: {
                return m.a_2.e(AuthSessionManager.class, sj.c.b(activity), null, null);
            }
            case 15: {
                return m.a_2.e(BiometricSetupHelper.class, sj.c.b(activity), null, null);
            }
            case 16: {
                return m.a_2.e(SessionHolder.class, sj.c.b(activity), null, null);
            }
            case 17: {
                return m.a_2.e(SsoEndpoints.class, sj.c.b(activity), null, null);
            }
            case 18: {
                return m.a_2.e(UnauthorizedHandler.class, sj.c.b(activity), null, null);
            }
            case 19: {
                return m.a_2.e(CalChecker.class, sj.c.b(activity), null, null);
            }
            case 20: {
                return m.a_2.e(RecentFilterManager.class, sj.c.b(activity), null, null);
            }
            case 21: {
                return m.a_2.e(RegionProvider.class, sj.c.b(activity), null, null);
            }
            case 22: {
                return m.a_2.e(DeviceServiceImpl.class, sj.c.b(activity), null, null);
            }
            case 23: {
                return m.a_2.e(FeatureFlagsFetcher.class, sj.c.b(activity), null, null);
            }
            case 24: {
                return m.a_2.e(ServiceCatalogRepository.class, sj.c.b(activity), null, null);
            }
            case 25: {
                return m.a_2.e(RecentResourceManager.class, sj.c.b(activity), null, null);
            }
            case 26: {
                return m.a_2.e(IdentityResolver.class, sj.c.b(activity), null, null);
            }
            case 27: {
                return m.a_2.e(KmpConsoleStateHolder.class, sj.c.b(activity), null, null);
            }
            case 28: {
                return m.a_2.e(ApiClient.class, sj.c.b(activity), null, null);
            }
            // Every index not listed, negatives and anything above 28 included, returns the
            // BiometricsManager result, so a wrong index gives a value of that class rather than
            // an error.
            default: {
                return m.a_2.e(BiometricsManager.class, sj.c.b(activity), null, null);
            }
        }
    }
}
