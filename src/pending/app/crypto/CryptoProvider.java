/*
 * Wraps a ProviderInstanceFactory in an AlgorithmLookup whose concrete type depends on the runtime
 * platform. Shared instances are built once when the class loads. ThreadLocalMac goes through
 * plainInstance.factory to look up Mac objects by algorithm name.
 */
package app.crypto;

import adapters.DelegateHolder;
import app.messaging3.TypedWrapper;
import app.notifications.db.DeviceInfo;
import app.serial.CodecHelper;
import app.util3.AppHelpers;
import factories.AbstractCollection2;
import fallback.FallbackFactory;
import library.version.Builder;
import platform.PlatformCheck;
import providers.ComponentFactory;

public final class CryptoProvider {
  public static final CryptoProvider plainInstance;
  public static final CryptoProvider gmsInstance;
  public final AlgorithmLookup factory;

  public CryptoProvider(ProviderInstanceFactory providerInstanceFactory) {
    // PlatformCheck is tested first. If it fails, a JVM whose java.vendor property is exactly "The
    // Android Project" gets DelegateHolder, and every other runtime gets Builder.
    if (PlatformCheck.isAvailable()) {
      factory = new TypedWrapper(28, providerInstanceFactory);
    } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
      factory = new DelegateHolder(28, providerInstanceFactory);
    } else {
      factory = new Builder(28, providerInstanceFactory);
    }
  }

  static {
    // Both shared instances exist as soon as the class is initialized; they differ only in the
    // factory they wrap.
    gmsInstance = new CryptoProvider(new com.google.android.gms.common.e_2(8));
    plainInstance = new CryptoProvider(new AppHelpers(8));

    new CryptoProvider(new CodecHelper());
    new CryptoProvider(new ComponentFactory(8));
    new CryptoProvider(new AbstractCollection2(8));
    new CryptoProvider(new DeviceInfo());
    new CryptoProvider(new FallbackFactory());
  }
}
