package app.util;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public abstract class ContextWrapperUtils {

  /** Returns the application context, re-created from it where its values differ from those of the given context. */
  public static Context wrapLocalizedContext(Context base) {
    Context delegate = base.getApplicationContext();
    // On API 34 and up, the application context is rebound to the base context's id when the two
    // differ.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      int baseId = base.getDeviceId();
      int delegateId = delegate.getDeviceId();
      if (baseId != delegateId) {
        delegate = delegate.createDeviceContext(baseId);
      }
    }
    // On API 30 and up, the base context's string value is copied onto the delegate when they
    // differ; a null counts as a value.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      String str = base.getAttributionTag();
      if (!Objects.equals(str, delegate.getAttributionTag())) {
        delegate = delegate.createAttributionContext(str);
      }
    }
    return delegate;
  }
}
