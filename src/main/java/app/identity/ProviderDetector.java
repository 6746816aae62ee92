/*
 * Classifies an identity provider URL as an SsoProvider using ordered, case-insensitive substring
 * checks, falling back to OTHER, and turns a provider's ordinal into a login key string.
 */
package app.identity;

import kotlin.text.StringsKt;

import android.util.Log;

public final class ProviderDetector
{
  public static java.lang.String getLoginKey(SsoProvider ssoProvider)
  {
    // Throws NullPointerException on a null provider before the switch runs.
    ssoProvider.getClass();
    // Keys follow enum declaration order, so reordering SsoProvider constants changes the key each
    // provider gets; ordinals past 7 log a warning and return null.
    switch (ssoProvider.ordinal())
    {
      case 0:
        return "fed_login_aws";

      case 1:
        return "fed_login_okta";

      case 2:
        return "fed_login_ms";

      case 3:
        return "fed_login_google";

      case 4:
        return "fed_login_salesforce";

      case 5:
        return "fed_login_intuit";

      case 6:
        return "fed_login_ping";

      case 7:
        return "fed_login_other_idp";
    }
    Log.w("ProviderDetector", "unknown provider " + ssoProvider);
    return null;
  }

  // Picks the SSO provider from substrings of the identity provider URL, case-insensitively
  public static SsoProvider detectProvider(java.lang.String identityProviderUrl)
  {
    // A null URL throws NullPointerException here.
    identityProviderUrl.getClass();
    // Checks run in order and the first match wins, e.g. a URL containing both awsapps.com/start
    // and okta.com yields AWS_SSO.
    if (StringsKt.contains(identityProviderUrl, "awsapps.com/start", true))
    {
      return SsoProvider.AWS_SSO;
    }
    if (SsoProvider.PORTAL_HOST_PATTERN.matches(identityProviderUrl)) {
      return SsoProvider.AWS_SSO;
    }
    if (StringsKt.contains(identityProviderUrl, "okta.com", true))
    {
      return SsoProvider.OKTA;
    }
    // Either domain counts as Microsoft.
    if ((StringsKt.contains(identityProviderUrl, "microsoftonline.com", true)) || (StringsKt.contains(identityProviderUrl, "windowsazure.com", true))) {
      return SsoProvider.MICROSOFT;
    }
    if (StringsKt.contains(identityProviderUrl, "google.com/o/saml2", true))
    {
      return SsoProvider.GOOGLE;
    }
    if (StringsKt.contains(identityProviderUrl, "salesforce.com", true))
    {
      return SsoProvider.SALESFORCE;
    }
    if (StringsKt.contains(identityProviderUrl, "intuit.com", true))
    {
      return SsoProvider.INTUIT;
    }
    if (StringsKt.contains(identityProviderUrl, "pingone.com", true))
    {
      return SsoProvider.PING;
    }
    SsoProvider ssoprovider = SsoProvider.OTHER;
    return ssoprovider;
  }
}
