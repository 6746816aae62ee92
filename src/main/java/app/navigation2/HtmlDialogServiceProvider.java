/*
 * Lazy-initializer function for the HTML dialog. Each invoke resolves one dependency from the root
 * scope held by KoinHolder: a MetricsListener for kind 0, and a StringPair for any other kind.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;

import analytics.MetricsListener;
import app.text2.StringPair;
import app.util2.MiscUtils;
import app.util.KoinHolder;

import kotlin.jvm.functions.Function0;

/** Lazy providers for HTMLDialogFragment dependencies */
public final class HtmlDialogServiceProvider implements Function0 {
    public final HTMLDialogFragment fragment;
    public final int kind;

    public HtmlDialogServiceProvider(final HTMLDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MiscUtils.resolveWithType(MetricsListener.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
            default: return MiscUtils.resolveWithType(StringPair.class, KoinHolder.get().getScopeRegistry().getRootScope(), null, null);
        }
    }
}
