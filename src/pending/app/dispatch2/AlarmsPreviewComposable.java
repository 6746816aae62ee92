/*
 * Wraps one of four alarms preview entry methods as a function of a Composer and an Integer,
 * chosen by kind. It passes the stored previews object and index on and returns the callee's
 * result.
 */
package app.dispatch2;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.AlarmsScreenUIPreviews;

import r2.Composer;

import xs.Function2;

public final class AlarmsPreviewComposable implements Function2 {
    public final int kind;
    public final AlarmsScreenUIPreviews previews;
    public final int index;

    /**
     * The parameter order is previews, index, kind, so the last int is the selector: (p, 5, 1)
     * calls CustomTitlePreviewEntry with index 5.
     */
    public AlarmsPreviewComposable(AlarmsScreenUIPreviews alarmsScreenUIPreviews, int i, int i2) {
        this.kind = i2;
        this.previews = alarmsScreenUIPreviews;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return AlarmsScreenUIPreviews.MultipleAlarmsEntry$composeApp_release(this.previews, this.index, composer, iIntValue);
            case 1:
                return AlarmsScreenUIPreviews.CustomTitlePreviewEntry$composeApp_release(this.previews, this.index, composer, iIntValue);
            case 2:
                return AlarmsScreenUIPreviews.NoBreadcrumbPreviewEntry$composeApp_release(this.previews, this.index, composer, iIntValue);
            // Any kind other than 0, 1 or 2, negative ones included, falls to PreviewEntry.
            default:
                return AlarmsScreenUIPreviews.PreviewEntry$composeApp_release(this.previews, this.index, composer, iIntValue);
        }
    }
}
