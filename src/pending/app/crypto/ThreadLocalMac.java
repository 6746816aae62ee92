/*
 * Gives each thread its own initialized javax.crypto.Mac, because a Mac instance carries
 * per-computation state. initialValue looks up the algorithm named by params.x through
 * CryptoProvider.plainInstance and then keys the Mac with params.y.
 */
package app.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ThreadLocalMac extends ThreadLocal {
  public final com.google.android.gms.cloudmessaging.m_2 params;

  public ThreadLocalMac(com.google.android.gms.cloudmessaging.m_2 params) {
    this.params = params;
  }

  @Override
  public final Object initialValue() {
    com.google.android.gms.cloudmessaging.m_2 params = this.params;
    try {
      Mac value = (Mac) CryptoProvider.plainInstance.factory.lookup((String) params.x);
      value.init((SecretKeySpec) params.y);
      return value;
    } catch (GeneralSecurityException e) {
      // A lookup or key failure reaches the caller as an IllegalStateException thrown from
      // ThreadLocal.get.
      throw new IllegalStateException(e);
    }
  }
}
