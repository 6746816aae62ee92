/*
 * Creates an object for a named algorithm from a given JCA Provider.
 */
package app.crypto;

import java.security.Provider;

public interface ProviderInstanceFactory {
  Object create(String algorithm, Provider provider);
}
