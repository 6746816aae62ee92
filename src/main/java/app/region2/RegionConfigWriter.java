/*
 * Coroutine body that saves a RegionsConfig. It serializes the config with the RegionManager's
 * Json, writes the UTF-8 text to the app-private file region_config.json, and reports success or
 * failure to the manager's metrics listener. create copies the captured manager, config and
 * context into a fresh instance for each start, and invoke runs that instance at once. Exceptions
 * thrown while encoding, opening, writing or closing are logged and reported, not rethrown.
 */
package app.region2;

import analytics.MetricParameter;
import analytics.MetricsListener;

import android.content.Context;

import app.util2.MiscUtils;

import com.amazon.aws.console.mobile.region.model.RegionsConfig;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.FileOutputStream;

import app.logging.LogFacade;

import kotlin.io.CloseableKt;

import kotlinx.serialization.SerializationStrategy;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.Charsets;

/**
 * Writes the region configuration to region_config.json and reports the outcome as a metric.
 */
public final class RegionConfigWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegionManager service;
    public final RegionsConfig config;
    public final Context context;

    public RegionConfigWriter(RegionManager service, RegionsConfig config, Context context, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.config = config;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RegionsConfig config = this.config;
        Context context = this.context;
        return new RegionConfigWriter(service, config, context, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        RegionConfigWriter regionConfigWriter = (RegionConfigWriter) create((CoroutineScope) value, (Continuation) value2);
        // invokeSuspend never suspends here and always returns Unit, so returning Unit directly
        // loses nothing.
        Unit unit = Unit.INSTANCE;
        regionConfigWriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RegionManager service = this.service;
        // The lazy is fetched before the try, so both the success path and the failure path report
        // through the same listener.
        Object lazy = service.getConfigStoreLazy();
        // If the coroutine was resumed with a failure, this rethrows it before anything is
        // written.
        ResultKt.throwOnFailure(obj);
        try {
            String encode = service.getJson().encodeToString((SerializationStrategy) RegionsConfig.Companion.serializer(), config);
            // MODE_PRIVATE makes the file private to the app and replaces its earlier contents, so
            // each run leaves only the latest config.
            FileOutputStream fileOutputStream = context.openFileOutput("region_config.json", Context.MODE_PRIVATE);
            try {
                byte[] bytes = encode.getBytes(Charsets.UTF_8);
                bytes.getClass();
                fileOutputStream.write(bytes);
            }
            catch (Throwable th) {
                try {
                    throw th;
                }
                catch (Throwable th2) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th2;
                }
            }
            // The stream is closed here only after a successful write. An exception from close
            // also lands in the outer catch and is reported as a failure.
            fileOutputStream.close();
            ((MetricsListener)((Lazy)lazy).getValue()).onMetric(new MetricParameter("file_write_s", 0, 2, "region_config.json"));
        }
        catch (Exception e) {
            LogFacade.INSTANCE.getClass();
            LogFacade.errorWithException();
            MiscUtils.sendEvent("file_write_f", 0, "region_config.json", 2, (MetricsListener)((Lazy) lazy).getValue());

        }
        return Unit.INSTANCE;
    }
}
