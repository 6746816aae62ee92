/*
 * Supplier lambdas for the resource explorer tab, chosen by kind. Kind 0 returns the fragment's
 * V() result. Kinds 1 to 3 and the default resolve StringPair, KmpConsoleStateHolder,
 * FeatureFlagsFetcher and ResourceMetadataResolver from the Koin scope tied to the fragment.
 */
package app.actions;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.navigation.ResourceMetadataResolver;
import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment;

import app.obnodor.ui.KmpConsoleStateHolder;

import di.KoinAccess;

import app.featureflags.FeatureFlagsFetcher;

import kotlin.jvm.functions.Function0;

import app.text2.StringPair;

import app.util2.MiscUtils;

public final class ResourceExplorerSupplier implements Function0 {
    /**
     * Any value above 3 resolves ResourceMetadataResolver.
     */
    public final int kind;
    public final ResourceExplorerTabFragment fragment;

    public ResourceExplorerSupplier(ResourceExplorerTabFragment resourceExplorerTabFragment, int i) {
        this.kind = i;
        this.fragment = resourceExplorerTabFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.V();
            case 1:
                // Each invoke resolves from the scope again; this class caches nothing, and the
                // two nulls are passed as given.
                return MiscUtils.resolveWithType$default(StringPair.class, KoinAccess.scopeOf(this.fragment), null, null);
            case 2:
                return MiscUtils.resolveWithType$default(KmpConsoleStateHolder.class, KoinAccess.scopeOf(this.fragment), null, null);
            case 3:
                return MiscUtils.resolveWithType$default(FeatureFlagsFetcher.class, KoinAccess.scopeOf(this.fragment), null, null);
            default:
                return MiscUtils.resolveWithType$default(ResourceMetadataResolver.class, KoinAccess.scopeOf(this.fragment), null, null);
        }
    }
}
