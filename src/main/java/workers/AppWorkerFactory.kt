package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.util.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Builds WorkManager's workers from the Koin definitions named by the worker's class name, handing
 * the WorkerParameters on as the definition's parameter. A worker with no such definition gives
 * null, so the delegating factory falls back to WorkManager's own reflective construction.
 */
class AppWorkerFactory : WorkerFactory(), KoinComponent {

    override fun getKoin(): Koin = KoinHolder.get()

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        getKoin().getOrNull<ListenableWorker>(qualifier = named(workerClassName)) { parametersOf(workerParameters) }
}
