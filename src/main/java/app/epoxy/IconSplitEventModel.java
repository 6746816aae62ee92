/*
 * A row view on top of IconTitleRowView in which the enabled, accessory title and subtitle setters
 * do nothing and only the title reaches the view, through setTitleText. The click setter forwards
 * to setOnClickListener. Each CharSequence setter calls toString, so a null argument throws
 * NullPointerException.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

public final class IconSplitEventModel extends app.ui3.IconTitleRowView {
  public IconSplitEventModel(final Context context) {
    super(context);
  }

  public void setIsEnabled(final boolean isEnabled) {

  }

  public void setAccessoryTitle(final CharSequence accessoryTitle) {

  }

  public void setTitle(final CharSequence title) {
    String stringValue = title.toString();
    setTitleText(stringValue);
  }

  public void setSubtitle(final CharSequence subtitle) {

  }

  public final void setClickListener(final View.OnClickListener listener) {
    this.setOnClickListener(listener);
  }

  public final void setIconTitleText(final CharSequence text) {
    String stringValue = text.toString();
    setIconTitleText(stringValue);
  }

  public final void setIconSubtitleText(final CharSequence text) {
    String stringValue = text.toString();
    setIconSubtitleText(stringValue);
  }
}
