/*
 * Returns i freshly drawn bytes from the SecureRandom that secureRandom.get() supplies; an i of
 * zero gives an empty array.
 */
package app.crypto;

import threads.ThreadLocalSupplier;

import java.security.SecureRandom;

public abstract class RandomBytes {
  public static final ThreadLocalSupplier secureRandom = new ThreadLocalSupplier(7);

  public static byte[] randomBytes(int i) {
    SecureRandom sr = (SecureRandom) secureRandom.get();
    byte[] b = new byte[i];
    sr.nextBytes(b);
    return b;
  }
}
