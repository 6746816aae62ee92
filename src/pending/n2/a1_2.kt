/*
 * Bundles twenty-nine two-argument function bodies and a fallback into one Function2 class, where
 * the index fixed at construction picks the body invoke runs and captured is the one value that
 * body closes over. Each branch casts captured, p1 and p2 to the types it expects, so an index
 * paired with the wrong captured value or arguments fails with a ClassCastException. Several
 * branches build UI through composerImpl after a shared skip check, and others forward to
 * KoinModules bind methods. One branch computes sheet anchors and a target value, and two react to
 * a set of changed objects by queuing them or signalling a channel.
 */
package n2

import android.graphics.RectF
import com.amazon.aws.console.mobile.multiplatform.lib.ClientConfiguration
import com.amazon.aws.console.mobile.multiplatform.lib.authentication.KMPAuthenticationManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.identity.model.IdentityServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.koin.KoinModules
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.MetricServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.DeviceServiceDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPNetworkingInterceptorDelegate
import com.amazon.aws.console.mobile.multiplatform.lib.network.KMPReachabilityServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.network.NetworkingServiceInterface
import com.amazon.aws.console.mobile.multiplatform.lib.region.KMPRegionManagerInterface
import com.amazon.aws.console.mobile.multiplatform.lib.utils.SharedUtilitiesDelegate
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.signin.signin_native.ui.federation.FederationScreen
import com.amazon.aws.console.mobile.signin.signin_native.ui.roles.RolesScreen
import federation.FederationScreens
import app.util.qc_2
import labels.Mode
import labels.Section
import roles.RoleListItem
import app.rolelist.RolesScreens
import viewmodel.FederationUiState
import viewmodel.RolesEvents
import app.signin3.RolesViewModel

// Several two-argument lambda bodies sharing one class, selected by index.
class a1_2(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The arguments arrive in a different order (captured first, index last) and are reordered for
     * the primary constructor; the middle Int is discarded.
     */
    constructor(captured: Any?, unused: Int, index: Int) : this(index, captured)

    /**
     * Because index never changes after construction, every call on one instance runs the same
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(index){
            0 -> {
                val node = captured as e1_2
                val coordinates = p1 as a4.w_2
                val position = p2 as m3.a_2

                // Only node and position reach the new b1_2, which is handed to qt.a0_2.B along
                // with node.D0(); the call's result is discarded and the branch returns Unit.
                qt.a0_2.B(node.D0(), null, null, b1_2(node, position, null, 0), 3)
                return Unit
            }
            1 -> {
                val value = captured as b1.h1_2
                val oldSize = p1 as c5.l
                val newSize = p2 as c5.l
                // Returns the captured value whatever the two sizes are, so a caller always gets
                // the same object back.
                return value
            }
            2 -> {
                val services = captured as com.google.firebase.messaging.v_2
                val composer = p1 as r2.l
                val i = p2 as Int
                // The skip flag is false only when the low two bits of i equal 2: for example i =
                // 2 gives false, while i = 3 or i = 6 gives true.
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                // The body runs only when composerImpl.T accepts the low bit of i together with
                // the skip flag; otherwise W is called and nothing is emitted.
                if (composerImpl.T(i and 1, skip)) {
                    val label = o2.g_2.n(composerImpl, 2132017834)
                    val modifier = j1.k2.t(services.x as g3.r_2, i_2.a, 0.0f, i_2.b, 10)
                    val companion = g3.o_2.b
                    val labelChanged = composerImpl.g(label)
                    var semantics = composerImpl.Q()
                    // The semantics lambda is rebuilt and stored with n0 only when the label
                    // changed or Q returns r2.k_2.a; otherwise the instance remembered in the
                    // composer is reused.
                    if (labelChanged || semantics == r2.k_2.a) {
                        semantics = u_2(label, 6)
                        composerImpl.n0(semantics)
                    }
                    // The semantics lambda is attached through n4.q_2.b and chained onto the
                    // padded modifier with f; this combined modifier is the one materialized
                    // below.
                    val boxModifier = modifier.f(n4.q_2.b(companion, false, semantics as Function1<Any?, Unit>))
                    val measurePolicy = j1.q_2.d(g3.c.a, true)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g3.a_2.c(boxModifier, composerImpl)
                    val constructor = f4.g_2.b
                    composerImpl.g0()
                    // When S is true, the node is created with l(constructor); otherwise q0 is
                    // called instead. One of the two must run before the r2.p_2.B calls below.
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                    val setKeyHash = f4.g_2.g
                    // The key hash is written only when S is set or the value Q returns differs
                    // from keyHash, which avoids redundant writes on repeat passes.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        d1.w_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                    // This branch closes its node through g0.s1_2.r with services.C, whereas the
                    // otherwise similar branch 3 ends with composerImpl.q(true).
                    g0.s1_2.r(0, services.C as z2.c, composerImpl, true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            3 -> {
                val owner = captured as y7_2
                val composer = p1 as r2.l
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                if (composerImpl.T(i and 1, skip)) {
                    val arrangement = j1.k_2.b
                    val alignment = g3.c.W
                    val content = owner.g
                    val companion = g3.o_2.b
                    val measurePolicy = j1.d2_2.a(arrangement, alignment, composerImpl, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g3.a_2.c(companion, composerImpl)
                    val constructor = f4.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                    val setKeyHash = f4.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        d1.w_2.w(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                    // The captured content lambda is given j1.h2.a, the composer and the constant
                    // 6; it runs after the node setup above and before q(true).
                    content.invoke(j1.h2.a, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            4 -> {
                val owner = captured as e5_2
                val composer = p1 as r2.l
                // The cast only checks that p2 is an Int; its value is ignored, and a constant
                // built by r2.p_2.D(1) is passed on instead.
                p2 as Int

                owner.a(composer, r2.p_2.D(1))

                return Unit
            }
            5 -> {
                var sheetValue = v7_2.PartiallyExpanded
                var expanded = v7_2.Expanded
                val sheetState = captured as u7_2
                val size = p1 as c5.l
                // maxHeight comes from the second argument's a field through c5.a_2.g; the content
                // height used below is the low 32 bits of size.a.
                val maxHeight = c5.a_2.g((p2 as c5.a_2).a).toFloat()
                val anchors: MutableMap<v7_2, Float> = LinkedHashMap()
                val hidden = v7_2.Hidden

                // Hidden is always anchored at the full height, so the map is never empty when it
                // is passed to o2.p0_2.
                anchors.put(hidden, maxHeight)

                // The halfway anchor is added only when the content is taller than half the height
                // and sheetState.a is false. Example: maxHeight 1000 and height 800 gives 800 >
                // 500, so PartiallyExpanded maps to 500.
                if ((size.a and 0xffffffffL).toInt() > maxHeight / 2 && !sheetState.a){
                    anchors.put(sheetValue, maxHeight / 2.0f)
                }

                val height = (size.a and 0xffffffffL).toInt()

                if (height != 0){
                    // Expanded is anchored so the content's bottom meets the bottom edge, clamped
                    // at 0. Example: maxHeight 1000 and height 800 gives 200, while height 1200
                    // gives 0. A zero height leaves Expanded out entirely.
                    anchors.put(expanded, Math.max(0.0f, maxHeight - height))
                }

                val draggableAnchors = o2.p0_2(anchors)
                // The returned value depends on the ordinal of the state's current value. Ordinal
                // 0 gives Hidden. Ordinal 1 keeps Expanded if it is anchored, otherwise Hidden.
                // Ordinal 2 tries PartiallyExpanded, then Expanded, then Hidden.
                val ordinal = (sheetState.e.d.value as v7_2).ordinal

                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal calls t9.d_2.m() and returns null instead of a
                            // Pair.
                            t9.d_2.m()
                            return null
                        }
                        // Example: with maxHeight 1000 and height 300, only Hidden and Expanded
                        // (700) are anchored, so a value at ordinal 2 falls back to Expanded.
                        if (!anchors.containsKey(sheetValue)) {
                            sheetValue = if (anchors.containsKey(expanded)) expanded else hidden
                        }
                        expanded = sheetValue
                    } else if (!anchors.containsKey(expanded)) {
                        expanded = hidden
                    }
                } else {
                    expanded = hidden
                }
                // The Pair holds the anchors object built from the map and the value chosen above.
                return Pair(draggableAnchors, expanded)
            }
            6 -> {
                val owner = captured as c7_2
                val composer = p1 as r2.l
                p2 as Int

                owner.a(composer, r2.p_2.D(7))
                return Unit
            }
            7 ->{
                val modifier = captured as g3.r_2
                val composer = p1 as r2.l
                p2 as Int

                da_2.e(modifier, composer, r2.p_2.D(7))
                return Unit
            }
            8 -> {
                val screen = captured as FederationScreen
                val composer = p1 as r2.l
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                if(composerImpl.T(i and 1, skip)){
                    // Reading value on the Lazy runs its initializer on first access; it is then
                    // cast to FederationUiState before being passed in with a changed flag of 0.
                    FederationScreens.federationScreenContent(
                        (screen.uiState as Lazy<*>).value as FederationUiState,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }

            9 -> {
                // Branches 9 to 18 each pass captured and both arguments to the matching
                // KoinModules bind method and return its result unchanged. The captured cast must
                // match the binder chosen by the index.
                return KoinModules.bindIdentityServiceDelegate(
                        captured as IdentityServiceDelegate,
                        p1 as bx.a_2,
                        p2 as xw.a_2
                )
            }
            10 -> {
                return KoinModules.  bindNetworkingService(
                    captured as NetworkingServiceInterface,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            11 -> {
                return KoinModules.  bindNetworkInterceptorDelegate(
                    captured as KMPNetworkingInterceptorDelegate,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            12 -> {
                return KoinModules.  bindRegionManager(
                    captured as KMPRegionManagerInterface,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            13 -> {
                return KoinModules.  bindMetricServiceDelegate(
                    captured as MetricServiceDelegate,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            14 -> {
                return KoinModules.  bindDeviceServiceDelegate(
                    captured as DeviceServiceDelegate,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            15 -> {
                return KoinModules.  bindReachabilityService(
                    captured as KMPReachabilityServiceInterface,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            16 -> {
                return KoinModules.  bindAuthenticationManager(
                    captured as KMPAuthenticationManagerInterface,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            17 -> {
                return KoinModules.  bindSharedUtilitiesDelegate(
                    captured as SharedUtilitiesDelegate,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            18 -> {
                return KoinModules.  bindClientConfiguration(
                    captured as ClientConfiguration,
                    p1 as bx.a_2,
                    p2 as xw.a_2
                )
            }
            19 -> {
                val screen = captured as RolesScreen
                val composer = p1 as r2.l
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                if (composerImpl.T(i and 1, skip)){
                    // Both Lazy properties are read on every pass that runs the body, which
                    // triggers their initializers the first time.
                    RolesScreens.rolesScreenContent(
                        (screen.rolesViewModel as Lazy<*>).value as RolesViewModel,
                        (screen.events as Lazy<*>).value as RolesEvents,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            20 -> {
                val role = captured as Role
                val composer = p1 as r2.l
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                if (composerImpl.T(i and 1, skip)){
                    val roleAlias = role.alias
                    // The text looked up by fm.h1_2.b is passed to gt.x_2.q together with the "%%"
                    // token and role.alias, and the result becomes the first argument of j9_2.b.
                    j9_2.b(gt.x_2.q(fm.h1_2.b(composerImpl, 2132018121), "%%", roleAlias), null, 0L, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            21 -> {
                val item = captured as RoleListItem
                val composer = p1 as r2.l
                p2 as Int

                RolesScreens.roleListItem(item, composer, r2.p_2.D(1))
                return Unit
            }
            22 -> {
                val section = captured as Section
                val composer = p1 as r2.l
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                if (composerImpl.T(i and 1, skip)){
                    // The label resource id comes from the Section, and every other argument is
                    // the same constant list used in branches 20 and 23.
                    j9_2.b(fm.h1_2.b(composerImpl, section.getLabelResId()), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            23 -> {
                val mode = captured as Mode
                val composer = p1 as r2.l
                val i = p2 as Int
                val skip = (i and 3) != 2
                val composerImpl = composer as r2.o_2

                if (composerImpl.T(i and 1, skip)){
                    val labelResId = mode.labelResId
                    j9_2.b(fm.h1_2.b(composerImpl, labelResId), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composerImpl, 0, 0, 262142)
                } else {
                    composerImpl.W()
                }
                return Unit
            }
            24 -> {
                val checkType = captured as o3.d_2
                val first = p1 as RectF
                val second = p2 as RectF

                // Both RectF arguments are converted with n3.y_2.I before comparison, so the
                // result depends only on the converted values.
                val rect1 = n3.y_2.I(first)
                val rect2 = n3.y_2.I(second)

                // Only the value 20 in checkType.a takes the first path; every other value
                // compares in the second form, calling a on rect2 with rect1.c().
                return when (checkType.a) {
                    20 -> {
                        rect1.h(rect2)
                    }
                    else -> {
                        rect2.a(rect1.c())
                    }
                }
            }
            25 -> {
                val item = captured as q7.o_2
                val composer = p1 as r2.l
                p2 as Int

                qc_2.a(item, composer, r2.p_2.D(1))
                return Unit
            }
            26 -> {
                val dispatcher = captured as e2.j_2
                // p1 must be an Int, but only p2 drives what happens.
                p1 as Int

                // The three type checks are independent, so an object that matches more than one
                // type goes through each matching block in turn.
                if (p2 is r2.h_2) {
                    // The y0.k0_2 set is created lazily and stored back on dispatcher.h, so later
                    // calls add to the same instance.
                    var composedSet = dispatcher.h as y0.k0_2?
                    if (composedSet == null) {
                        y0.s0_2.a
                        composedSet = y0.k0_2()
                        dispatcher.h = composedSet
                    }
                    composedSet.j(p2)
                    (dispatcher.f as t2.d_2).b(p2)
                }
                if (p2 is r2.r1_2) {
                    dispatcher.f(p2)
                }
                // Objects of type r2.j1_2 get d() called on them directly, after any handling by
                // the two blocks above.
                if (p2 is r2.j1_2) {
                    p2.d()
                }
                return Unit
            }
            27 -> {
                val recomposer = captured as r2.n1_2
                val changed = p1 as Set<*>
                val snapshot = p2 as e3.h_2
                var continuation: Any? = null

                // Both the filtering and the call to y() happen while holding the recomposer.c
                // lock, so they cannot interleave with other code that locks on the same object.
                synchronized(recomposer.c){
                    // Changes are recorded only when the state compares at or above Idle;
                    // otherwise the set is ignored and continuation stays null.
                    if((recomposer.u.value as r2.l1_2).compareTo(r2.l1_2.Idle) >= 0){
                        val set = recomposer.h
                        if (changed is t2.g_2) {
                            val map = changed.a
                            val k = map.b
                            val v = map.a
                            val length = v.size - 2
                            if (length >= 0) {
                                var i2 = 0
                                // Scan the metadata words; each byte below 0x80 marks an occupied slot.
                                while(true){
                                    var j = v[i2]
                                    if(((j.inv() shl 7) and j and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L){
                                        // i4 is 8 for every word before the last; on the last word
                                        // (i2 == length), (0).inv() ushr 31 is 1, so i4 is 7.
                                        val i4 = 8 - ((i2 - length).inv() ushr 31)
                                        var i5 = 0
                                        while(i5 < i4){
                                            if((j and 0xffL) < 128L){
                                                // The slot index is the word index times 8 plus the
                                                // byte position. Example: i2 = 1 and i5 = 3 reads
                                                // k[11].
                                                val any = k[(i2 shl 3) + i5]
                                                // Entries of type e3.y_2 are added only if
                                                // isReadIn_h_f27i8$runtime(1) is true; any other
                                                // object is added unconditionally.
                                                if(any !is e3.y_2 || any.`isReadIn_h_f27i8$runtime`(1)){
                                                    set.a(any)
                                                }
                                            }
                                            j = j shr 8
                                            i5++
                                        }
                                        // Only a partial word (i4 of 7) ends the scan here; a full
                                        // word falls through to the i2 == length check.
                                        if(i4 != 8){
                                            break
                                        }
                                    }
                                    if(i2 == length){
                                        break
                                    }
                                    i2++
                                }
                            }
                        } else {
                            // Any other Set type is walked with a plain iterator, using the same
                            // filter as above.
                            for (next in changed) {
                                if (next is e3.y_2 && !next.`isReadIn_h_f27i8$runtime`(1)) {
                                    continue
                                }
                                set.a(next)
                            }
                        }
                        // y() is called only after the changed objects are added to recomposer.h,
                        // and its result may be null.
                        continuation = recomposer.y()
                    }
                }

                // The continuation is resumed after the synchronized block ends, so whatever the
                // resume runs does not run while the lock is held.
                if (continuation != null){
                    (continuation as qt.k_2).resumeWith(Result.success(Unit))
                }

                return Unit
            }
            28 -> {
                val channel: st.x_2 = captured as st.i_2
                val changed = p1 as Set<*>
                val snapshot = p2 as e3.h_2
                // This branch needs to know only whether any element qualifies; the whole changed
                // set is sent on the first hit, not the single element.
                if (changed is t2.g_2) {
                    val map = changed.a
                    val k = map.b
                    val v = map.a
                    val length = v.size - 2
                    if (length >= 0) {
                        var i2 = 0
                        // Scan the metadata words; each byte below 0x80 marks an occupied slot.
                        while(true){
                            var j = v[i2]
                            if(((j.inv() shl 7) and j and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L){
                                val i4 = 8 - ((i2 - length).inv() ushr 31)
                                var i5 = 0
                                while(i5 < i4){
                                    if((j and 0xffL) < 128L){
                                        val any = k[(i2 shl 3) + i5]
                                        // The filter uses 4 where branch 27 uses 1; non-e3.y_2
                                        // entries always count as a hit.
                                        if(any !is e3.y_2 || any.`isReadIn_h_f27i8$runtime`(4)){
                                            channel.l(changed)
                                            return Unit
                                        }
                                    }
                                    j = j shr 8
                                    i5++
                                }
                                if(i4 != 8){
                                    break
                                }
                            }
                            if(i2 == length){
                                break
                            }
                            i2++
                        }
                    }
                    // Reaching here means no element passed the filter, so nothing is sent.
                    return Unit
                }
                val iterable: Iterable<*> = changed
                // An empty Collection returns at once, before any iterator is created.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                while(true){
                    if (iterator.hasNext()) {
                        val next = iterator.next()
                        // Elements of type e3.y_2 that fail the check are skipped; the first
                        // element that passes breaks out of the loop, and reaching the end of the
                        // iterator returns without sending.
                        if (next is e3.y_2 && !next.`isReadIn_h_f27i8$runtime`(4)) {
                            continue
                        }
                        break
                    }
                    return Unit
                }
                // Reached only through the break above, so the set is sent at most once per call.
                channel.l(changed)
                return Unit
            }
            else -> {
                // Any index not listed above, including negative ones, lands here: captured must
                // be a one-argument function and is called with p1.
                val function = captured as Function1<Any?, Any?>
                // The cast requires p2 to be Unit; any other value throws before the function is
                // called.
                val result = p2 as Unit
                function.invoke(p1)
                return Unit
            }
        }
    }
}
