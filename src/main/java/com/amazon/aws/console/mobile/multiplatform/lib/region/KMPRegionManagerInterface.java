/*
 * Contract for region lookup. The current and default regions are returned directly, while the
 * region list comes from a suspending call.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.region;

import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface KMPRegionManagerInterface {
    KMPRegion getCurrentRegionForKMP();

    KMPRegion getDefaultRegionForKMP();

    Object getListOfRegionsForKMP(Continuation<? super List<KMPRegion>> continuation);
}
