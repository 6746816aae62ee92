/*
 * Chooses the date picker body by display mode. The mode value in the second argument selects the
 * calendar grid, the text input form or nothing. Each branch forwards the stored selection,
 * callbacks, calendar model, year range, formatter, selectable dates and colors. The composer
 * arrives as the third argument.
 */
package app.composable;

import dt.IntRange;
import is.Unit;
import focus.FocusRequester;
import app.dashboard.compose.CalendarModel;
import r2.Composer;
import r2.ComposerImpl;
import xs.Function1;
import xs.Function4;

public final class DisplayModeContent implements Function4 {
    public final Long selectedDateMillis;
    public final long displayedMonthMillis;
    public final Function1 onDateSelectionChange;
    public final Function1 onDisplayedMonthChange;
    public final CalendarModel calendarModel;
    public final IntRange yearRange;
    public final DateFormatter dateFormatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final FocusRequester focusRequester;

    public DisplayModeContent(Long selectedDateMillis, long displayedMonthMillis, Function1 onDateSelectionChange,
            Function1 onDisplayedMonthChange, CalendarModel calendarModel, IntRange yearRange,
            DateFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors,
            FocusRequester focusRequester) {
        this.selectedDateMillis = selectedDateMillis;
        this.displayedMonthMillis = displayedMonthMillis;
        this.onDateSelectionChange = onDateSelectionChange;
        this.onDisplayedMonthChange = onDisplayedMonthChange;
        this.calendarModel = calendarModel;
        this.yearRange = yearRange;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o3, Object o4) {
        // The arguments arrive as Object, so the second must be a DisplayMode and the third a
        // Composer, or the casts throw ClassCastException.
        DisplayMode displayMode = (DisplayMode) o1;
        Composer composer = (Composer) o3;
        int mode = displayMode.value;
        Long selectedDateMillis = this.selectedDateMillis;
        Function1 onDateSelectionChange = this.onDateSelectionChange;
        CalendarModel calendarModel = this.calendarModel;
        IntRange yearRange = this.yearRange;
        DateFormatter dateFormatter = this.dateFormatter;
        SelectableDates selectableDates = this.selectableDates;
        DatePickerColors colors = this.colors;
        // Each branch opens a replaceable group under its own key. When the mode switches, the
        // composer therefore drops the old subtree instead of matching its slots against the other
        // branch's content.
        if (mode == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(1567031954);
            // Only the picker branch uses displayedMonthMillis and onDisplayedMonthChange. The
            // input branch takes the focus requester instead.
            DatePickerKt.DatePickerContent(selectedDateMillis, displayedMonthMillis, onDateSelectionChange,
                    onDisplayedMonthChange, calendarModel, yearRange, dateFormatter, selectableDates, colors,
                    composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
        } else if (mode == 1) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(1567050592);
            DateInputKt.DateInputContent(selectedDateMillis, onDateSelectionChange, calendarModel, yearRange,
                    dateFormatter, selectableDates, colors, focusRequester, composerImpl, 0);
            composerImpl.endReplaceableGroup(false);
        } else {
            // Any mode other than 0 or 1 still opens and closes an empty group under a third key,
            // so the group structure stays consistent while nothing is drawn.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(1263481063);
            composerImpl.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
