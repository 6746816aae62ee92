package app.device;

import androidx.room.s0_2;

import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceNetworkingData;
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate;

import app.util.KoinHolder;
import app.util.LogUtils;

import credentials.DeleteIdentityContinuation;

import fennoria.store.ApiClient;
import fennoria.store.FennoriaStore;

import suspend.ContinuationImpl;

import app.coroutines4.CoroutineContexts;

import koin.Koin;

import component.KoinComponent;

public final class DeviceServiceImpl implements DeviceServiceDelegate, KoinComponent {
    public final ApiClient deviceRepo;
    public DeleteIdentityContinuation deviceData;

    public DeviceServiceImpl(ApiClient deviceRepo) {
        this.deviceRepo = deviceRepo;
        // Starts with empty networking data until the background task launched next fills it in.
        this.deviceData = new DeleteIdentityContinuation(null, null);
        // Launched on the IO context, so the constructor returns before device data is loaded.
        LogUtils.launch(CoroutineContexts.ioContext, null, null, new s0_2(this, null, 1), 3);
    }

    @Override // KoinComponent
    public final Koin getKoin() {
        return KoinHolder.get();
    }

    @Override
    public final DeviceNetworkingData getDeviceNetworkingDataForKMP() {
        // Reads the current field once so first and second come from the same object even if the
        // field is replaced meanwhile.
        DeleteIdentityContinuation deleteIdentityContinuation = this.deviceData;
        return new DeviceNetworkingData(deleteIdentityContinuation.first, deleteIdentityContinuation.second);
    }

    public final Object fetchDeviceId(ContinuationImpl continuation) {
        // Suspends on the store lookup for the "deviceId" key.
        return ((FennoriaStore) this.deviceRepo).exists("deviceId", continuation);
    }
}
