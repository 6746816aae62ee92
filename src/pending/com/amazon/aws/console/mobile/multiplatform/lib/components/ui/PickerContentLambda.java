/*
 * Forwards a captured text, click callback, modifier and change and default flags to one of four
 * composables, as a two-argument callback of composer and int. Selectors 0 to 2 pass the invoke
 * int through to the chip, pills-row and list-label renderers. Every other selector calls
 * ComposeScreens.showTitledText with a recomputed flag word and returns Unit itself.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.RedesignedEntryHeaderKt;

public final class PickerContentLambda implements xs.Function2 {
    public final int classId;
    public final String text;
    public final g3.Modifier modifier;
    public final xs.Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * This constructor always sets selector 3, so it reaches the default branch. The six-argument
     * constructor below accepts any selector and takes onClick before modifier.
     */
    public PickerContentLambda(String text, g3.Modifier modifier, xs.Function0 onClick, int changed, int defaults) {
        classId = 3;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return ChipListBottomSheetKt.recomposeSelectedFilterChip(text, onClick, modifier, changed,
                            defaults, composer, intValue);
                }
            case 1:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return DimensionPickerKt.renderPillsRow(text, onClick, modifier, changed, defaults, composer,
                            intValue);
                }
            case 2:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    int intValue = (Integer) obj2;
                    return RedesignedEntryHeaderKt.invokeRedesignedListViewLabel(text, onClick, modifier, changed,
                            defaults, composer, intValue);
                }
            default:
                {
                    r2.Composer composer = (r2.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Recompose with the captured change flags, forcing the "changed" bit
                    int updatedChanged = r2.p_2.D(changed | 1);
                    // For example, changed 4 becomes 5 before r2.p_2.D and changed 5 stays 5, so
                    // repeated invocations pass the same value.
                    app.scanner.ComposeScreens.showTitledText(text, onClick, modifier, composer, updatedChanged, defaults);
                    return is.Unit.a;
                }
        }
    }

    public PickerContentLambda(String text, xs.Function0 onClick, g3.Modifier modifier, int changed, int defaults,
            int classId) {
        this.classId = classId;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
