/*
 * Builds the query string for a federated sign-in request from a FederationToken and a
 * destination, and refuses tokens that have already expired. Dependencies are Koin lookups held in
 * lazy fields resolved on first use. createSigninUrl resolves the TimeSource one before reading
 * the current time. Checked exceptions from encoding are rethrown unchanged through sneakyThrow.
 */
package sso.endpoint;

import app.notify.TimeSource;
import app.util.KoinHolder;

import credentials.FederationToken;

import kotlin.jvm.JvmClassMappingKt;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class CredentialsProvider implements KoinComponent {
    public final Object sessionStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> { throw new IllegalStateException("CredentialsProvider lazy 5 (sessionStore): no file gives its type"); });
    public final Object httpClient = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> { throw new IllegalStateException("CredentialsProvider lazy 6 (httpClient): no file gives its type"); });
    public final Object urlEncoder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> { throw new IllegalStateException("CredentialsProvider lazy 7 (urlEncoder): no file gives its type"); });
    public final Object config = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> { throw new IllegalStateException("CredentialsProvider lazy 8 (config): no file gives its type"); });
    public final Object timeSource = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin().get(JvmClassMappingKt.getKotlinClass(TimeSource.class), null, null));
    public static final CredentialsProviderCompanion Companion = new CredentialsProviderCompanion();

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }

    public final String createSigninUrl(FederationToken federationToken, String str) {
        try {
            // Both arguments must be non-null; getClass throws NullPointerException otherwise.
            federationToken.getClass();
            str.getClass();
            String str2;
            Charset charset = StandardCharsets.UTF_8;
            long expiresAt = federationToken.expirationTimestamp;
            ((TimeSource) ((Lazy) this.timeSource).getValue()).getClass();
            // With expirationTimestamp 10000 and a current time of 9000, 1000 ms remain and the
            // string is built; at 10000 or later the result is null.
            long timeLeftMS = expiresAt - System.currentTimeMillis();
            if (timeLeftMS <= 0L) {
                str2 = null;
            } else {
                // Every parameter value is form-encoded as UTF-8, so a destination such as "a b&c"
                // becomes "a+b%26c" and cannot break the &-separated pairs.
                String action = URLEncoder.encode("login", charset.name());
                String issuer = URLEncoder.encode("Example.org", charset.name());
                String destination = URLEncoder.encode(str, charset.name());
                String token = URLEncoder.encode(federationToken.tokenString, charset.name());
                str2 =
                        "Action=" + action + "&Issuer=" + issuer + "&Destination=" +
                        destination + "&SigninToken=" + token;
            }
            return str2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
