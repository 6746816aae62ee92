/*
 * Routes one invoke argument to one of many small, unrelated bodies. The captured receiver and
 * payload are paired with the incoming target, and caseIndex picks the body. Each branch casts all
 * three values to the types it expects, so a mismatched combination throws ClassCastException at
 * invoke time, not at construction. The branches cover several kinds of work: writing rows through
 * insert or update adapters on a SqlConnection, registering callbacks, adding lazy list items,
 * updating view-model or dialog state, building a text context menu, launching a coroutine,
 * drawing a shape and picking an empty-screen action from an AsyncResult. Most branches return
 * Unit, a few return what they delegate to, and the fallback can return null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenLambdaAdapter
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerApi
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterDao_Impl
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterEntity
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.dismissBottomSheetOnError
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.populateBody
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region.ConfigurationCreateRegionSelectorDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import com.amazon.aws.miroza.MirozaConfig
import com.amazon.aws.miroza.PageBuilder
import callbacks.DispatchCallback
import callbacks.DispatchListener
import checks.WhenChecks
import composition.ComposableBlock
import app.bootstrap.ConsoleActionViewModel
import content.ItemContentLambda
import contextmenu.TextMenuBuilder
import dispatch.CallbackRegistry
import app.observer.DisposableCallback
import draw.DeleteIdentityContinuation
import drawing.Brush2
import drawing.ContentBinding
import drawing.ShapeOutline
import effects.EffectScope
import notifications.EmptyScreenAction
import focus.FocusHandle
import app.list.FormState
import holders.StateHolder
import interaction.DragCancelEvent
import interaction.ItemEvent
import interaction.StateContainer
import interaction.StateOwner
import items.ItemState
import items.StateEntry
import items.StateKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import lambdas.ItemLambda
import layout.AnalyticsEvent
import lazy.LazyScope
import lazylist.ItemListScope
import lazylist.LazyItemSpec
import menugroups.MenuItemGroup
import menuitems.ActionMenuItem
import menuitems.ActionMenuKind
import app.cloudwatch.MetricDatabase
import page.PageConfig
import app.region.RegionListAdapter
import app.coroutines4.AsyncResult
import app.coroutines4.AsyncResultError
import app.coroutines4.AsyncResultValue
import app.coroutines4.EmptyPage
import selection.CopyActionAdapter
import selection.CopyActionCallback
import selection.PlaybackSession
import app.actions2.Selection2
import selection.SelectionHelper
import selection.SelectionSpan
import serialization.ResponseFormat
import app.pageload.ServiceItem
import app.pageload.ServicesViewModel
import sheet.SheetController
import sqlite.SqlConnection
import state.SelectionTarget
import app.identity.store.IdentityDao
import app.identity.store.RegionDao
import app.identity.store.RoleDao
import app.coroutines.SuspendTask
import text.TextReceiver
import textmodel.RichText
import textmodel.TextAppearance

// Lambda compartilhada: `caseIndex` escolhe o corpo a executar com
// `receiver` e `payload` capturados.
class DispatchLambda(
    val caseIndex: Int,
    val receiver: Any,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Discards the helper and builds case 10, with the selection target as receiver and the
     * selection as payload, so invoke must then be given a SelectionSpan.
     */
    constructor(helper: SelectionHelper, target: SelectionTarget, selection: Selection2) : this(10, target, selection)

    /**
     * Casts such as List<ServiceItem> or Array<Region> check only the outer type at runtime, so
     * wrong element types surface later, when the elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?): Any? {
        // Branches that only cause side effects return this shared Unit, so callers still get a
        // non-null result.
        val unitValue = Unit
        // The order of the branches has no effect, since each index matches exactly one branch.
        // Any index not listed, including negative ones, falls into the else branch, which expects
        // EmptyScreenAction values.
        when (caseIndex) {
            // The DAO and entity are captured when the lambda is built, and the connection arrives
            // as the invoke argument. The value returned is whatever runUpsert returns.
            0 -> return RecentResourceDao_Impl.runUpsert(receiver as RecentResourceDao_Impl, payload as RecentResourceEntity, target as SqlConnection)
            // Same shape as case 0, but for recent filter entities and their DAO.
            2 -> return RecentFilterDao_Impl.runUpsert(receiver as RecentFilterDao_Impl, payload as RecentFilterEntity, target as SqlConnection)
            // Cases 28 down to 23 each hand the captured rows to an insert or update adapter on
            // the given connection. They return Unit, whatever the adapter produces.
            28 -> {
                val role = payload as List<*>
                (receiver as RoleDao).updateAdapter.handleMultiple(target as SqlConnection, role)
                return unitValue
            }
            27 -> {
                val regions = payload as Array<Region>
                (receiver as RegionDao).insertAdapter.insert(target as SqlConnection, regions)
                return unitValue
            }
            26 -> {
                val region = payload as Identity
                (receiver as IdentityDao).insertAdapter.insert(target as SqlConnection, region)
                return unitValue
            }
            25 -> {
                val region = payload as Array<Identity>
                (receiver as IdentityDao).insertAdapter.insert(target as SqlConnection, region)
                return unitValue
            }
            24 -> {
                val region = payload as List<*>
                (receiver as MetricDatabase).updateAdapter.handleMultiple(target as SqlConnection, region)
                return unitValue
            }
            23 -> {
                val region = payload as ArrayList<*>
                (receiver as MetricDatabase).insertAdapter.insert(target as SqlConnection, region)
                return unitValue
            }
            22 -> {
                // Builds a new ItemState from the captured key and the incoming entry and replaces
                // the holder's current value with it, so each call overwrites the previous state.
                val combined = ItemState(payload as StateKey, target as StateEntry)
                (receiver as StateHolder).current.value = combined
                return unitValue
            }
            21 -> {
                val registry = receiver as CallbackRegistry
                val listener = payload as DispatchListener
                val scope = target as EffectScope
                // The listener is registered right away, and the returned DisposableCallback keeps
                // the registry and the listener so the caller can undo the registration later.
                registry.register(listener)
                return DisposableCallback(6, registry, listener)
            }
            // Same flow as case 21, but for a DispatchCallback, with a different tag passed to
            // DisposableCallback.
            20 -> {
                val registry = receiver as CallbackRegistry
                val callback = payload as DispatchCallback
                val scope = target as EffectScope
                registry.register(callback)
                return DisposableCallback(5, registry, callback)
            }
            19 -> {
                val content = receiver as ArrayList<*>
                val requestsBinder = payload as TextAppearance
                val binding = target as ItemListScope
                val itemCount = content.size
                val key = ItemLambda(2, content)
                val itemContent = ComposableBlock(ItemContentLambda(0, content, requestsBinder), true, 699646206)
                // Adds a single interval sized to the whole list, with its key and item content
                // both built from the same captured list and, for content, the captured text
                // appearance.
                binding.intervals.addInterval(itemCount, LazyItemSpec(ItemListScope.defaultContentType, key, itemContent))
                return unitValue
            }
            18 -> {
                val stateModel = receiver as ServicesViewModel
                val controller = payload as ConsoleActionViewModel
                val service = target as ServiceItem
                // The service is marked as selected in the view model before its open-URL action
                // is posted, paired with a null second element.
                stateModel.selectService(service.serviceId)
                controller.actionEvents.post(Pair(service.openUrlAction, null))
                return unitValue
            }
            17 -> {
                val owner = receiver as FocusHandle
                val navigation = payload as ServicesViewModel
                val subscription = target as ActivityResult
                // Only an OK result clears focus and updates the query; a cancelled or failed
                // result leaves both unchanged.
                if (subscription.getResultCode() == Activity.RESULT_OK) {
                    FocusHandle.clear(owner)
                    // Takes the first recognized phrase from the speech results extra. Missing
                    // data, a missing extra or an empty list all yield an empty string.
                    val identifier = subscription.getData()?.getStringArrayListExtra("android.speech.extra.RESULTS")?.firstOrNull() ?: ""
                    val createdState = navigation.queryState
                    // Reads the current value and retries compareAndSet until the swap succeeds,
                    // so a concurrent write between the read and the set just causes another pass,
                    // and the query ends up equal to identifier.
                    do {
                        val createdState2 = createdState.value
                    } while (!createdState.compareAndSet(createdState2, identifier))
                }
                return unitValue
            }
            16 -> {
                val screenData = receiver as List<ServiceItem>
                val mediaControllerCompat = payload as (Any?) -> Any?
                val lazyListScope = target as LazyScope
                // Adds one lazy item per service, each built around that item and the captured
                // callback; an empty list adds nothing.
                for (item in screenData) {
                    LazyScope.addItem(lazyListScope, null, ComposableBlock(ScreenLambdaAdapter(14, item, mediaControllerCompat), true, -1406145536), 3)
                }
                return unitValue
            }
            15 -> {
                val module = receiver as ConfigurationCreateRegionSelectorDialog
                val value = payload as Array<String>
                val data = target as List<Region>
                // An empty filter keeps every region. Otherwise only regions whose id appears in
                // the filter are kept, in their original order; for example, the filter ["a"] over
                // ids a, b, a keeps both a entries.
                val loadedComponents = if (value.isEmpty()) {
                    data.toList()
                } else {
                    data.filter { value.contains(it.id) }.toList()
                }
                module.regionItems = loadedComponents
                // Insere um separador (Unit) antes da primeira região de cada
                // nova seção.
                val requestsMap = ArrayList<Any>()
                // Starting at 0 rather than null means a leading section-0 region gets no
                // separator. For example, sections 0, 0, 1, 2 become r0, r0, Unit, r1, Unit, r2.
                var record: Int? = 0
                for (storeFactory in module.regionItems) {
                    val storeRequest = storeFactory as? Region
                    // A separator is added only when the section differs from the last one seen,
                    // so regions of one section must be adjacent to share a single separator.
                    if (storeRequest != null && !(record == storeRequest.section)) {
                        requestsMap.add(unitValue)
                        record = storeRequest.section
                    }
                    requestsMap.add(storeFactory)
                }
                // Stores the list with separators, so the submitItems call in case 14 later passes
                // the separators to the adapter too.
                module.regionItems = requestsMap
                // When no adapter exists yet, only regionItems is updated, and the adapter must
                // pick up the list when it is created.
                module.regionAdapter?.let {
                    it.items = requestsMap
                    it.notifyDataSetChanged()
                }
                return unitValue
            }
            14 -> {
                val adapter = receiver as ConfigurationCreateRegionSelectorDialog
                val region = target as Region
                (payload as RegionListAdapter).selectedRegion = region
                adapter.selectedRegion = region
                adapter.regionAdapter?.submitItems(adapter.regionItems)
                adapter.binding().confirmButton.setEnabled(true)
                return unitValue
            }
            13 -> {
                val session = receiver as PlaybackSession
                val adapter = payload as Context
                val menu = target as TextMenuBuilder
                // The added items are enclosed between two separators, one added here and one at
                // the end.
                menu.addSeparator()
                val items = menu.items
                val navHeaderBinding = MenuItemGroup.Autofill
                val navHeaderBinding2 = session.canCopy()
                val callback = CopyActionCallback(session, 5)
                val resources = adapter.resources
                val mainActivityViewModel = CopyActionAdapter(callback, null, 0)
                // Copy is added only when the session reports something it can copy.
                if (navHeaderBinding2) {
                    items.add(ActionMenuItem(ActionMenuKind.Copy, resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, mainActivityViewModel))
                }
                val reloadReceiver = MenuItemGroup.Autofill
                val recomposerControl = session.registry
                // The selectables are sorted against the container layout. isReady becomes true
                // only when every one of them is already fully selected, and an empty list counts
                // as fully selected.
                val textLayout = recomposerControl.sort(session.containerLayout())
                val isReady = if (textLayout.isEmpty()) {
                    true
                } else {
                    val readyCount = textLayout.size
                    var isReady = true

                    // Verifica se cada elemento está selecionado
                    for (i in 0 until readyCount) {
                        val disposableCallback = textLayout[i]
                        val textValue = disposableCallback.text().text
                        if (textValue.length != 0) {
                            // A selectable counts as fully selected when its subselection spans
                            // exactly its text length in either direction. For example, start 5
                            // and end 0 on a five-character text counts; a missing subselection
                            // does not.
                            val pairValue = recomposerControl.subselections().get(disposableCallback.selectableId) as Selection2?
                            isReady = pairValue != null && Math.abs(pairValue.start.offset - pairValue.end.offset) == textValue.length
                        } else {
                            isReady = true
                        }
                        // The loop stops at the first selectable that is not fully selected, since
                        // one such item is enough to show Select All.
                        if (!isReady) {
                            break
                        }
                    }
                    isReady
                }
                val toolbar = CopyActionCallback(session, 6)
                val navigator = CopyActionCallback(session, 7)
                val context = adapter.resources
                val listener = CopyActionAdapter(navigator, toolbar, 0)
                // Select All is shown only when some non-empty text is not fully selected.
                if (!isReady) {
                    items.add(ActionMenuItem(ActionMenuKind.SelectAll, context.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, listener))
                }
                menu.addSeparator()
                return unitValue
            }
            12 -> {
                val callback = receiver as PlaybackSession
                val eventBus = payload as (Any?) -> Any?
                val subscriptionState = target as Selection2?
                callback.selectionState.value = subscriptionState
                if (!(subscriptionState == null)) {
                    callback.refresh()
                }
                eventBus.invoke(subscriptionState)
                return unitValue
            }
            11 -> {
                val launcher = receiver as CoroutineScope
                val subscription = payload as TextReceiver
                val scope = target as RichText
                val task = SuspendTask(subscription, scope, null, 18)
                // UNDISPATCHED starts the task in the calling thread, where it runs until its
                // first suspension point.
                launcher.launch(start = CoroutineStart.UNDISPATCHED, block = task)
                return unitValue
            }
            10 -> {
                val recorder = receiver as SelectionTarget
                val signal = payload as Selection2
                val detector = target as SelectionSpan
                // Selects from offset 0 to the full length of the span's layout input text, which
                // covers the whole text.
                SelectionHelper.select(recorder, signal, detector, 0, detector.layoutResult.input.text.text.length)
                return unitValue
            }
            9 -> {
                val mainActivity = receiver as StateOwner
                val mainActivityViewModel = payload as ItemEvent
                val service2 = target as Throwable
                (mainActivity as StateContainer).emit(mainActivityViewModel)
                return unitValue
            }
            8 -> {
                val mainActivityViewModel = receiver as ShapeOutline
                val mainActivity = payload as Brush2
                val service = target as AnalyticsEvent
                // The content is drawn first, so the shape that follows is painted over it.
                service.drawContent()
                // Case 8 draws the outline's content with the brush, while case 7 passes its
                // ContentBinding directly.
                DeleteIdentityContinuation.drawShape(service, mainActivityViewModel.content, mainActivity, 0.0f, null, 60)
                return unitValue
            }
            7 -> {
                val service = receiver as ContentBinding
                val intentHandler = payload as Brush2
                val target = target as AnalyticsEvent
                target.drawContent()
                DeleteIdentityContinuation.drawShape(target, service, intentHandler, 0.0f, null, 60)
                return unitValue
            }
            6 -> {
                val theme = receiver as StateOwner
                val mainActivityViewModel = payload as DragCancelEvent
                val bus = target as Throwable
                (theme as StateContainer).emit(mainActivityViewModel)
                return unitValue
            }
            5 -> {
                val chains = receiver as List<*>
                val event = payload as MirozaConfig
                val unprocessed = target as List<*>
                // Returns the result of validating the captured chains against the config and the
                // unprocessed list.
                return PageBuilder.Companion.validateEventChains(chains, event, unprocessed)
            }
            4 -> {
                val callback = receiver as SheetController
                val token = payload as ServiceViewModel
                val error = target as Throwable
                // Returns whatever dismissBottomSheetOnError produces for this controller, view
                // model and error.
                return dismissBottomSheetOnError(callback, token, error)
            }
            3 -> {
                val changeListener = receiver as FormState
                val config = payload as PageConfig
                val composer = target as LazyScope
                // Returns the populateBody result for the captured form state and page config in
                // the given scope.
                return populateBody(changeListener, config, composer)
            }
            1 -> {
                val format = payload as ResponseFormat
                // Returns the decoded body of the given string, using the captured API and format.
                return ResourceExplorerApi.decodeResponseBody(receiver as ResourceExplorerApi, format, target as String)
            }
            else -> {
                val controller = receiver as EmptyScreenAction
                val controller2 = payload as EmptyScreenAction
                val listener = target as AsyncResult<*>
                val businessId = NotificationsCenterEmptyScreen.Companion
                // An EmptyPage does nothing. A value with an empty list runs the first action, a
                // non-empty list runs the second, and an error runs the first. Any other
                // AsyncResult reaches the unreachable check, which returns null. Value data that
                // is not a List fails the cast.
                if (listener !is EmptyPage) {
                    if (listener is AsyncResultValue<*>) {
                        if ((listener.data as List<*>).isEmpty()) {
                            controller.invoke()
                        } else {
                            controller2.invoke()
                        }
                    } else if (!(listener is AsyncResultError)) {
                        WhenChecks.unreachable()
                        return null
                    } else {
                        controller.invoke()
                    }
                }
                return unitValue
            }
        }
    }
}
