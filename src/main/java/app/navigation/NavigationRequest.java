/*
 * Immutable description of one navigation request. Its constructor replaces the arguments chosen
 * by a bit mask with fixed defaults before storing them.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;

public final class NavigationRequest {
  public static final NavActionCompanion Companion;
  public final NavigationAction action;
  public final int popUpToId;
  public final NavOptions options;
  public final Bundle args;
  public final int flags;
  public final Uri deepLink;
  
  // Bits of the mask select the default for each argument
  public NavigationRequest(NavigationAction action, int popUpToId, NavOptions options, Bundle args, int flags, Uri deepLink, int mask) {
 super();
    // Bit 1 forces NAVIGATE, 2 sets popUpToId to -20, 4 nulls options, 8 nulls args, 16 zeroes
    // flags, and 32 nulls deepLink; for each set bit the passed value is ignored. Mask 63 sets all
    // six bits and gives NAVIGATE, -20, null, null, 0, null.
    NavigationAction resolvedAction = (mask & 1) != 0 ? NavigationAction.NAVIGATE : action;
    int resolvedPopUpToId = (mask & 2) != 0 ? -20 : popUpToId;
    NavOptions resolvedOptions = (mask & 4) != 0 ? null : options;
    Bundle resolvedArgs = (mask & 8) != 0 ? null : args;
    int resolvedFlags = (mask & 16) != 0 ? 0 : flags;
    Uri resolvedDeepLink = (mask & 32) != 0 ? null : deepLink;
    this.action = resolvedAction;
    this.popUpToId = resolvedPopUpToId;
    this.options = resolvedOptions;
    this.args = resolvedArgs;
    this.flags = resolvedFlags;
    this.deepLink = resolvedDeepLink;
  }
  
  static {
    Companion = new NavActionCompanion();
  }
}
