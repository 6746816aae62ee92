/*
 * Packs many coroutine bodies into one SuspendLambda. The constructor fixes a receiver and a
 * subIndex, and invokeSuspend casts the receiver to the type that case expects and runs that
 * case's steps. invoke first calls create, which builds a fresh instance with the same receiver
 * and subIndex, so every run starts from label 0 on its own object. Most cases set label to 1,
 * call one suspending function and return COROUTINE_SUSPENDED if it suspends; on resumption, label
 * 1 rethrows any failure in result. Case 12 never suspends and uses label to carry an integer
 * delta, which create copies across.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.composable

import android.os.Bundle
import app.pixie.ActionHandler
import app.lorvolio.LorvoLioViewModel
import app.coroutines.SuspendBlock
import app.coroutines3.SuspendLambdaTask
import app.cost.CostDeltaDialogFragment
import app.dashboard.compose.BillsScreenHost
import app.database.DaoStatement
import app.datastore.StoredValues
import app.dialogs.DialogLambda
import app.flow.FlowProducer
import app.home.HomeViewModel
import app.identity.store.ResetStateTask
import app.main.MainActivityFlowAction
import acma.HttpRequests
import notifications2.NotificationRepository
import app.region2.RegionManager
import app.signin3.SignInState
import app.signin3.SignInViewModel
import app.state.GuardedRunner
import app.tasks.ExecutorHost
import app.tasks.ExecutorHostTask
import app.pixie.PixieDialogFragment
import com.amazon.aws.console.mobile.model.cost.TimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.region.model.KMPRegion
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment
import com.aws.idntity.core.views.MainActivity
import java.util.concurrent.ThreadPoolExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Merged SuspendLambda stand-ins (MultiCase-style): dispatch by [subIndex]. */
class MultiCaseSuspendLambda(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val subIndex: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Resume label; the cost-delta lambda (12) keeps its delta here instead. */
    var label: Int = 0

    /**
     * Builds a case-12 instance; because case 12 finishes without suspending, label is free to
     * hold delta, for example 5, which invokeSuspend later reads back as the delta.
     */
    constructor(fragment: CostExplorerV2Fragment, delta: Int, completion: Continuation<Any?>?) :
        this(fragment, completion, 12) {
        label = delta
    }

    /**
     * The case-12 branch must go through the delta constructor so that label carries over; the
     * general branch leaves label at 0. Neither branch uses the value argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        if (subIndex == 12) {
            MultiCaseSuspendLambda(receiver as CostExplorerV2Fragment, label, completion as Continuation<Any?>)
        } else {
            MultiCaseSuspendLambda(receiver, completion as Continuation<Any?>, subIndex)
        }

    /**
     * Runs on the copy rather than on this object, so this object's label never advances and it
     * can be invoked again; Result.success(Unit) passes the label-0 throwOnFailure check.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A receiver of the wrong type for its subIndex fails with ClassCastException at that
        // case's cast.
        return when (subIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val block = receiver as SuspendBlock
                        // label is set before the call so that a resume after suspension enters
                        // the label-1 branch instead of running the block a second time.
                        label = 1
                        if (block.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    // On resumption, throwOnFailure rethrows any exception the block failed with;
                    // otherwise the case ends with Unit.
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val lorvoLio = receiver as LorvoLioViewModel
                        val dispatcher = lorvoLio.dispatcher
                        val task = SuspendLambdaTask(lorvoLio, null, 16)
                        label = 1
                        // The task and the view model's dispatcher are passed to qt.a0_2.L; this
                        // case only waits on that call and then returns Unit.
                        if (qt.a0_2.L(dispatcher, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            2 -> {
                val stored: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val data = (receiver as BillsScreenHost).dataStore.data
                        label = 1
                        // Unlike most cases, this one returns a value: stored comes straight from
                        // the call when it completes without suspending, or from result after a
                        // resume, and a null stored value yields an empty list.
                        stored = tt.y0_2.r(data, this)
                        if (stored === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.throwOnFailure()
                        stored = result.getOrNull()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                (stored as StoredValues?)?.values() ?: emptyList<Any?>()
            }

            3 -> {
                val repo = receiver as NotificationRepository
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val preferenceDao = repo.preferenceDao
                        label = 1
                        // Two statements run in order: DaoStatement(20) on the preference DAO's
                        // db, then DaoStatement(21) on the history DAO's db. If the first
                        // completes without suspending, or resumes at label 1, control falls
                        // through to the second.
                        if (gm.j9_2.e(preferenceDao.db, false, true, DaoStatement(20), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    // Label 2 means the second statement has already finished, so the case returns
                    // at once without running either statement again.
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                val historyDao = repo.historyDao
                label = 2
                if (gm.j9_2.e(historyDao.db, false, true, DaoStatement(21), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }

            4 -> {
                val activity = receiver as MainActivity
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The sign-in events flow and a MainActivityFlowAction for this activity
                        // are joined through tt.r_2, and the result is passed to tt.y0_2.i.
                        val flow = (activity.viewModel.value as SignInState).events
                        val action = MainActivityFlowAction(activity, null, 2)
                        label = 1
                        if (tt.y0_2.i(tt.r_2(flow, action), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val state = (receiver as SignInViewModel).biometricEnabledState
                        label = 1
                        // this emit never suspends, so its result is not checked
                        state.emit(false, this)
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val owner = receiver as b2.l
                        label = 1
                        if (qt.a0_2.n(androidx.lifecycle.o_2(owner, null, 3), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val node = receiver as s1.v0
                        label = 1
                        val marker = y0.f0_2()
                        val flow = (node.a as h1.l).a
                        val collector = androidx.room.p_2(9, marker, node)
                        // collecting this flow never completes normally
                        tt.x0_2.l(flow, collector, this)
                        return COROUTINE_SUSPENDED
                    }

                    // Reached only on a resume after the collection; any failure it resumes with
                    // is rethrown here.
                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val handler = receiver as ActionHandler
                        label = 1
                        if (handler.handle(null, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val task = DialogLambda(receiver as PixieDialogFragment, null, 23)
                        label = 1
                        if (qt.a0_2.L(Dispatchers.Main, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val flow = receiver as tt.t_2
                        label = 1
                        if (tt.y0_2.i(flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            11 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val producer = receiver as FlowProducer
                        label = 1
                        if (producer.produce(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            12 -> {
                // Case 12 runs straight through: label holds the delta rather than a resume state,
                // so there is no label switch and nothing to resume.
                result.throwOnFailure()
                val fragment = receiver as CostExplorerV2Fragment
                // timeRange.value must be a non-null TimeRange, or the cast throws; its enum name
                // goes into the bundle.
                val timeRange = fragment.getCostPresenter().timeRange.value as TimeRange
                val delta = label
                val dialog = CostDeltaDialogFragment()
                val bundle = Bundle()
                // For a delta of 5, the bundle holds delta 5 and timeRangeType set to the time
                // range's name.
                bundle.putInt("delta", delta)
                bundle.putString("timeRangeType", timeRange.name)
                dialog.a0(bundle)
                dialog.j0(fragment.r(), "l")
                Unit
            }

            13 -> {
                val fetched: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = (receiver as RegionManager).identityRepository
                        label = 1
                        // The reset task runs with Dispatchers.IO through qt.a0_2.L; its return
                        // value, taken directly or from result after a resume, must be a List of
                        // Region.
                        fetched = qt.a0_2.L(Dispatchers.IO, ResetStateTask(repository, null, 2), this)
                        if (fetched === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> {
                        result.throwOnFailure()
                        fetched = result.getOrNull()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Each Region becomes a KMPRegion with id, name, location, optIn, rank and section
                // copied in that order; an empty list maps to an empty list.
                val regions = (fetched as List<Region>).map { region ->
                    KMPRegion(
                        region.id,
                        region.name,
                        region.location,
                        region.optIn,
                        region.rank,
                        region.section,
                    )
                }
                regions.forEachIndexed { _, r ->
                    r.id
                    r.name
                    r.location
                    i.a_2.j(arrayOf<Any?>())
                }
                // The mapped list, not Unit, is what this case returns.
                regions
            }

            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val host = receiver as ExecutorHost
                        val executor = host.executor
                        val task = ExecutorHostTask(host, null, 1)
                        label = 1
                        // executor.b receives 1, the ExecutorHostTask and this continuation; only
                        // its suspension marker is checked.
                        if (executor.b(1, task, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            15 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // requests is a Lazy whose value must be an HttpRequests; reading value
                        // here initialises it on first access.
                        val requests = ((receiver as HomeViewModel).requests as Lazy<*>).value as HttpRequests
                        label = 1
                        // The call's return value becomes this case's result, so
                        // COROUTINE_SUSPENDED passes straight up without an explicit check; on
                        // resume, label 1 returns the resumed value.
                        HttpRequests.request(
                            requests,
                            "home", null, null, null, null, null, null, null, this, 1022,
                        )
                    }

                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }

            16 -> {
                val holder = receiver as GuardedRunner
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // When running already holds true, the case returns Unit at once with
                        // label still 0 and the mutex is never touched; otherwise a SuspendBlock
                        // runs through mutex.b with d1.l1_2.Default.
                        if (!(holder.running.value as Boolean)) {
                            label = 1
                            val mutex = holder.mutex
                            val block = SuspendBlock(holder, null, 16)
                            if (mutex.b(d1.l1_2.Default, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.throwOnFailure()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            else -> {
                // Any subIndex not listed above, whether 17 or higher or negative, takes this
                // branch; task.T must be a Map whose values are yu.p_2 holders.
                val task = receiver as yq.f_2
                val clients = task.T as Map<*, *>
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        // A failure passed in at label 0 is thrown here, outside the try, so in
                        // that case the clients are not shut down.
                        result.throwOnFailure()
                        try {
                            // If task.I has no entry for qt.c1_2.a, the !! throws inside the try,
                            // so the failure is recorded and the clients are still shut down
                            // before it is rethrown.
                            val job = task.I.get(qt.c1_2.a)!! as qt.d1_2
                            label = 1
                            if (job.m1(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    1 -> {
                        try {
                            // A failure from the awaited job is caught rather than thrown at once,
                            // so the shutdown loop below still runs.
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // the pooled clients are shut down whether the wait completed or failed
                for (threadPool in clients.entries) {
                    val threadPoolHolder = threadPool.value as yu.p_2
                    threadPoolHolder.D.j()
                    (threadPoolHolder.a.a() as ThreadPoolExecutor).shutdown()
                }
                // Rethrows the recorded failure only after every client's executor has been shut
                // down.
                if (failure != null) throw failure
                Unit
            }
        }
    }
}
