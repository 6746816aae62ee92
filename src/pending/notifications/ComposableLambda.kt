/*
 * Picks one of many lambda bodies by the integer kind and runs it with the two captured values and
 * the two call arguments, casting each to the types that body expects before it renders or updates
 * UI. Most kinds treat the first argument as a Composer and the second as an Int change mask.
 * Kinds 10, 13, 22, 23 and 25 take other arguments instead: a resource item, a menu builder with a
 * Context, two floats, or a measure scope with constraints. Kind 25 builds a nested kind-26
 * instance and hands it on, so those two kinds work as a pair. Any kind outside 0 to 28 runs the
 * multi-select row body, so a mismatch between kind and captured types fails with a
 * ClassCastException.
 */
package notifications

import android.content.Context
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import obnodor.ObnoDorPanel

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.billSummaryContent
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.logsInsightsRowContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeZoneType
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.customTimeRangeSelectorPreviewContent
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.queriesSelectionPreviewContent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.CodeReferenceEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.SupplementaryWebLinksEvent
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportLevel
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chatStateContent
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.chatTextContent
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.codeReferenceContent
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.supplementaryWebLinksContent
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.supportLevelContent
import com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel.ObnoDorViewModel
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResourceConfig
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui.recentResourceItemContent
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.viewmodel.RecentResourcesViewModel
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationCreateDialog
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen
import com.amazon.aws.console.mobile.ui.MainActivity

import common.ItemList
import common.StringResources

import components.BannerType
import components.Components
import components.MultiSelectTapHandler

import configuration.ConfigurationFormState

import dialogs.MessageDialog

import app.ui.components.m2_2
import app.ui.components.n2_2
import app.ui.components.p2_2
import app.ui.components.v4_2
import app.ui.components.w4_2
import app.ui.components.x4_2

import identity.IdentityProviderImpl

import j1.k2
import j1.u2_2

import kotlin.jvm.internal.Ref

import listeners.ViewClickListener

import mainscreen.IndexedLambda
import mainscreen.MainActivityAction
import app.navigation2.MainActivityCallback

import app.composable.e8_2

import navigation.BottomBar

import overlay.OverlayPanel

import selection.SelectionHandler

import status.ErrorStatus

import theme.Palette
import theme.Spacing
import theme.TextColors

// Runs one of several composable lambda bodies, chosen by [kind], with two captured values.
class ComposableLambda(
    val kind: Int, val captured0: Any?, val captured1: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Takes the same values in a different order. The kind comes last and unusedFlags is not
     * stored; the other three are passed to the primary constructor as (kind, captured0,
     * captured1).
     */
    constructor(captured0: Any?, captured1: Any?, unusedFlags: Int, kind: Int) : this(kind, captured0, captured1)

    /**
     * Kinds 2 to 10 and 24 return whatever their content function returns, and kind 25 returns the
     * result of measurePolicy.e. Every other kind returns Unit. The casts are unchecked, so wrong
     * argument types surface as ClassCastException at the first cast that fails.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // No kind is checked against a range. A value above 28, or a negative value, falls through
        // to the else branch.
        return when (kind) {
            0 -> {
                val dialog = captured0 as ConfigurationCreateDialog
                val formState = captured1 as ConfigurationFormState
                val composer = p1 as Composer
                // The change mask passed on is built from the constant 1 through r2.p_2.D, not
                // taken from p2, so p2 is never read in this kind.
                ConfigurationDialogs.createDialog(dialog, formState, composer, r2.p_2.D(1))
                Unit
            }
            1 -> {
                val screen = captured0 as ConfigurationsCenterScreen
                val modifier = captured1 as Modifier
                val composer = p1 as Composer
                // Like kind 0, this kind takes only the Composer from the call and builds the mask
                // from the constant 1.
                screen.content(modifier, composer, r2.p_2.D(1))
                Unit
            }
            // Kinds 2 to 10 pass the call's Int p2 straight through as the mask. The casts also
            // fix which positions hold the state and which hold the callback or map.
            2 -> billSummaryContent(captured0 as BillSummaryUiState, captured1 as String, p1 as Composer, p2 as Int)
            // ArrayList<*> is checked only as a raw list. The element type is not verified here,
            // so a wrong element type fails later, inside the content function.
            3 -> logsInsightsRowContent(captured0 as ArrayList<*>, captured1 as TimeZoneType, p1 as Composer, p2 as Int)
            4 -> customTimeRangeSelectorPreviewContent(
                captured0 as CustomTimeRangeSelectionState, captured1 as MutableState<*>, p1 as Composer, p2 as Int
            )
            5 -> chatTextContent(captured0 as String, captured1 as q4.g_2, p1 as Composer, p2 as Int)
            6 -> chatStateContent(captured0 as r2.c0, captured1 as r2.c0, p1 as Composer, p2 as Int)
            7 -> supplementaryWebLinksContent(
                captured0 as SupplementaryWebLinksEvent, captured1 as Function1<*, *>, p1 as Composer, p2 as Int
            )
            8 -> codeReferenceContent(captured0 as CodeReferenceEvent, captured1 as Function1<*, *>, p1 as Composer, p2 as Int)
            9 -> supportLevelContent(captured0 as SupportLevel, captured1 as Map<*, *>, p1 as Composer, p2 as Int)
            // This is the only one of these direct calls whose p1 is a RecentResource rather than
            // a Composer. The caller must therefore pass the item first and an Int second.
            10 -> recentResourceItemContent(
                captured0 as RecentResourcesViewModel, captured1 as RecentResourceConfig, p1 as RecentResource, p2 as Int
            )
            // The wrapped content is drawn first, and selection handles are drawn over it only
            // when selectionManager.g() returns true, its state i holds true, and a non-empty
            // selection exists.
            11 -> {
                val content = captured0 as Function2<Any?, Any?, Any?>
                val selectionManager = captured1 as d2.a1_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val empty = Composer.Empty
                // The low two bits of changed decide parametersChanged. For example, changed = 2
                // gives 2 and 3 = 2, so the result is false, while changed = 0 or 3 gives true.
                // skipFlag is bit 0 alone, so it is 1 for changed = 3 and 0 for changed = 2.
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                // The whole body runs only when T(skipFlag, parametersChanged) returns true.
                // Otherwise the else branch calls W() and nothing below runs. The same gate
                // appears in kinds 15, 17 to 21, 26, 27 and the else branch.
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    content.invoke(composerImpl, 0)
                    if (selectionManager.g() && selectionManager.i.getValue() as Boolean) {
                        val selection = selectionManager.f()
                        // A null selection counts as empty. A selection whose ends a and b compare
                        // equal also draws no handles.
                        if (if (selection == null) false else selection.a != selection.b) {
                            // Each c0 opened here is closed by a q(false) on every path. On this
                            // path, the final q(false) after the outer if closes this group, and
                            // the two q(false) calls after the loop close the inner pair. An edit
                            // that adds or drops one of these calls must keep them matched.
                            composerImpl.c0(-1736224054)
                            val currentSelection = selectionManager.f()
                            // f() is read again rather than reusing the earlier selection. The
                            // null branch opens and at once closes its own group, so this path
                            // still stays balanced.
                            if (currentSelection == null) {
                                composerImpl.c0(2011629175)
                                composerImpl.q(false)
                            } else {
                                composerImpl.c0(2011629176)
                                composerImpl.c0(-1736222526)
                                // One handle for the selection start, one for its end.
                                val handles = listOf(true, false)
                                val size = handles.size
                                // Runs twice, once per entry of handles: first with isStartHandle
                                // = true, then with false.
                                for (index in 0 until size) {
                                    val isStartHandle = handles[index]
                                    // The value returned by Q() is reused unless h(isStartHandle)
                                    // reports true or the slot holds Composer.Empty. In that case
                                    // a new d2.x0_2 is built and stored with n0. Every cached
                                    // value below follows this reuse-or-rebuild shape, in a fixed
                                    // order.
                                    val observerKeyChanged = composerImpl.h(isStartHandle)
                                    var observerSlot = composerImpl.Q()
                                    if (observerKeyChanged || observerSlot === empty) {
                                        observerSlot = d2.x0_2(isStartHandle, selectionManager)
                                        composerImpl.n0(observerSlot)
                                    }
                                    val dragObserver = observerSlot as s1.a1_2
                                    val positionKeyChanged = composerImpl.h(isStartHandle)
                                    var positionSlot = composerImpl.Q()
                                    if (positionKeyChanged || positionSlot === empty) {
                                        // The flag argument differs by handle. The start handle
                                        // gets d2.z_2(selectionManager, 1) and the end handle gets
                                        // d2.z_2(selectionManager, 0).
                                        positionSlot = if (isStartHandle) d2.z_2(selectionManager, 1) else d2.z_2(selectionManager, 0)
                                        composerImpl.n0(positionSlot)
                                    }
                                    val positionProvider = positionSlot as Function0<*>
                                    // Reads field a of end a for the start handle and of end b for
                                    // the end handle, from the selection captured before the loop.
                                    val direction = if (isStartHandle) currentSelection.a.a else currentSelection.b.a
                                    // Stays 0.0F unless the latest selection, the selectable found
                                    // for the anchor, and its layout result are all non-null. Only
                                    // then is it computed with s1.w_2.y at the anchor's offset b.
                                    var lineHeight = 0.0F
                                    if (isStartHandle) {
                                        // The start and end branches differ only in which end of
                                        // the latest selection they use as the anchor: a here and
                                        // b in the else branch.
                                        val latestSelection = selectionManager.f()
                                        if (latestSelection != null) {
                                            val anchor = latestSelection.a
                                            val selectable = selectionManager.c(anchor)
                                            if (selectable != null) {
                                                val offset = anchor.b
                                                val layoutResult = selectable.c.invoke() as q4.n0_2?
                                                if (layoutResult != null) {
                                                    lineHeight = s1.w_2.y(layoutResult, offset)
                                                }
                                            }
                                        }
                                    } else {
                                        val latestSelection = selectionManager.f()
                                        if (latestSelection != null) {
                                            val anchor = latestSelection.b
                                            val selectable = selectionManager.c(anchor)
                                            if (selectable != null) {
                                                val offset = anchor.b
                                                // The layout result is cast as nullable, so a
                                                // selectable that has no layout yet leaves the value
                                                // at 0.0F.
                                                val layoutResult = selectable.c.invoke() as q4.n0_2?
                                                if (layoutResult != null) {
                                                    lineHeight = s1.w_2.y(layoutResult, offset)
                                                }
                                            }
                                        }
                                    }
                                    // Takes the cached position provider, so the provider is
                                    // reused between runs unless the h(isStartHandle) check
                                    // rebuilds it.
                                    val handlePosition = d2.e0_2(positionProvider)
                                    val handlesCrossed = currentSelection.c
                                    val modifier = Modifier
                                    // The pointer handler is keyed on the drag observer itself. A
                                    // new observer from the first slot therefore also forces a new
                                    // d2.c0 here.
                                    val observerChanged = composerImpl.i(dragObserver)
                                    var pointerSlot = composerImpl.Q()
                                    if (observerChanged || pointerSlot === empty) {
                                        pointerSlot = d2.c0(dragObserver, 0)
                                        composerImpl.n0(pointerSlot)
                                    }
                                    // Draws one handle. The modifier joins the drag observer with
                                    // the cached pointer handler, and the constant 0L and the
                                    // computed lineHeight go in alongside.
                                    d2.c1_2.d(
                                        handlePosition, isStartHandle, direction, handlesCrossed, 0L, lineHeight,
                                        a4.l0_2.b(modifier, dragObserver, pointerSlot as PointerInputEventHandler),
                                        composerImpl, 0
                                    )
                                }
                                // These two q(false) calls close the groups opened just before the
                                // loop, with keys 2011629176 and -1736222526.
                                composerImpl.q(false)
                                composerImpl.q(false)
                            }
                        } else {
                            // Both no-handle branches open a group with the same key, 2005806539.
                            // Either way, the q(false) below closes it.
                            composerImpl.c0(2005806539)
                        }
                    } else {
                        composerImpl.c0(2005806539)
                    }
                    composerImpl.q(false)
                } else {
                    // On the skip path, content is not invoked and no handles are drawn.
                    composerImpl.W()
                }
                Unit
            }
            12 -> {
                val modifier = captured0 as Modifier
                val content = captured1 as z2.c
                val composer = p1 as Composer
                // Unlike kinds 0 and 1, the mask here comes from the constant 49 through r2.p_2.D,
                // and p2 is not read.
                d2.c1_2.f(modifier, content, composer, r2.p_2.D(49))
                Unit
            }
            13 -> {
                // Builds a text context menu. The captured manager supplies editability, the
                // current text and a selection range, and the call's p1 and p2 supply the menu
                // builder and Context.
                val manager = captured0 as d2.u1_2
                val scope = captured1 as qt.x_2
                val menuBuilder = p1 as u1.a_2
                val context = p2 as Context
                val editable = manager.j()
                val text = manager.m()
                // A null text from manager.m() gives a null textValue instead of failing.
                val textValue = if (text != null) text.b else null
                val range = manager.v
                val transformedRange: q4.q0_2?
                if (range != null) {
                    // The Long packs two Ints, with the first in the high 32 bits and the second
                    // in the low 32 bits. For example, 0x0000000300000007 splits into 3 and 7.
                    // Each part is mapped through manager.b.n, and q4.h0_2.b packs them back into
                    // one Long.
                    val packedRange = range.a
                    val offsetMapping = manager.b
                    val transformedPacked = q4.h0_2.b(
                        offsetMapping.n((packedRange shr 32).toInt()),
                        offsetMapping.n((packedRange and 0xffffffffL).toInt())
                    )
                    transformedRange = q4.q0_2(transformedPacked)
                } else {
                    transformedRange = null
                }
                // The last argument is a new d2.x1_2 built on each call from manager, scope and
                // context. Nothing here caches it.
                d2.r_2.a(menuBuilder, context, editable, textValue, transformedRange, manager.i, d2.x1_2(manager, scope, context, 0))
                Unit
            }
            14 -> {
                val items = captured0 as List<*>
                val onItem = captured1 as Function1<*, *>
                val composer = p1 as Composer
                // The items list is cast only to List<*>, so element types are not checked at this
                // point.
                ItemList.content(items, onItem, composer, r2.p_2.D(1))
                Unit
            }
            15 -> {
                val errorStatus = captured0 as ErrorStatus
                // The message is captured once. Only the banner's visibility is read from state on
                // each run.
                val message = captured1 as e8_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // showError is read through androidx.compose.runtime.d_2.b on every run of the
                    // body, and its value is cast to Boolean. A non-Boolean value fails here.
                    val showErrorState = androidx.compose.runtime.d_2.b(errorStatus.showError, composerImpl)
                    // The banner type is fixed to ERROR, and 54 and 0 are passed as the masks.
                    Components.statusBanner(message, BannerType.ERROR, showErrorState.value as Boolean, composerImpl, 54, 0)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            16 -> {
                val menu = captured0 as e1.d_2
                val menuState = captured1 as e1.c
                val composer = p1 as Composer
                menu.a(menuState, composer, r2.p_2.D(1))
                Unit
            }
            17 -> {
                val typography = captured0 as w4_2
                val content = captured1 as z2.c
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // Wraps content in a z2.d_2.d lambda with key 905505767 around e2.t_2(content,
                    // 1). The wrapper is passed with the typography field i and the mask 48.
                    v4_2.a(typography.i, z2.d_2.d(905505767, e2.t_2(content, 1), composerImpl), composerImpl, 48)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            18 -> {
                val providedValue = captured0 as androidx.recyclerview.widget.b1_2
                val content = captured1 as Function2<*, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // providedValue goes through n2_2.a.a before r2.p_2.a receives it together
                    // with content and the mask 8.
                    r2.p_2.a(n2_2.a.a(providedValue), content, composerImpl, 8)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            19 -> {
                val content = captured0 as z2.c
                val scope = captured1 as m2_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // Passes the captured scope, not anything from the call, as content's first
                    // argument, with mask 6.
                    content.invoke(scope, composerImpl, 6)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            20 -> {
                val content = captured0 as Function3<Any?, Any?, Any?, Any?>
                val holder = captured1 as p2_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // Only holder.a is handed to content. The holder object itself is not passed
                    // on.
                    content.invoke(holder.a, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            21 -> {
                val content = captured0 as z2.c
                val items = captured1 as ArrayList<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // The captured list is handed to content unchanged, with mask 0.
                    content.invoke(items, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            22 -> {
                val animationScope = captured0 as f1.o_2
                // The FloatRef is shared with whoever created this lambda. Writing into it is how
                // the latest value reaches code outside this call.
                val previousValue = captured1 as Ref.FloatRef
                val value = p1 as Float
                // animationScope.a gets p1 and p2 before the ref is updated, so it never sees the
                // new value in previousValue.
                animationScope.a(value, p2 as Float)
                previousValue.element = value
                Unit
            }
            23 -> {
                // accumulated holds the total already handed to scrollScope, so each call sends
                // only the difference from it.
                val accumulated = captured0 as Ref.FloatRef
                val scrollScope = captured1 as f1.o2_2
                val value = p1 as Float
                val current = accumulated.element
                // Worked example: accumulated = 10 and value = 25 send a delta of 15. If
                // scrollScope.a returns 12, accumulated becomes 22. A repeat call with 25 then
                // sends only 3.
                accumulated.element = scrollScope.a(value - current) + current
                Unit
            }
            // Passes both captured lists through as List<*>, with the call's Int as the mask.
            24 -> queriesSelectionPreviewContent(captured0 as List<*>, captured1 as List<*>, p1 as Composer, p2 as Int)
            25 -> {
                // Runs during measuring rather than composition: p1 is a measure scope and p2
                // holds constraints, whose field a is read twice.
                val measurePolicy = captured0 as d4.t0_2
                val content = captured1 as z2.c
                val measureScope = p1 as d4.v1_2
                val constraints = p2 as c5.a_2
                val constraintsScope = j1.w_2(measureScope, constraints.a)
                val unit = Unit
                // The nested kind-26 instance carries content and the new constraintsScope. Kind
                // 26 is therefore the composable half of this kind.
                val nestedLambda = ComposableLambda(26, content, constraintsScope)
                // Wraps the nested lambda with z2.c(…, true, -431986394), hands it to
                // measureScope.i0 with Unit, and returns measurePolicy.e's result, computed with
                // the same constraints.a.
                measurePolicy.e(measureScope, measureScope.i0(unit, z2.c(nestedLambda, true, -431986394)), constraints.a)
            }
            26 -> {
                val content = captured0 as z2.c
                val constraintsScope = captured1 as j1.w_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // Passes the constraints scope from kind 25 as content's receiver, with mask
                    // 0.
                    content.invoke(constraintsScope, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                Unit
            }
            27 -> {
                // Draws the main shell around rootView. It tracks identity, then shows or hides
                // the overlay, the message dialog and the ObnoDor panel, wires the toolbar action,
                // and ends with the bottom bar. Each shown part opens its own group.
                val activity = captured0 as MainActivity
                val rootView = captured1 as View
                val composer = p1 as Composer
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    val identityLiveData = (activity.identityProvider() as IdentityProviderImpl).identityLiveData
                    val initialIdentity = identityLiveData.d()
                    val lifecycleOwner = composerImpl.k(h7.d_2.a) as androidx.lifecycle.e0_2
                    // This slot has no key check, so the identity state is created only when the
                    // slot holds Composer.Empty. After that, only the observer below changes it.
                    var identitySlot = composerImpl.Q()
                    val empty = Composer.Empty
                    if (identitySlot === empty) {
                        identitySlot = androidx.compose.runtime.d_2.j(
                            if (identityLiveData.e !== androidx.lifecycle.m0.k) identityLiveData.d() else initialIdentity
                        )
                        composerImpl.n0(identitySlot)
                    }
                    val identityState = identitySlot as MutableState<*>
                    // The observer is rebuilt when either the LiveData or the lifecycle owner
                    // changes. It receives identityState, which it is given so that it can write
                    // into it.
                    val observerKeysChanged = composerImpl.i(identityLiveData) or composerImpl.i(lifecycleOwner)
                    var observerSlot = composerImpl.Q()
                    if (observerKeysChanged || observerSlot === empty) {
                        observerSlot = a3.a_2(identityLiveData, lifecycleOwner, identityState, 0)
                        composerImpl.n0(observerSlot)
                    }
                    // Registers the observer with the LiveData and lifecycle owner through
                    // r2.p_2.c on each run of the body.
                    r2.p_2.c(identityLiveData, lifecycleOwner, observerSlot as Function1<*, *>, composerImpl)
                    val accountId = activity.accountSession().accountId
                    // Both visibility flags are read from mainViewModel state on every run and
                    // cast to Boolean before use.
                    val overlayVisible = androidx.compose.runtime.d_2.b(activity.mainViewModel().isOverlayVisible, composerImpl).value as Boolean
                    val obnoDorVisible = androidx.compose.runtime.d_2.b(activity.mainViewModel().isObnoDorVisible, composerImpl).value as Boolean
                    if (overlayVisible) {
                        composerImpl.c0(1856583065)
                        // All five cached callbacks in this branch are keyed only on the activity.
                        // They keep the same instances until the activity object changes.
                        val firstActionChanged = composerImpl.i(activity)
                        var firstActionSlot = composerImpl.Q()
                        if (firstActionChanged || firstActionSlot === empty) {
                            firstActionSlot = MainActivityAction(activity, 0)
                            composerImpl.n0(firstActionSlot)
                        }
                        val overlayFirstAction = firstActionSlot as Function0<*>
                        val overlayState = activity.overlayState()
                        val analyticsTracker = activity.analyticsTracker()
                        val eventLogger = activity.eventLogger()
                        val secondActionChanged = composerImpl.i(activity)
                        var secondActionSlot = composerImpl.Q()
                        if (secondActionChanged || secondActionSlot === empty) {
                            secondActionSlot = MainActivityAction(activity, 8)
                            composerImpl.n0(secondActionSlot)
                        }
                        val overlaySecondAction = secondActionSlot as Function0<*>
                        val firstCallbackChanged = composerImpl.i(activity)
                        var firstCallbackSlot = composerImpl.Q()
                        if (firstCallbackChanged || firstCallbackSlot === empty) {
                            firstCallbackSlot = MainActivityCallback(activity, 2)
                            composerImpl.n0(firstCallbackSlot)
                        }
                        val overlayFirstCallback = firstCallbackSlot as Function1<*, *>
                        val secondCallbackChanged = composerImpl.i(activity)
                        var secondCallbackSlot = composerImpl.Q()
                        if (secondCallbackChanged || secondCallbackSlot === empty) {
                            secondCallbackSlot = MainActivityCallback(activity, 3)
                            composerImpl.n0(secondCallbackSlot)
                        }
                        val overlaySecondCallback = secondCallbackSlot as Function1<*, *>
                        val thirdCallbackChanged = composerImpl.i(activity)
                        var thirdCallbackSlot = composerImpl.Q()
                        if (thirdCallbackChanged || thirdCallbackSlot === empty) {
                            thirdCallbackSlot = MainActivityCallback(activity, 4)
                            composerImpl.n0(thirdCallbackSlot)
                        }
                        // The overlay receives actions 0 and 8, callbacks 2, 3 and 4, the overlay
                        // state, the analytics tracker, the event logger and rootView, with mask
                        // 6.
                        OverlayPanel.show(
                            overlayFirstAction, overlayState, analyticsTracker, rootView, eventLogger, overlaySecondAction,
                            overlayFirstCallback, overlaySecondCallback, thirdCallbackSlot as Function1<*, *>, composerImpl, 6
                        )
                        composerImpl.q(false)
                    } else {
                        // When the overlay is hidden, an empty group with its own key stands in
                        // its place. The group shape therefore differs between shown and hidden.
                        composerImpl.c0(1857643048)
                        composerImpl.q(false)
                    }
                    // Title and body are cast to nullable String, so either may be null when the
                    // dialog is shown.
                    val messageDialogVisible = androidx.compose.runtime.d_2.b(activity.mainViewModel().isMessageDialogVisible, composerImpl).value as Boolean
                    val messageDialogTitle = androidx.compose.runtime.d_2.b(activity.mainViewModel().messageDialogTitle, composerImpl).value as String?
                    val messageDialogBody = androidx.compose.runtime.d_2.b(activity.mainViewModel().messageDialogBody, composerImpl).value as String?
                    if (messageDialogVisible) {
                        // The dialog's cached lambdas are MainActivityAction kinds 10 and 11 and
                        // MainActivityCallback kinds 5 and 6, all keyed on the activity.
                        composerImpl.c0(1857988760)
                        val firstActionChanged = composerImpl.i(activity)
                        var firstActionSlot = composerImpl.Q()
                        if (firstActionChanged || firstActionSlot === empty) {
                            firstActionSlot = MainActivityAction(activity, 10)
                            composerImpl.n0(firstActionSlot)
                        }
                        val dialogFirstAction = firstActionSlot as Function0<*>
                        val secondActionChanged = composerImpl.i(activity)
                        var secondActionSlot = composerImpl.Q()
                        if (secondActionChanged || secondActionSlot === empty) {
                            secondActionSlot = MainActivityAction(activity, 11)
                            composerImpl.n0(secondActionSlot)
                        }
                        val dialogSecondAction = secondActionSlot as Function0<*>
                        val firstCallbackChanged = composerImpl.i(activity)
                        var firstCallbackSlot = composerImpl.Q()
                        if (firstCallbackChanged || firstCallbackSlot === empty) {
                            firstCallbackSlot = MainActivityCallback(activity, 5)
                            composerImpl.n0(firstCallbackSlot)
                        }
                        val dialogFirstCallback = firstCallbackSlot as Function1<*, *>
                        val secondCallbackChanged = composerImpl.i(activity)
                        var secondCallbackSlot = composerImpl.Q()
                        if (secondCallbackChanged || secondCallbackSlot === empty) {
                            secondCallbackSlot = MainActivityCallback(activity, 6)
                            composerImpl.n0(secondCallbackSlot)
                        }
                        MessageDialog.show(
                            messageDialogVisible, messageDialogTitle, messageDialogBody, dialogFirstAction, rootView,
                            dialogSecondAction, dialogFirstCallback, secondCallbackSlot as Function1<*, *>, composerImpl, 0
                        )
                        composerImpl.q(false)
                    } else {
                        // As with the overlay, a hidden dialog still opens and closes an empty
                        // group with a distinct key.
                        composerImpl.c0(1858649928)
                        composerImpl.q(false)
                    }
                    val toolbarAction = activity.viewBinding().toolbarAction
                    // The listener is rebuilt when the activity or accountId changes.
                    // setOnClickListener is called on every run of the body, even when the cached
                    // instance is reused.
                    val listenerKeysChanged = composerImpl.i(activity) or composerImpl.g(accountId)
                    var listenerSlot = composerImpl.Q()
                    if (listenerKeysChanged || listenerSlot === empty) {
                        listenerSlot = ViewClickListener(2, activity, accountId)
                        composerImpl.n0(listenerSlot)
                    }
                    toolbarAction.setOnClickListener(listenerSlot as View.OnClickListener)
                    // The panel is given identityState's current value, which may be null until
                    // the LiveData supplies an identity.
                    if (obnoDorVisible) {
                        composerImpl.c0(1859640099)
                        val firstActionChanged = composerImpl.i(activity)
                        var firstActionSlot = composerImpl.Q()
                        if (firstActionChanged || firstActionSlot === empty) {
                            firstActionSlot = MainActivityAction(activity, 1)
                            composerImpl.n0(firstActionSlot)
                        }
                        val obnoDorFirstAction = firstActionSlot as Function0<*>
                        val model = activity.obnoDorViewModel()
                        val identity = identityState.value as Identity?
                        val eventLogger = activity.eventLogger()
                        val secondActionChanged = composerImpl.i(activity)
                        var secondActionSlot = composerImpl.Q()
                        if (secondActionChanged || secondActionSlot === empty) {
                            secondActionSlot = MainActivityAction(activity, 2)
                            composerImpl.n0(secondActionSlot)
                        }
                        val obnoDorSecondAction = secondActionSlot as Function0<*>
                        val firstCallbackChanged = composerImpl.i(activity)
                        var firstCallbackSlot = composerImpl.Q()
                        if (firstCallbackChanged || firstCallbackSlot === empty) {
                            firstCallbackSlot = MainActivityCallback(activity, 0)
                            composerImpl.n0(firstCallbackSlot)
                        }
                        val obnoDorFirstCallback = firstCallbackSlot as Function1<*, *>
                        val secondCallbackChanged = composerImpl.i(activity)
                        var secondCallbackSlot = composerImpl.Q()
                        if (secondCallbackChanged || secondCallbackSlot === empty) {
                            secondCallbackSlot = MainActivityCallback(activity, 1)
                            composerImpl.n0(secondCallbackSlot)
                        }
                        // The mask places ObnoDorViewModel.$stable from bit 6 upward and sets bits
                        // 1 and 2. With $stable equal to 0 the mask is 6, and with 1 it is 70.
                        ObnoDorPanel.show(
                            obnoDorFirstAction, model, identity, rootView, eventLogger, obnoDorSecondAction,
                            obnoDorFirstCallback, secondCallbackSlot as Function1<*, *>, composerImpl,
                            (ObnoDorViewModel.`$stable` shl 6) or 6
                        )
                        composerImpl.q(false)
                    } else {
                        // A hidden panel opens its own empty group with key 1860382952.
                        composerImpl.c0(1860382952)
                        composerImpl.q(false)
                    }
                    val bottomBarState = activity.bottomBarState()
                    val navigateChanged = composerImpl.i(activity)
                    var navigateSlot = composerImpl.Q()
                    if (navigateChanged || navigateSlot === empty) {
                        // The navigation handler is a d2.t0_2 of kind 1 over the activity. Like
                        // the actions after it, it is rebuilt only when the activity changes.
                        navigateSlot = d2.t0_2(1, activity)
                        composerImpl.n0(navigateSlot)
                    }
                    // The cast requires a four-argument function. A handler of any other arity
                    // fails here.
                    val onNavigate = navigateSlot as Function4<*, *, *, *, *>
                    val firstActionChanged = composerImpl.i(activity)
                    var firstActionSlot = composerImpl.Q()
                    if (firstActionChanged || firstActionSlot === empty) {
                        firstActionSlot = MainActivityAction(activity, 3)
                        composerImpl.n0(firstActionSlot)
                    }
                    val bottomBarFirstAction = firstActionSlot as Function0<*>
                    val secondActionChanged = composerImpl.i(activity)
                    var secondActionSlot = composerImpl.Q()
                    if (secondActionChanged || secondActionSlot === empty) {
                        secondActionSlot = MainActivityAction(activity, 4)
                        composerImpl.n0(secondActionSlot)
                    }
                    val bottomBarSecondAction = secondActionSlot as Function0<*>
                    val thirdActionChanged = composerImpl.i(activity)
                    var thirdActionSlot = composerImpl.Q()
                    if (thirdActionChanged || thirdActionSlot === empty) {
                        thirdActionSlot = MainActivityAction(activity, 5)
                        composerImpl.n0(thirdActionSlot)
                    }
                    val bottomBarThirdAction = thirdActionSlot as Function0<*>
                    val fourthActionChanged = composerImpl.i(activity)
                    var fourthActionSlot = composerImpl.Q()
                    if (fourthActionChanged || fourthActionSlot === empty) {
                        fourthActionSlot = MainActivityAction(activity, 6)
                        composerImpl.n0(fourthActionSlot)
                    }
                    val bottomBarFourthAction = fourthActionSlot as Function0<*>
                    val fifthActionChanged = composerImpl.i(activity)
                    var fifthActionSlot = composerImpl.Q()
                    if (fifthActionChanged || fifthActionSlot === empty) {
                        fifthActionSlot = MainActivityAction(activity, 7)
                        composerImpl.n0(fifthActionSlot)
                    }
                    val bottomBarFifthAction = fifthActionSlot as Function0<*>
                    val sixthActionChanged = composerImpl.i(activity)
                    var sixthActionSlot = composerImpl.Q()
                    if (sixthActionChanged || sixthActionSlot === empty) {
                        sixthActionSlot = MainActivityAction(activity, 9)
                        composerImpl.n0(sixthActionSlot)
                    }
                    // The bottom bar is drawn on every run of the body, unlike the three
                    // conditional parts. It receives MainActivityAction kinds 3, 4, 5, 6, 7 and 9
                    // in that order.
                    BottomBar.show(
                        bottomBarState, onNavigate, bottomBarFirstAction, bottomBarSecondAction, bottomBarThirdAction,
                        bottomBarFourthAction, bottomBarFifthAction, sixthActionSlot as Function0<*>, composerImpl, 0
                    )
                } else {
                    composerImpl.W()
                }
                Unit
            }
            28 -> {
                val items = captured0 as List<*>
                val handler = captured1 as SelectionHandler
                val composer = p1 as Composer
                // The mask here comes from the constant 1 through r2.p_2.D, so p2 is not read in
                // this kind.
                Components.multiSelectList(items, handler, composer, r2.p_2.D(1))
                Unit
            }
            else -> {
                // Draws one selectable row: a tap-handling, merged-semantics container holding a
                // selection control, the title and the item value.
                val component = captured0 as MultiSelectableComponent
                val handler = captured1 as SelectionHandler
                val composer = p1 as Composer
                val changed = p2 as Int
                val empty = Composer.Empty
                val unit = Unit
                val parametersChanged = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r2.o_2
                if (composerImpl.T(skipFlag, parametersChanged)) {
                    // The selected state is seeded from component.isSelected and kept in its slot
                    // until the component changes, so a tap's toggle outlives recomposition. It is
                    // passed as a key to both the tap handler and the semantics slots below.
                    var selectedSlot = composerImpl.Q()
                    if (composerImpl.i(component) || selectedSlot === empty) {
                        selectedSlot = androidx.compose.runtime.d_2.j(component.isSelected)
                        composerImpl.n0(selectedSlot)
                    }
                    val selectedState = selectedSlot as MutableState<*>
                    // These two strings feed the semantics slot below, so a change in either one
                    // rebuilds it.
                    val selectedLabel = StringResources.string(composerImpl, 2132017340)
                    val unselectedLabel = StringResources.string(composerImpl, 2132017341)
                    val modifier = Modifier
                    val minHeightModifier = j1.e_2.v(modifier, j1.g1_2.Min)
                    val colorsLocal = e2.c0.a
                    // The background color comes from the colors local read through
                    // composerImpl.k. A change in that local changes this row.
                    val backgroundModifier = d1.p_2.f(minHeightModifier, (composerImpl.k(colorsLocal) as e2.b0_2).b(), n3.y_2.b)
                    val weight = 1.0F
                    val fullWidthModifier = k2.f(backgroundModifier, 1.0F)
                    val horizontalPadding = Spacing.horizontalPadding
                    val verticalPadding = Spacing.verticalPadding
                    val paddedModifier = j1.e_2.I(fullWidthModifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    // The tap handler is rebuilt when the component, the selected state or the
                    // handler changes, so a tap always reaches the current three values.
                    val tapKeysChanged = composerImpl.i(component) or composerImpl.g(selectedState) or composerImpl.i(handler)
                    var tapSlot = composerImpl.Q()
                    if (tapKeysChanged || tapSlot === empty) {
                        tapSlot = MultiSelectTapHandler(component, selectedState, handler)
                        composerImpl.n0(tapSlot)
                    }
                    // The pointer input is keyed on Unit, so only the cached handler instance
                    // decides which code runs on a tap.
                    val tappableModifier = a4.l0_2.b(paddedModifier, unit, tapSlot as PointerInputEventHandler)
                    var mergeSlot = composerImpl.Q()
                    // This slot has no key check. IndexedLambda(18) is created once, when the slot
                    // is Composer.Empty, and is then reused.
                    if (mergeSlot === empty) {
                        mergeSlot = IndexedLambda(18)
                        composerImpl.n0(mergeSlot)
                    }
                    // The flag true is passed with the merge lambda, so the row's children are
                    // described together under one semantics node.
                    val mergedModifier = n4.q_2.b(tappableModifier, true, mergeSlot as Function1<*, *>)
                    val semanticsKeysChanged = composerImpl.g(selectedState) or composerImpl.g(selectedLabel) or
                        composerImpl.g(unselectedLabel) or composerImpl.i(component)
                    var semanticsSlot = composerImpl.Q()
                    if (semanticsKeysChanged || semanticsSlot === empty) {
                        semanticsSlot = b1.h0_2(selectedState, selectedLabel, unselectedLabel, component, 17)
                        composerImpl.n0(semanticsSlot)
                    }
                    // The semantics lambda gets selectedState, both labels and the component, so
                    // it can read the current selected value when it runs.
                    val rowModifier = n4.q_2.a(mergedModifier, semanticsSlot as Function1<*, *>)
                    val itemSpacing = Spacing.itemSpacing
                    // Children are spaced by itemSpacing, with g3.c.V as the second argument and
                    // mask 6.
                    val rowMeasurePolicy = j1.d2_2.a(j1.k_2.h(itemSpacing), g3.c.V, composerImpl, 6)
                    val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
                    val localMap = composerImpl.m()
                    val materializedModifier = g3.a_2.c(rowModifier, composerImpl)
                    val nodeFactory = f4.g_2.b
                    // g0 opens the row node and q(true) at the end closes it. Every child call in
                    // between becomes part of this node.
                    composerImpl.g0()
                    // S picks between l(nodeFactory) and q0(). After either, the same five setters
                    // run to apply the measure policy, locals, key hash and modifier.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(rowMeasurePolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                    r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g)
                    r2.p_2.y(composerImpl, f4.g_2.h)
                    r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d)
                    // The child content is an IndexedComposableLambda of kind 26 over the selected
                    // state, component and handler. It is wrapped with key 206718573 and given the
                    // value e2.j1_2.a.a(false).
                    r2.p_2.a(
                        e2.j1_2.a.a(false),
                        z2.d_2.d(206718573, IndexedComposableLambda(selectedState, component, handler, 26), composerImpl),
                        composerImpl, 56
                    )
                    // A null title is shown as an empty string rather than failing.
                    var title = component.title
                    if (title == null) {
                        title = ""
                    }
                    val typographyLocal = x4_2.b
                    val titleStyle = (composerImpl.k(typographyLocal) as w4_2).i
                    // The title color depends on the colors local: g() is negated before it goes
                    // to TextColors.primary.
                    val titleColor = TextColors.primary(!(composerImpl.k(colorsLocal) as e2.b0_2).g())
                    if (!(1.0F > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title's modifier carries a weight, capped at Float.MAX_VALUE, followed
                    // by a J call with itemSpacing. The text call's masks are 0, 3120 and 55288.
                    v4_2.b(
                        title,
                        j1.e_2.J(
                            j1.k1_2(if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else weight, true).f(u2_2()),
                            itemSpacing, 0.0F, 0.0F, 0.0F, 14
                        ),
                        titleColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composerImpl, 0,
                        3120, 55288
                    )
                    val itemValue = component.multiSelectValue.itemValue
                    val valueStyle = (composerImpl.k(typographyLocal) as w4_2).j
                    // When g() returns false the value uses Palette.secondaryText; otherwise it
                    // uses Palette.secondaryTextInverse.
                    val valueColor = if (!(composerImpl.k(colorsLocal) as e2.b0_2).g()) Palette.secondaryText else Palette.secondaryTextInverse
                    v4_2.b(
                        itemValue, j1.e_2.J(k2.z(modifier, g3.c.g0, 2).f(u2_2()), itemSpacing, 0.0F, 0.0F, 0.0F, 14),
                        valueColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, valueStyle, composerImpl, 0,
                        3120, 55288
                    )
                    // Closes the row node opened by g0. This branch's gated path ends with q(true)
                    // rather than the q(false) used to close groups.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                // Returns the Unit held in a local, which is also the key used for the pointer
                // input above.
                unit
            }
        }
    }
}
