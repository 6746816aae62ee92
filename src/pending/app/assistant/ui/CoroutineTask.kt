/*
 * Packs seven coroutine bodies into one suspend-lambda class and picks one by caseIndex: 1 updates
 * two region label states, 2 writes a string to a file, 3 and 5 start child coroutines, 4 renders
 * a page, 0 runs a clear-and-hide step, and any other index shows a list of modal options. A
 * caller builds an instance with up to four untyped arguments. invoke then calls create, which
 * makes a fresh copy bound to the completion, and runs invokeSuspend once with a successful Unit
 * result. Each body casts the four fields to the types that its case expects, so arguments placed
 * in the wrong slot fail with a ClassCastException. The suppression gives access to internal
 * stdlib helpers such as throwOnFailure and collectionSizeOrDefault.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.assistant.ui

import android.content.Context
import androidx.room.d0_2
import app.account.AccountRepository
import app.actions2.ActionRouter
import app.async.TranscriptDispatcher
import app.bootstrap.CacheLoader
import app.bootstrap.MultiVariantSuspendLambda
import app.composable.RegionInfo
import app.composable.RegionLabelFormatter
import app.composable.RegionNames
import app.dialogs.DialogClickListener
import app.keyboard.KeyboardController
import app.logging.Logger2
import app.pixie.PixieDialogFragment
import app.session.NotificationCoroutine
import app.session.PlaybackSession
import app.state.MutableBooleanState
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.LayoutFetcherInterface
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.miroza.PageRenderer
import focus.EntrySetView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import v4.ActionLambda

class CoroutineTask : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {

    // Selects which of the bundled coroutine bodies this instance runs.
    val caseIndex: Int
    /**
     * Mutable because create assigns it after construction for cases 3 and 5, where it receives
     * the CoroutineScope passed to invoke.
     */
    var firstArg: Any? = null
    /**
     * The meaning of this field and the next two depends on caseIndex, and each case in
     * invokeSuspend documents its own casts.
     */
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(
        firstArg: AccountRepository,
        secondArg: RegionInfo,
        thirdArg: MutableBooleanState,
        fourthArg: MutableBooleanState,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // This typed constructor always selects case 1, the region label update.
        this.caseIndex = 1
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * The parameters list fourthArg before thirdArg, so positional callers must keep that order.
     * Named arguments, as used in create, avoid the swap.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        fourthArg: Any?,
        thirdArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
    }

    /**
     * firstArg is left null here and is filled in by create from the scope value.
     */
    constructor(
        secondArg: Any?,
        fourthArg: Any?,
        thirdArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
    }

    /**
     * Returns a new instance rather than this one, so each launch gets its own state and
     * continuation while the captured arguments are shared.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            1 -> {
                CoroutineTask(
                    firstArg as AccountRepository,
                    secondArg as RegionInfo,
                    thirdArg as MutableBooleanState,
                    fourthArg as MutableBooleanState,
                    continuation,
                )
            }

            2 -> {
                CoroutineTask(
                    firstArg = firstArg,
                    secondArg = secondArg,
                    fourthArg = fourthArg,
                    thirdArg = thirdArg,
                    completion = continuation,
                    caseIndex = 2
                )
            }

            // Case 3 takes the scope value as firstArg, so its body can start async work in the
            // caller's scope.
            3 -> {
                CoroutineTask(
                    secondArg = secondArg,
                    fourthArg = fourthArg,
                    thirdArg = thirdArg,
                    completion = continuation,
                    caseIndex = 3
                ).also { task ->
                    task.firstArg = value
                }
            }

            4 -> {
                CoroutineTask(
                    firstArg = firstArg,
                    secondArg = secondArg,
                    fourthArg = fourthArg,
                    thirdArg = thirdArg,
                    completion = continuation,
                    caseIndex = 4,
                )
            }

            5 -> {
                CoroutineTask(
                    secondArg = secondArg,
                    fourthArg = fourthArg,
                    thirdArg = thirdArg,
                    completion = continuation,
                    caseIndex = 5
                ).also { task ->
                    task.firstArg = value
                }
            }

            0 -> {
                CoroutineTask(
                    caseIndex = 0,
                    firstArg = firstArg,
                    secondArg = secondArg,
                    fourthArg = fourthArg,
                    thirdArg = thirdArg,
                    completion = continuation,
                )
            }

            else -> {
                // Any index outside 0 to 5 becomes 6, which invokeSuspend handles in its else
                // branch along with every other unlisted index.
                CoroutineTask(
                    caseIndex = 6,
                    firstArg = firstArg,
                    secondArg = secondArg,
                    fourthArg = fourthArg,
                    thirdArg = thirdArg,
                    completion = continuation,
                )
            }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Runs the body on the fresh copy at once. For cases 3 and 5, scope reaches the body
        // through firstArg.
        return (create(scope, completion) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            1 -> {
                val regionInfo = secondArg as RegionInfo
                result.throwOnFailure()
                val it = firstArg as AccountRepository
                // initialized starts out not true, so the first run only sets the flag. For
                // example, the first invocation leaves both states untouched and the second sets
                // both, from the region title and the region label.
                if (it.initialized == true) {
                    (thirdArg as MutableBooleanState).setValue(
                        ActionLambda(
                            value = RegionLabelFormatter.format(
                                RegionNames.title(regionInfo)
                            )
                        )
                    )
                    (fourthArg as MutableBooleanState).setValue(
                        ActionLambda(
                            value = RegionLabelFormatter.format(regionInfo.label())
                        )
                    )
                }
                // Set after the check, so only the first run is skipped.
                it.initialized = true
                Unit
            }

            2 -> {
                // Reports the outcome to the caller: false on any create or write IOException,
                // true only after the text has been written and the stream closed.
                val outThatFailedToWriteEnabled = fourthArg as Ref.BooleanRef
                result.throwOnFailure()
                // The name is passed through CacheLoader.sanitizeFileName before it is joined to
                // the app's private files directory.
                val filesDir = (firstArg as Context).filesDir
                val fileNameForSanitisation = secondArg as String
                val filestream: FileOutputStream
                val file =
                    File(
                        filesDir,
                        CacheLoader.sanitizeFileName(
                            fileName = fileNameForSanitisation
                        )
                    )
                // A failed createNewFile ends the body early with the flag set to false.
                if (!file.exists()) {
                    try {
                        file.createNewFile()
                    } catch (ex: IOException) {
                        Logger2.facade.log(*arrayOfNulls<Any>(0))
                        outThatFailedToWriteEnabled.element = false
                        return Unit
                    }
                }
                try {
                    // Passing false as the append flag truncates the file, so the file holds only
                    // thirdArg after a successful write.
                    filestream = FileOutputStream(file, false)
                    val writer =
                        OutputStreamWriter(
                            filestream
                        )
                    // use closes the writer, which closes filestream as well, even when write
                    // throws.
                    writer.use { it.write(thirdArg as String) }
                    filestream.close()
                } catch (ex: FileNotFoundException) {
                    Logger2.facade.log(*arrayOfNulls<Any>(0))
                    outThatFailedToWriteEnabled.element = false
                    return Unit
                } catch (ex: IOException) {
                    Logger2.facade.log(*arrayOfNulls<Any>(0))
                    outThatFailedToWriteEnabled.element = false
                    return Unit
                }
                outThatFailedToWriteEnabled.element = true
                Unit
            }

            3 -> {
                val coroutineScope = firstArg as CoroutineScope
                result.throwOnFailure()
                val download = secondArg as Ref.ObjectRef<Any?>
                val aconvertSchemeReq = fourthArg as ServicePageRequest
                val layoutfetcher = thirdArg as LayoutFetcherInterface
                // Stores the Deferred in the shared ObjectRef without awaiting it, so the caller
                // can await the download later. The work runs as MultiVariantSuspendLambda variant
                // 1 with the request and the fetcher.
                download.element = coroutineScope.async(
                    block = MultiVariantSuspendLambda(
                        aconvertSchemeReq,
                        layoutfetcher,
                        null,
                        1
                    )
                )
                Unit
            }

            4 -> {
                result.throwOnFailure()
                // When part is null, the properties fall back to a JSON object holding only the
                // current region id. For example, region id eu-west-1 gives
                // {"region":"eu-west-1"}.
                val part = firstArg as String?
                val json = secondArg as ServicePageRequest
                val pagerenderer = fourthArg as PageRenderer
                val rootName = thirdArg as String
                // Unlike the other cases, this one returns the renderer's result rather than Unit.
                pagerenderer.page(
                    root = rootName, properties = part ?: (("{\"region\":\"") +
                            ((json.regionManager
                                .currentRegionOrDefault()
                                .id) + "\"}"))
                )
            }

            5 -> {
                result.throwOnFailure()
                val scope = firstArg as CoroutineScope
                val assistantTranscriptDispatcher =
                    secondArg as TranscriptDispatcher
                val assistantSettingsRepository = fourthArg as PlaybackSession
                // UNDISPATCHED starts each child in the current thread until it first suspends, so
                // the notification coroutine begins before the second launch.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED, block =
                        NotificationCoroutine(
                            assistantTranscriptDispatcher,
                            assistantSettingsRepository,
                            null,
                            0
                        )
                )
                // The second child is MultiVariantSuspendLambda variant 7 with the transcript
                // dispatcher and the action router. Both children belong to scope, so they are
                // cancelled with it.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED, block =
                        MultiVariantSuspendLambda(
                            assistantTranscriptDispatcher,
                            thirdArg as ActionRouter,
                            null,
                            7
                        )
                )
                Unit
            }

            0 -> {
                result.throwOnFailure()
                // All three steps run only when readBoolean returns true on the state: invoke the
                // callback, clear the entry view, and hide the keyboard if a controller is
                // present.
                if (MiscUtils.readBoolean(thirdArg as MutableBooleanState)) {
                    (firstArg as Function0<*>).invoke()
                    (secondArg as EntrySetView).clear()
                    (fourthArg as KeyboardController?)?.hide()
                }
                Unit
            }

            else -> {
                result.throwOnFailure()
                val modalAction = firstArg as ModalAction
                // With no options, no dialog is built.
                if (modalAction.options.isNotEmpty()) {
                    val builder = d0_2(secondArg as Context, 2132082694)
                    // Uses the option count as the capacity, and 10 when options is not a
                    // Collection.
                    val it =
                        modalAction.options.collectionSizeOrDefault(10)
                    // Labels keep the iteration order of modalAction.options, so item i of the
                    // array is the label of option i.
                    val result = ArrayList<String>(it)
                    val j = modalAction.options.iterator()
                    while (j.hasNext()) {
                        result.add(j.next().label)
                    }
                    val collection =
                        result.toTypedArray() as Array<CharSequence>
                    // The listener receives the fragment, the directive string and the ModalAction
                    // itself, along with the constant 1.
                    builder.t(
                        collection, DialogClickListener(
                            onActionSuccess = fourthArg as PixieDialogFragment,
                            callbackDirective = thirdArg as String,
                            onActionFailure = modalAction,
                            1
                        )
                    )
                    builder.w()
                }
                Unit
            }
        }
    }
}
