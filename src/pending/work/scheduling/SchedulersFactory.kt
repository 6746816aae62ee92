package work.scheduling

import android.content.Context
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import app.altano.g2

// Creates the default schedulers
object SchedulersFactory {
  // Function reference for scheduler creation
  val createSchedulersRef = ::createSchedulers

  // Creates the system job scheduler (enabling SystemJobService) and a second scheduler
  // built on the trackers and the processor
  private fun createSchedulers(
    context: Context,
    configuration: f9.b_2,
    taskExecutor: p9.a_2,
    workDatabase: WorkDatabase,
    trackers: l9.j_2,
    processor: Processor,
  ): List<Scheduler> {
    val systemJobScheduler = i9.d_2(context, workDatabase, configuration)
    // SystemJobService is enabled when the schedulers are created, before either scheduler is
    // returned.
    o9.h_2.a(context, SystemJobService::class.java, true)
    f9.w_2.d().a(Schedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService")
    // The system job scheduler is always first in the list, followed by the scheduler built from
    // trackers and processor.
    return listOf<Scheduler>(
      systemJobScheduler,
      h9.c(context, configuration, trackers, processor, g2(processor, taskExecutor), taskExecutor),
    )
  }
}
