/*
 * Supplier bound to a ServicesContainerFragment. Kinds 0, 1 and 2 return m.a_2.e for NahualJson,
 * StringPair or NavigationViewModel, called with sj.c.b(fragment); any other kind returns the
 * fragment's F bundle.
 */
package app.navigation2;

import android.os.Bundle;

import com.amazon.aws.console.mobile.ui.ServicesContainerFragment;

import json.NahualJson;
import app.navigation.NavigationViewModel;
import app.text2.StringPair;

public final class FragmentArgumentSource implements xs.a_2 {

    public final int kind;

    public final ServicesContainerFragment fragment;

    public FragmentArgumentSource(ServicesContainerFragment fragment2, int i2) {
        kind = i2;
        fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return m.a_2.e(NahualJson.class, sj.c.b(fragment), null, null);
            case 1:
                return m.a_2.e(StringPair.class, sj.c.b(fragment), null, null);
            case 2:
                return m.a_2.e(NavigationViewModel.class, sj.c.b(fragment), null, null);
            default:
                androidx.fragment.app.c0 base = fragment;
                Bundle bundle = base.F;
                // When F is null, o3.d_2.h receives the fragment plus " has null arguments" and
                // "Fragment "; null comes back only if that call returns.
                if (bundle == null) {
                    o3.d_2.h(base, " has null arguments", "Fragment ");
                    bundle = null;
                }
                return bundle;
        }
    }
}
