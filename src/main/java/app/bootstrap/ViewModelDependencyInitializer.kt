package app.bootstrap

import acma.HttpRequests
import analytics.EventRecorder
import analytics.MetricsListener
import android.content.Context
import app.cloudwatch.alarms.ConsoleRepository
import app.config.PrefStore
import app.obnodor.ui.KmpConsoleStateHolder
import app.region2.RegionProvider
import com.amazon.aws.miroza.MirozaConfig
import kotlinx.serialization.json.Json

/**
 * Resolves the dependency of [ConsoleActionViewModel] selected by [index] from the view model's
 * Koin (KoinHolder). The index order is the one its lazies use.
 */
internal class ViewModelDependencyInitializer(
    private val owner: ConsoleActionViewModel,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = with(owner.getKoin()) {
        when (index) {
            0 -> get<Json>()
            1 -> get<ConsoleRepository>()
            2 -> get<RegionProvider>()
            4 -> get<KmpConsoleStateHolder>()
            5 -> get<EventRecorder>()
            7 -> get<Context>()
            9 -> get<MirozaConfig>()
            10 -> get<HttpRequests>()
            12 -> get<MetricsListener>()
            // The preferences are the app's shared preference file, built on the app context.
            29 -> PrefStore(get<Context>())
            // 3, 6, 8, 11 and 13 back lazies that nothing reads; no dependency is known for them.
            else -> error("ConsoleActionViewModel has no dependency at index $index")
        }
    }
}
