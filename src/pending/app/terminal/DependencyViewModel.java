/*
 * View model holding three dependencies, each made by is.a_2.c in SYNCHRONIZED mode from a
 * KoinLazyProvider whose kind (0, 1 or 2) selects AwsConsoleUrls, CredentialsProvider or
 * EventRecorder. getKoin returns fm.nc.a(), the same object the providers read from.
 */
package app.terminal;

public final class DependencyViewModel extends androidx.lifecycle.o1_2 implements pw.a_2 {
    public final Object consoleUrls;
    public final Object credentialsProvider;
    public final Object eventRecorder;

    public DependencyViewModel() {
        KoinLazyProvider consoleUrlsProvider = new KoinLazyProvider(this, 0);
        is.h_2 mode = is.h_2.SYNCHRONIZED;
        this.consoleUrls = is.a_2.c(mode, consoleUrlsProvider);
        this.credentialsProvider = is.a_2.c(mode, new KoinLazyProvider(this, 1));
        this.eventRecorder = is.a_2.c(mode, new KoinLazyProvider(this, 2));
    }

    @Override
    public final ow.a_2 getKoin() {
        return fm.nc.a();
    }
}
