/*
 * Keeps one process-wide instance that holds the system connectivity service. getInstance creates
 * it from the first context it is given. It also offers a static check of a network's connection
 * and type.
 */
package support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.google.firebase.messaging.c0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NetworkState {
  public static NetworkState instance;
  public final ConnectivityManager connectivityManager;
  public static final List connectionTypes;


  public NetworkState(Context context) {
    this.connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
    PowerManager powerManager = (PowerManager)context.getSystemService("power");
    c0 state = new c0();
    state.c = new ArrayList();
    state.b = context;
  }

  /**
   * Synchronized so that threads racing on the first call share one instance; contexts passed on
   * later calls are ignored.
   */
  public static synchronized NetworkState getInstance(Context context) {
    if (instance == null) {
      instance = new NetworkState(context);
    }

    return instance;
  }

  /**
   * True only when info is non-null, connected and of the given type; type is unboxed for the
   * comparison, so it must not be null once info is connected.
   */
  public static boolean isConnectedType(NetworkInfo info, Integer type) {
    return info != null && info.isConnected() && type == info.getType();

  }

  static {
    Integer i0 = 0;
    Integer i4 = 4;
    Integer i5 = 5;
    Integer i2 = 2;
    Integer i3 = 3;
    Integer i6 = 6;
    connectionTypes = Arrays.asList(i0, i4, i5, i2, i3, i6);
  }
}
