/*
 * Supplies device networking data to a shared-library delegate and reads a stored device id. The
 * constructor starts a background load on the I/O context. getDeviceNetworkingDataForKMP returns
 * whatever deviceData holds at the moment it is called.
 */
package app.device;

import kotlin.coroutines.EmptyCoroutineContext;

import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceNetworkingData;
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate;

import app.util.KoinHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import fennoria.store.ApiClient;
import fennoria.store.FennoriaStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines4.CoroutineContexts;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class DeviceServiceImpl implements DeviceServiceDelegate, KoinComponent {
    public final ApiClient deviceRepo;
    /**
     * Starts with a null id and secret, so reads made before anything replaces it return nulls.
     */
    public credentials.DeviceNetworkingData deviceData;

    public DeviceServiceImpl(ApiClient deviceRepo) {
        this.deviceRepo = deviceRepo;
        this.deviceData = new credentials.DeviceNetworkingData(null, null);
        // DEFAULT start schedules the loader right away, and the constructor returns without
        // waiting for it.
        BuildersKt.launch(CoroutineContexts.ioContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, DeviceDataLoader.loadDeviceData(this));
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }

    @Override
    public final DeviceNetworkingData getDeviceNetworkingDataForKMP() {
        // Reading the field once keeps the id and secret from the same object, even if the field
        // is replaced mid-call.
        credentials.DeviceNetworkingData deleteIdentityContinuation = this.deviceData;
        return new DeviceNetworkingData(deleteIdentityContinuation.getDeviceServiceId(), deleteIdentityContinuation.getDeviceSecret());
    }

    public final Object fetchDeviceId(ContinuationImpl continuation) {
        // deviceRepo must be a FennoriaStore, or this cast throws ClassCastException.
        return ((FennoriaStore) this.deviceRepo).readValue("deviceId", continuation);
    }
}
