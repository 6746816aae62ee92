/*
 * The body of an error page, run with a column scope, a composer and change flags. It either skips
 * or lays out a lazy column. The column's content lambda is a DashboardContent built from the
 * icon, heading, content color, description, entries, button text and click callback. The
 * background color and padding go into the modifier. The DashboardContent is stored through the
 * composer and rebuilt only when a field check reports true or nothing is stored yet.
 */
package app.lorvolio;

import app.ui.theme.Spacers;
import app.util.ComposePanels;

import g3.Modifier;

import is.Unit;

import j1.k2;
import j1.u1_2;

import java.util.List;

import n3.m0;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function0;
import xs.Function1;
import xs.Function3;

public final class ErrorPageContent implements Function3 {
    public final long backgroundColor;
    public final int icon;
    public final String heading;
    public final long contentColor;
    public final String description;
    public final List entries;
    public final String buttonText;
    public final Function0 onButtonClick;

    public ErrorPageContent(long backgroundColor, int icon, String heading, long contentColor, String description,
            List entries, String buttonText, Function0 onButtonClick) {
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.heading = heading;
        this.contentColor = contentColor;
        this.description = description;
        this.entries = entries;
        this.buttonText = buttonText;
        this.onButtonClick = onButtonClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        u1_2 columnScope = (u1_2) receiver;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        // Example: changed 0x10 gives 0x10 & 0x11 = 16, so shouldRun is false; changed 0x11 or 0
        // gives 17 or 0, so it is true. Bit 0 goes to T separately as skipFlag.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.T(skipFlag, shouldRun)) {
            g3.h_2 horizontalAlignment = g3.c.Z;
            j1.f_2 verticalArrangement = j1.k_2.c;
            g3.o_2 companion = g3.o_2.b;
            m0 shape = n3.y_2.b;
            Modifier modifier = j1.e_2.F(k2.d(d1.p_2.f(companion, backgroundColor, shape), 1.0F), Spacers.pagePadding);
            int iconRes = this.icon;
            // The per-field check results are OR-ed together, so one true result from e, g, f or i
            // forces a new DashboardContent.
            boolean iconChanged = composerImpl.e(iconRes);
            String heading = this.heading;
            boolean headingChanged = iconChanged | composerImpl.g(heading);
            long contentColor = this.contentColor;
            boolean colorChanged = headingChanged | composerImpl.f(contentColor);
            String description = this.description;
            boolean descriptionChanged = colorChanged | composerImpl.g(description) | composerImpl.g(null);
            List entries = this.entries;
            boolean entriesChanged = descriptionChanged | composerImpl.i(entries);
            String buttonText = this.buttonText;
            boolean buttonTextChanged = entriesChanged | composerImpl.g(buttonText);
            Function0 onButtonClick = this.onButtonClick;
            boolean anyChanged = buttonTextChanged | composerImpl.g(onButtonClick);
            Object content = composerImpl.Q();
            // The content is rebuilt when any check was true or when Q returned the r2.k_2.a
            // value; the new object is passed to n0 and used for this call.
            if (anyChanged || content == r2.k_2.a) {
                DashboardContent listContent = new DashboardContent(entries, iconRes, heading, contentColor, description,
                        buttonText, onButtonClick);
                composerImpl.n0(listContent);
                content = listContent;
            }
            // The background color was already applied to modifier with the n3.y_2.b shape, so
            // DashboardContent receives only the content color.
            ComposePanels.lazyColumn(modifier, null, null, verticalArrangement, horizontalAlignment, null, false, null,
                    (Function1) content, composerImpl, 221184, 462);
        } else {
            // When T returns false nothing is laid out and W is called instead; Unit is returned
            // either way.
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
