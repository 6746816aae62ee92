/*
 * Creates a RegionStatusDialog with an arguments bundle. region is stored under the key region and
 * serviceShortName under the key status, and the bundle is set before the instance is returned.
 */
package app.region3;

import android.os.Bundle;

public final class RegionSelectorFactory {
    public static RegionStatusDialog newInstance(String region, String serviceShortName) {
        RegionStatusDialog instance = new RegionStatusDialog();
        Bundle bundle = new Bundle();
        bundle.putString("region", region);
        bundle.putString("status", serviceShortName);
        instance.setArguments(bundle);
        return instance;
    }
}
