/*
 * Exposes setComponent, which passes a section header component straight to the parent frame's
 * setSectionHeaderComponent, so the parent decides how the header is shown.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.SectionHeaderFrameView;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;

public final class SectionHeaderView extends SectionHeaderFrameView {

    public void setComponent(final SectionHeaderComponent component) {
        setSectionHeaderComponent(component);
    }

    public SectionHeaderView(final Context context) {
        super(context);
    }

}
