/*
 * Adapts CharSequence title and subtitle to TitleSubtitleLayout's string setters; the
 * accessory-title and enabled setters have empty bodies.
 */
package app.epoxy;

import android.content.Context;

import app.ui3.TitleSubtitleLayout;

public final class TitleSubtitleView extends TitleSubtitleLayout {

    public void setAccessoryTitle(CharSequence accessoryTitle) { }

    public void setIsEnabled(boolean isEnabled) { }

    /**
     * Calling toString on a null title throws NullPointerException, so callers must pass text.
     */
    public void setTitle(CharSequence title) {
        setTitleText(title.toString());
    }

    public void setSubtitle(CharSequence subtitle) {
        setSubtitle(subtitle.toString());
    }

    public TitleSubtitleView(Context context) {
        super(context);
    }
}
