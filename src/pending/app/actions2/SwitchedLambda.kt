/*
 * Implements one four-argument function object whose invoke picks one of seven unrelated
 * behaviours by caseIndex. Each behaviour casts the captured value and the four untyped arguments
 * to the types it needs. Case 0 clamps a packed position and updates a selection manager. Case 1
 * builds an assistant prompt and writes it into view-model state. Cases 2, 3 and 5 drive the
 * composer calls, case 4 returns an SQLiteCursor, and every other index resolves a Typeface. No
 * state is shared between branches beyond the captured value fixed at construction.
 */
package app.actions2

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.net.Uri
import android.provider.OpenableColumns
import analytics.ElementName
import app.assistant.ui.SuggestionItem
import app.lorvolio.LorvoLioViewModel
import app.lorvolio.RegionData
import app.cookies.IdentityManager
import app.region2.RegionManager
import app.ui.theme.Spacers
import app.ui.theme.TypographyDefaults
import app.util.ThemeSupport
import com.amazon.aws.console.mobile.ui.MainActivity
import app.ui.components.v4_2
import j1.f2
import j1.k2
import java.util.Objects
import kotlinx.coroutines.flow.update
import app.composable.l6_2

/**
 * Four-argument function whose behaviour is chosen by [caseIndex];
 * [captured] is the value the chosen branch works on.
 */
class SwitchedLambda(
    val caseIndex: Int,
    val captured: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each branch first casts captured and p1 to p4, so an instance whose caseIndex does not match
     * its captured value throws ClassCastException on the first call. Any caseIndex outside 0 to
     * 5, negatives included, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (caseIndex) {
        // Starts a selection at the given position, clamped into the layout bounds
        0 -> {
            val manager = captured as d2.a1_2
            val touchMode = p1 as Boolean
            val coordinates = p2 as d4.w_2
            val offset = p3 as m3.a_2
            val adjustment = p4 as d2.w_2
            // Both packed values hold two 32-bit halves. size holds integers, with the x bound in
            // the high half and the y bound in the low half, converted to floats here. offset
            // holds raw float bits, with x high and y low.
            val size = coordinates.r()
            var maxY = (size and 0xffffffffL).toInt().toFloat()
            val packed = offset.a
            var maxX = (size shr 32).toInt().toFloat()
            val x = Float.fromBits((packed shr 32).toInt())
            // A NaN coordinate fails both comparisons, so it counts as outside.
            val inside = if (0.0f <= x && x <= maxX) {
                val y = Float.fromBits((packed and 0xffffffffL).toInt())
                0.0f <= y && y <= maxY
            } else {
                false
            }
            var position = offset.a
            // Outside points are clamped per axis into 0 to the bound. For a size of 100 by 50 and
            // an offset of (120, -5), maxX stays 100 and y becomes 0, giving (100, 0). A NaN
            // coordinate fails both tests and replaces the bound, so it stays NaN.
            if (!inside) {
                val xBits = (position shr 32).toInt()
                if (Float.fromBits(xBits) < 0.0f) {
                    maxX = 0.0f
                } else if (!(Float.fromBits(xBits) > maxX)) {
                    maxX = Float.fromBits(xBits)
                }
                val yBits = (position and 0xffffffffL).toInt()
                if (Float.fromBits(yBits) < 0.0f) {
                    maxY = 0.0f
                } else if (!(Float.fromBits(yBits) > maxY)) {
                    maxY = Float.fromBits(yBits)
                }
                // The low half is masked because toLong sign-extends the bits of a negative float,
                // which would otherwise overwrite the x half.
                position = (maxX.toRawBits().toLong() shl 32) or (maxY.toRawBits().toLong() and 0xffffffffL)
            }
            val containerPosition = manager.a(coordinates, position)
            // 9205357640488583168 packs two NaN halves, i.e. no position
            if ((containerPosition and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                // These updates run only for a real mapped position, in this order, with u set to
                // true last.
                manager.k(touchMode)
                manager.t = null
                manager.m(containerPosition, 9205357640488583168L, false, adjustment)
                l3.y_2.b(manager.h)
                manager.x = false
                manager.n()
                manager.u = true
            }
            Unit
        }
        // Submits an assistant prompt with the current console context
        1 -> {
            val activity = captured as MainActivity
            val content = p1 as String
            val fileUri = p2 as String?
            val fileName = p3 as String
            val model = p4 as SuggestionItem
            val modelId = model.modelId

            // Display name of the attached file, falling back to the last path segment
            val resolvedFileName = if (fileUri != null) {
                val uri = Uri.parse(fileUri)
                run resolve@{
                    // query may return null, and a cursor with no display-name column or no rows
                    // also skips the early return. All three cases fall back to
                    // uri.lastPathSegment. use closes the cursor on every path, including the
                    // labelled return from inside it.
                    activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex >= 0 && cursor.moveToFirst()) {
                            return@resolve cursor.getString(nameIndex)
                        }
                    }
                    uri.lastPathSegment
                }
            } else null

            val currentPage = activity.settingsViewModel.currentHostname
            // The channel ARN is filled only when the hostname is exactly aws-user-notifications.
            // A null or any other hostname leaves it null.
            val channelArn = if (currentPage == "aws-user-notifications") {
                (activity.identityViewModel as IdentityManager).getDeviceIdentityArn()
            } else null

            val lorvoLio: LorvoLioViewModel = activity.biometricsHelper
            val currentService = activity.settingsViewModel.currentHostname
            val currentPageUrl = activity.settingsViewModel.currentPageUrl
            val primaryRgn = (activity.accountManager as RegionManager).currentRegionOrDefault()
            val regionId = primaryRgn.id
            val currentUrl = activity.settingsViewModel.currentConsoleStateForKMP.consoleUrl
            // Parts keep a fixed order: service, page, region, resource, file, channelArn, then
            // the schema hint. Region is the only part added without a null check. For example,
            // content "list items" with service s, region r and nothing else becomes "list items |
            // Context: service=s, region=r".
            val urlParts = mutableListOf<String>()
            if (currentService != null) urlParts.add("service=$currentService")
            if (currentPageUrl != null) urlParts.add("page=$currentPageUrl")
            urlParts.add("region=$regionId")
            if (currentUrl != null) urlParts.add("resource=$currentUrl")
            // The file part uses the resolved display name, while the fileName argument is only
            // sent with the analytics event below.
            if (resolvedFileName != null) urlParts.add("file=./$resolvedFileName")
            if (channelArn != null) urlParts.add("channelArn=$channelArn")
            if (currentService == "aws-user-notifications") {
                urlParts.add("for source and event type reference EventBridge schema registry and describe the schema to get the actual event type detail-type value")
            }
            val urlContext = urlParts.joinToString(", ")

            val prompt = if (urlContext.isNotBlank()) {
                "$content | Context: $urlContext"
            } else {
                content
            }
            // The prompt and the model id, which may be null, are written to pageState and
            // errorState before isInitialized is cleared and setNetworkState(true) is called. The
            // raw fileUri string, not the display name, goes to setSelectedRegion.
            lorvoLio.pageState.update { prompt }
            lorvoLio.errorState.update { modelId }
            if (fileUri != null) {
                lorvoLio.setSelectedRegion(fileUri)
            }
            lorvoLio.isInitialized = false
            lorvoLio.setNetworkState(true)

            activity.sendOverlayEvent(ElementName.ACMA_INTELLIGENCE_SUBMITTED, fileName)
            // A null model id is reported as auto, and the file event is sent only when a file URI
            // was given.
            activity.sendOverlayEvent(ElementName.ACMA_INTELLIGENCE_MODEL_SUBMITTED, modelId ?: "auto")
            if (fileUri != null) {
                activity.sendOverlayEvent(ElementName.ACMA_INTELLIGENCE_FILE_SUBMITTED, null)
            }
            activity.r().s()
            Unit
        }
        // Forwards the scope and composer to the captured content
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val content = captured as Function3<Any?, Any?, Any?, Any?>
            val scope = p1 as l1.b_2
            // p2 is cast only to check its type, and its value is not used.
            p2 as Int
            val composer = p3 as r2.l
            var changed = p4 as Int
            // Mask 6 covers the values 2 and 4. When both are clear, 4 is added if
            // composer.g(scope) is true and 2 otherwise.
            if ((changed and 6) == 0) {
                changed = changed or if ((composer as r2.o_2).g(scope)) 4 else 2
            }
            // execute is false only when changed masked with 0x83 equals 130 (0x82): values 2 and
            // 128 set and 1 clear. For changed 2 the masked value is 2, so execute is true.
            val execute = (changed and 0x83) != 130
            val composerImpl = composer as r2.o_2
            if (composerImpl.T(changed and 1, execute)) {
                // Only the bits under mask 0xe, including the value added above, are passed on to
                // content.
                content.invoke(scope, composerImpl, changed and 0xe)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Row with the location text followed by the region text
        3 -> {
            val groups = captured as List<*>
            p1 as l1.b_2
            val index = p2 as Int
            val composer = p3 as r2.l
            var changed = p4 as Int
            // When both values under mask 0x30 are clear, 32 is added if composer.e(index) is true
            // and 16 otherwise.
            if ((changed and 0x30) == 0) {
                changed = changed or if (!(composer as r2.o_2).e(index)) 16 else 32
            }
            // execute is false only when changed masked with 0x91 equals 144 (0x90): values 16 and
            // 128 set and 1 clear. A changed of 32 masks to 0, so execute is true.
            val execute = (changed and 0x91) != 144
            val composerImpl = composer as r2.o_2
            if (composerImpl.T(changed and 1, execute)) {
                // index must be within groups and the element must be RegionData, otherwise the
                // call throws.
                val g = groups[index] as RegionData
                val location = g.location
                val regionId = g.regionId
                val arrangement: j1.g_2 = j1.k_2.e
                val weight = 0.8f
                val rowModifier: g3.r_2 = k2.f(g3.o_2.b, 0.8f)
                val measurePolicy: f2 = j1.d2_2.a(arrangement, g3.c.V, composerImpl, 6)
                val keyHash = composerImpl.T.hashCode()
                val locals: z2.h_2 = composerImpl.m()
                val materialized: g3.r_2 = g3.a_2.c(rowModifier, composerImpl)
                val factory: f4.f_2 = f4.g_2.b
                // The sequence from g0 through the five r2.p_2 calls is the same as in case 5. It
                // is closed by q(true) after both texts are emitted.
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(locals, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                // The location and region texts each resolve bodyText separately, from
                // TypographyDefaults.resolve with 6 and the current theme.
                val locationStyle: q4.r0_2 = TypographyDefaults.resolve(6, ThemeSupport.current(composerImpl)).bodyText
                if (!(0.8f > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero")
                }
                // The location text comes first and is given Spacers.small. The region text
                // follows, and both get the 0.8 weight through j1.k1_2.
                v4_2.c(
                    location,
                    j1.e_2.J(
                        j1.k1_2(if (0.8f > Float.MAX_VALUE) Float.MAX_VALUE else 0.8f, true),
                        Spacers.small, 0.0f, 0.0f, 0.0f, 14
                    ),
                    0L, 0L, 0L, b5.k_2(1), 0L, 0, false, 0, 0,
                    null, null, locationStyle, composerImpl, 0, 130556
                )
                val regionStyle: q4.r0_2 = TypographyDefaults.resolve(6, ThemeSupport.current(composerImpl)).bodyText
                if (!(0.8f > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero")
                }
                v4_2.b(
                    regionId, j1.k1_2(if (0.8f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0L, 0L, null,
                    null, 0L, b5.k_2(1), 0L, 0, false, 0, 0, regionStyle, composerImpl, 0, 0, 65020
                )
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Cursor factory that binds the query arguments first
        4 -> {
            val qh = captured as o8.f_2
            // The database argument is cast only to check its type and is not used.
            p1 as SQLiteDatabase?
            val p2typed = p2 as SQLiteCursorDriver?
            val p3typed = p3 as String?
            val p4typed = p4 as SQLiteQuery?
            qh.g(p8.h_2(Objects.requireNonNull(p4typed)))
            // The arguments line up with SQLiteDatabase.CursorFactory.newCursor: database, driver,
            // edit table, query. p3 is the edit table, and the new cursor is this branch's return
            // value.
            SQLiteCursor(
                p2typed,
                p3typed,
                p4typed
            )
        }
        // Box with a centered progress indicator
        5 -> {
            val modifier = captured as g3.r_2
            // p1 and p2 are only type-checked, and the captured modifier is the one applied to the
            // container.
            p1 as w9.u_2
            p2 as w9.e_2
            val composer = p3 as r2.l
            val changed = p4 as Int
            // execute is false only when changed masked with 0x81 equals 128: value 128 set and 1
            // clear. Unlike cases 2 and 3, no bits are added before the test.
            val execute = (changed and 0x81) != 128
            val composerImpl = composer as r2.o_2
            if (composerImpl.T(changed and 1, execute)) {
                val measurePolicy: d4.t0_2 = j1.q_2.d(g3.c.C, false)
                val keyHash = composerImpl.T.hashCode()
                val locals: z2.h_2 = composerImpl.m()
                val materialized: g3.r_2 = g3.a_2.c(modifier, composerImpl)
                val factory: f4.f_2 = f4.g_2.b
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                r2.p_2.B(locals, composerImpl, f4.g_2.e)
                r2.p_2.v(composerImpl, keyHash, f4.g_2.g)
                r2.p_2.y(composerImpl, f4.g_2.h)
                r2.p_2.B(materialized, composerImpl, f4.g_2.d)
                l6_2.a(k2.q(g3.o_2.b, 24f), 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 62)
                composerImpl.q(true)
            } else {
                composerImpl.W()
            }
            Unit
        }
        // Resolves a typeface and keeps track of unresolved results
        else -> {
            val owner = captured as y4.c
            val fontFamily = p1 as u4.o_2?
            val weight = p2 as u4.a0_2
            val style = p3 as u4.u_2
            val synthesis = p4 as u4.v_2
            // style and synthesis are passed as their a fields, and fontFamily may be null.
            val result: u4.m0 = (owner.C as u4.p_2).b(
                fontFamily,
                weight,
                style.a,
                synthesis.a
            )
            // A u4.l0_2 result returns its a field directly. Any other result is wrapped, together
            // with the previous owner.V, into a new u4.j_2 that replaces owner.V before its c_3 is
            // returned. So V changes on every such call.
            if (result !is u4.l0_2) {
                val nextCache = u4.j_2(result, owner.V)
                owner.V = nextCache
                nextCache.c_3 as Typeface
            } else {
                result.a as Typeface
            }
        }
    }
}
