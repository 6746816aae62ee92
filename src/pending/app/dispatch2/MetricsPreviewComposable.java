/*
 * Wraps one of three metrics preview update methods as a function of a Composer and an Integer,
 * chosen by kind. It passes the stored previews object and index on with both arguments.
 */
package app.dispatch2;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.MetricsScreenUIPreviews;

import r2.Composer;

import xs.Function2;

public final class MetricsPreviewComposable implements Function2 {
    public final int kind;
    public final MetricsScreenUIPreviews previews;
    public final int index;

    /**
     * The third argument is the kind: (p, 2, 0) calls MetricsPreviewUpdate with index 2.
     */
    public MetricsPreviewComposable(MetricsScreenUIPreviews metricsScreenUIPreviews, int i, int i2) {
        this.kind = i2;
        this.previews = metricsScreenUIPreviews;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return MetricsScreenUIPreviews.MetricsPreviewUpdate$composeApp_release(this.previews, this.index, composer, iIntValue);
            case 1:
                return MetricsScreenUIPreviews.CustomTitlePreviewUpdate$composeApp_release(this.previews, this.index, composer, iIntValue);
            // Kinds other than 0 and 1, including negative ones, use NoSubtitlePreviewUpdate.
            default:
                return MetricsScreenUIPreviews.NoSubtitlePreviewUpdate$composeApp_release(this.previews, this.index, composer, iIntValue);
        }
    }
}
