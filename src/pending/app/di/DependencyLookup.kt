/*
 * Maps an index fixed at construction to one dependency type and fetches an instance of it on each
 * call. Every call evaluates nc.a().c_3.d anew. Indices 0 and 1 call c on that object with a
 * Kotlin class; indices 2 to 28 pass a Java class and that object to MiscUtils.resolve. Several
 * indices request the same type, so the index selects a branch rather than a unique type. Nothing
 * is stored between calls, so each call returns whatever the lookup yields at that moment.
 */
package app.di

import accounts.AccountRepository
import analytics.AnalyticsTracker
import android.content.Context
import auth.AuthManager
import cache.CacheStore
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase
import core.AppConfig
import core.AppSession
import core.AppSettings
import core.AppState
import crash.CrashReporter
import features.FeatureFlags
import app.util.nc
import format.DataFormat
import logging.LogWriter
import metrics.MetricRecorder
import app.util2.MiscUtils
import fennoria.store.ApiClient
import network.ApiConfig
import profiles.ProfileRepository
import profiles.ProfileSettings
import profiles.ProfileStore
import pw.a_2
import usage.UsageTracker

/**
 * Can be passed wherever a no-argument () -> Any? factory is expected; index chooses the branch
 * and never changes after construction.
 */
class DependencyLookup(
    source: a_2,
    val index: Int
) : () -> Any? {
    /**
     * Returns the lookup result for the type tied to index. An unknown index does not fail; it
     * falls through to the else branch.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Indices 0 and 1 pass the Kotlin class straight to c with two null arguments,
                // unlike the MiscUtils.resolve path the other branches use.
                return nc.a().c_3.d.c(AppSession::class, null, null)
            }

            1 -> {
                // Follows index 0's direct call, for AccountRepository; no other index asks for
                // this type.
                return nc.a().c_3.d.c(AccountRepository::class, null, null)
            }

            2 -> {
                // From here on, branches differ only in the Java class passed; the object and the
                // two trailing nulls are the same in each.
                return MiscUtils.resolve(
                    Context::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            3 -> {
                return MiscUtils.resolve(
                    AppConfig::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            4 -> {
                return MiscUtils.resolve(
                    DataFormat::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            5 -> {
                return MiscUtils.resolve(
                    AuthManager::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            6 -> {
                return MiscUtils.resolve(
                    ApiClient::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            7 -> {
                return MiscUtils.resolve(
                    ProfileRepository::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            8 -> {
                return MiscUtils.resolve(
                    FeatureFlags::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            9 -> {
                // Requests DataFormat exactly as indices 4 and 18 do, so these three indices make
                // the same call.
                return MiscUtils.resolve(
                    DataFormat::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            10 -> {
                return MiscUtils.resolve(
                    AnalyticsTracker::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            11 -> {
                return MiscUtils.resolve(
                    AppConfig::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            12 -> {
                return MiscUtils.resolve(
                    ApiConfig::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            13 -> {
                return MiscUtils.resolve(
                    CrashReporter::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            14 -> {
                // Requests AppSession like index 0, but through MiscUtils.resolve with its Java
                // class instead of calling c directly.
                return MiscUtils.resolve(
                    AppSession::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            15 -> {
                return MiscUtils.resolve(
                    LogWriter::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            16 -> {
                return MiscUtils.resolve(
                    AppSettings::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            17 -> {
                return MiscUtils.resolve(
                    AppState::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            18 -> {
                return MiscUtils.resolve(
                    DataFormat::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            19 -> {
                return MiscUtils.resolve(
                    UsageTracker::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            20 -> {
                return MiscUtils.resolve(
                    ProfileStore::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            21 -> {
                // Third identical request for AppConfig, after indices 3 and 11.
                return MiscUtils.resolve(
                    AppConfig::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            22 -> {
                // CloudWatchMetricDatabase is requested only by this index.
                return MiscUtils.resolve(
                    CloudWatchMetricDatabase::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            23 -> {
                // Same call as index 6.
                return MiscUtils.resolve(
                    ApiClient::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            24 -> {
                // Same call as index 7.
                return MiscUtils.resolve(
                    ProfileRepository::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            25 -> {
                return MiscUtils.resolve(
                    ProfileSettings::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            26 -> {
                // Same call as index 12.
                return MiscUtils.resolve(
                    ApiConfig::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            27 -> {
                return MiscUtils.resolve(
                    MetricRecorder::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            28 -> {
                return MiscUtils.resolve(
                    CacheStore::class.java,
                    nc.a().c_3.d,
                    null,
                    null
                )
            }

            else -> {
                // Any index outside 0 to 28, negatives included, makes the same Context request as
                // index 2. For example, both 29 and -1 end up here.
                return MiscUtils.resolve(Context::class.java, nc.a().c_3.d, null, null)
            }
        }
    }
}
