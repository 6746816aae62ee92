package app.region2;

import com.amazon.aws.console.mobile.signin.identity_model.model.Region;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface RegionProvider {

    // Bit 0 of the mask selects the manager's current region instead of the given one
    static Object setCurrentRegionDefault(RegionProvider provider, Region region, ContinuationImpl continuation, int mask) {
        Region target = (mask & 1) != 0 ? ((RegionManager) provider).currentRegionOrDefault() : region;
        return ((RegionManager) provider).setCurrentRegion(target, true, continuation);
    }
}
