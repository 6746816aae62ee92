package acma;

import app.config.AwsConsoleUrls;
import app.signin2.ServiceProvider;
import app.util.KoinHolder;

/**
 * Base for components that resolve their dependencies lazily; each delegate is created under a
 * lock the first time it is read.
 */
public abstract class KoinComponentBase implements yu.m_2, pw.a_2 {
    public static final NotificationCoroutine Companion = new NotificationCoroutine();
    public final Object config$delegate = is.a_2.c(is.h_2.SYNCHRONIZED, new ServiceProvider(this, 25));
    public final Object sessionLazy$delegate = is.a_2.c(is.h_2.SYNCHRONIZED, new ServiceProvider(this, 26));
    public final Object settingsLazy$delegate = is.a_2.c(is.h_2.SYNCHRONIZED, new ServiceProvider(this, 27));
    public final Object koinLazy$delegate = is.a_2.c(is.h_2.SYNCHRONIZED, new ServiceProvider(this, 28));

    /**
     * The first call resolves the delegate; later calls return the same instance.
     */
    public final AwsConsoleUrls getConfig() {
        return (AwsConsoleUrls) ((is.g_2) this.config$delegate).getValue();
    }

    @Override
    public final ow.a_2 getKoin() {
        return KoinHolder.getKoin();
    }
}
