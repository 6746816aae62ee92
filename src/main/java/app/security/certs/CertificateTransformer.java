/*
 * Single-method hook that maps one X.509 certificate to another.
 */
package app.security.certs;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {

    X509Certificate transform(X509Certificate certificate);
}
