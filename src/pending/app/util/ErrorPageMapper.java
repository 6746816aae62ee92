/*
 * Android helpers: one builds a DeviceInfoProvider from a Context, and the other maps an
 * ErrorState to the ErrorPage shown for it.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import app.rating.DefaultParams;
import app.rating.DefaultedRequestParams;
import app.rating.ErrorState;
import app.signin4.Logger2;
import com.amazon.aws.console.mobile.R$string;
import com.amazon.aws.console.mobile.model.ErrorPage;
import com.amazon.aws.console.mobile.model.ErrorType;
import keyed.collection.DeviceInfoHolder;
import keyed.collection.DeviceInfoProvider;
import keyed.collection.VersionInfo;
import wrappers.ContextWrapper2;

public abstract class ErrorPageMapper {

  public static final DeviceInfoProvider buildDeviceInfoProvider(Context context) {
    ContextWrapper2 contextWrapper2 = new ContextWrapper2(context, 1);
    int i = Build.VERSION.SDK_INT;
    // On API level 31 and above, the holder gets VersionInfo.INSTANCE.resolve(context); on older
    // devices it gets 0.
    return new DeviceInfoProvider(contextWrapper2, new DeviceInfoHolder(i >= 31 ? VersionInfo.INSTANCE.resolve(context) : 0));
  }

  public static final ErrorPage toErrorPage(ErrorState errorState) {
    // Both known states map to a Server-type page with the same refresh prompt; only the title
    // string differs.
    if (errorState instanceof DefaultParams) {
      return new ErrorPage(R$string.data_can_not_load, R$string.please_refresh_screen, null, null, ErrorType.Server, 12, null);
    } else if (errorState instanceof DefaultedRequestParams) {
      return new ErrorPage(R$string.services_error_title, R$string.please_refresh_screen, null, null, ErrorType.Server, 12, null);
    } else {
      // Any other state is reported to Logger2 and yields null, so callers must handle a null
      // page.
      Logger2.onUnmatchedBranch();
      return null;
    }
  }
}
