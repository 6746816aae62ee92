package app.navigation2;

import com.amazon.aws.console.mobile.ui.HTMLDialogFragment;

import analytics.MetricsListener;
import app.text2.StringPair;
import app.util2.MiscUtils;

import kotlin.jvm.functions.Function0;

/** Lazy providers for HTMLDialogFragment dependencies */
public final class HtmlDialogServiceProvider implements Function0 {
    /**
     * Lazy dependency source for HTMLDialogFragment. kind 0 injects MetricsListener and any other
     * kind injects StringPair.
     */
    public final HTMLDialogFragment fragment;
    public final int kind;

    public HtmlDialogServiceProvider(final HTMLDialogFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MiscUtils.inject(MetricsListener.class, sj.c.b(fragment), null, null);
            default: return MiscUtils.inject(StringPair.class, sj.c.b(fragment), null, null);
        }
    }
}
