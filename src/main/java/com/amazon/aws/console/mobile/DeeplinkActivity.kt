package com.amazon.aws.console.mobile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import analytics.ACMAMetric as AcmaMetric
import analytics.DeepLinkSource
import analytics.EventRecorder
import analytics.MetricParameter
import com.amazon.aws.console.mobile.ui.MainActivity
import app.deeplink.resolver.DeepLinkResolver
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import sso.endpoint.SsoEndpoints
import support.acmaMetric
import timber.log.Timber

class DeeplinkActivity : AppCompatActivity() {
    companion object

    val analyticsClient: EventRecorder by inject()

    private val idcUrlParser: SsoEndpoints by inject()

    private val deeplinkStore: DeepLinkResolver by inject()

    fun openIdcUrl(uri: Uri) {
        val idcIntent =
            Intent(
                this,
                MainActivity::class.java,
            ).apply {
                // CLEAR_TOP brings an existing MainActivity to the top and removes activities
                // above it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(
                    "IDC_URL",
                    SsoEndpoints.normalizeUrl(uri.toString()),
                )
            }
        startActivity(idcIntent)
    }

    fun openUniversalLink(uri: Uri) {
        val idcIntent =
            Intent(
                this,
                MainActivity::class.java,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = uri
                // This extra key is the one the Navigation library reads for deep-link arguments,
                // so the destination receives the full link under "acmaUniversalLink".
                putExtra("android-support-nav:controller:deepLinkExtras", Bundle().apply { putString("acmaUniversalLink", uri.toString()) })
            }
        startActivity(idcIntent)
    }

    fun reportDeeplinkFailure(uri: Uri) {
        analyticsClient.recordMessage(
            MetricParameter(
                "ap_ev_deeplink_f_${uri.host}",
                1, uri.toString(),
            ),
        )
        val mainActivityIntent =
            Intent(
                this,
                MainActivity::class.java,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        startActivity(mainActivityIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the splash theme while this activity decides where to route.
        installSplashScreen()

        val intent = intent ?: return
        // Intents without a data URI are not routed.
        val data = intent.data ?: return

        // Browsers put their own package name in this extra.
        val senderPackage = this.intent.getStringExtra(android.provider.Browser.EXTRA_APPLICATION_ID)
        if (!senderPackage.isNullOrBlank()) {
            analyticsClient.recordMessage(
                MetricParameter(
                    "ul_s_${senderPackage.split(".").drop(1).joinToString("_")}",
                    1, senderPackage,
                ),
            )

            deeplinkStore.lastRegion = senderPackage
        }

        // Matches the whole flags value exactly. Any extra bit, or a different set, falls through
        // to "flag_unknown".
        val flag =
            when (intent.flags) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP -> {
                    "flag_in_app_browser"
                }
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT -> {
                    "flag_external"
                }
                else -> {
                    "flag_unknown"
                }
            }

        analyticsClient.recordMessage(
            MetricParameter(
                flag,
                1, intent.flags.toString(),
            ),
        )

        // Infix or binds tighter than ==, which binds tighter than &&, so this is an exact flags
        // match combined with the Chrome check.
        if (intent.flags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP &&
            intent.getStringExtra(android.provider.Browser.EXTRA_APPLICATION_ID) == "com.android.chrome"
        ) {
            analyticsClient.trackEvent(
                acmaMetric {
                    source = DeepLinkSource.instance
                },
            )

            analyticsClient.recordMessage(
                MetricParameter(
                    "ul_in_app_browser", 1, null,
                ),
            )
            val redirectIntent =
                Intent(
                    this,
                    MainActivity::class.java,
                ).apply {
                    // SINGLE_TOP with CLEAR_TOP delivers the intent to an existing MainActivity
                    // through onNewIntent instead of creating a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    this.data = getIntent().data
                    putExtra("FromInAppBrowser", true)
                }
            startActivity(redirectIntent)

            // Clears the URI from this activity's intent before finishing.
            getIntent().data = null
            finish()
            return
        }

        // Missing URI parts are recorded as the string "null".
        if (data.scheme == "awsconsole") {
            analyticsClient.trackEvent(
                AcmaMetric(
                    DeepLinkSource.instance,
                    segmentations =
                        mapOf(
                            "Scheme" to (data.scheme ?: "null"),
                            "Host" to (data.host ?: "null"),
                            "Path" to (data.path ?: "null"),
                            "Fragment" to (data.fragment ?: "null"),
                        ),
                ),
            )
        }

        try {
            if (data.scheme == "awsconsole" && data.host == "federation") {
                // A missing url parameter passes null to Uri.parse, which throws
                // NullPointerException. The catch below turns that into a failure report.
                val actualUrl = Uri.parse(data.getQueryParameter("url"))
                val idcInstance = SsoEndpoints.classifyHost(actualUrl)
                // classifyHost returns null for a URL that is not an IDC host, and that case is
                // rejected as a failure.
                if (idcInstance != null) {
                    analyticsClient.recordMessage(
                        MetricParameter(
                            "ap_ev_deeplink_s_${data.host}",
                            1, data.toString(),
                        ),
                    )
                    openIdcUrl(actualUrl)
                } else {
                    throw IllegalArgumentException("URL Parameter did not have an IDC URL")
                }
            } else {
                // The leading dot requires a subdomain: "console.aws.amazon.com" passes, while
                // "aws.amazon.com" alone fails.
                if (data.host?.endsWith(".aws.amazon.com") == true) {
                    openUniversalLink(data)
                } else {
                    throw UnsupportedOperationException("Could not process $data")
                }
            }
        } catch (e: NullPointerException) {
            Timber.e(e.message)
            reportDeeplinkFailure(data)
        } catch (e: UnsupportedOperationException) {
            Timber.e(e.message)
            reportDeeplinkFailure(data)
        } catch (e: IllegalArgumentException) {
            Timber.e(e.message)
            reportDeeplinkFailure(data)
        }
    }
}
