/*
 * Holds many three-argument function bodies in one class, and the caseIndex fixed at construction
 * picks which body each invoke runs. Most cases read p3 as an Int of flags and p2 as an r2.o_2,
 * and derive changedAny and forceFlag from the flags. They then call T and, when it returns true,
 * emit through j9_2.b or a similar call; otherwise they call W. Cases 1, 10 and the else branch
 * take a value from Q, and when it is the r2.k_2.a marker they build a new one and hand it to n0.
 * Case 9 and the else branch return the value of their last call, while every other case returns
 * Unit.
 */
package app.ui.components2

import app.ui.actions.ActionLambda
import app.ui.layout.LayoutLambda
import app.ui.placement.PlaceLambda
import app.ui.theme.Colors
import app.ui.theme.Dimens
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ColorDrawLambda
import app.actions2.c2_2
import app.actions2.d2_2
import app.util.h1_2
import app.composable.ab_2
import app.composable.bb_2
import app.composable.e8_2
import app.composable.j8_2
import app.composable.j9_2
import app.composable.z7_2

// Composable lambdas grouped in one class; caseIndex selects the body.
class ComposableLambda public constructor(@JvmField public val caseIndex: Int) : (kotlin.Any?, kotlin.Any?, kotlin.Any?) -> kotlin.Any? {

    /**
     * Delegates with caseIndex 10, so invoke on an instance built this way always runs the case-10
     * body, whatever marker is passed.
     */
    public constructor(marker: Long) : this(10)

    /**
     * A caseIndex outside 0 to 28, including a negative one, reaches the else branch. Each cast on
     * result, p2 or p3 throws ClassCastException when the caller passes another type, and the
     * flag-reading cases need p3 to be a non-null Int.
     */
    public override fun invoke(result: kotlin.Any?, p2: kotlin.Any?, p3: kotlin.Any?): kotlin.Any? {
      when (caseIndex) {
        0 -> {
          val changed = p3 as Int
          // Bits 0 and 4 are tested together, and changedAny is false only when bit 4 is set and
          // bit 0 is clear. For example, changed = 16 gives 16 and false, while 17 gives 17 and 0
          // gives 0, both true.
          val changedAny = (changed and 0x11) != 16
          // Keeps only bit 0, so forceFlag is 1 for odd flags and 0 for even ones; it goes to T
          // alongside changedAny.
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          // Cases 0, 7, 11, 12 and 20 share this body. Nothing is emitted, and W is called only
          // when T returns false.
          if (!composer.T(forceFlag, changedAny)) {
            composer.W()
          }
          return Unit
        }
        1 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            var onClick = composer.Q()
            // When Q yields the r2.k_2.a marker, a new ActionLambda(23) is built and passed to n0;
            // any other value from Q is used unchanged.
            if (onClick === r2.k_2.a) {
              onClick = ActionLambda(23)
              composer.n0(onClick)
            }
            // The value is cast to a no-argument function before the call, so a stored value of
            // another type throws here.
            e2.e1_2.a(onClick as () -> Unit, null, false, ComposableSingletons.buttonContent, composer, 24582, 14)
          } else {
            composer.W()
          }
          return Unit
        }
        2 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // The label comes from h1_2.b with a fixed integer. A null in the fifteenth position
            // and a trailing 262142 set this call apart from cases 3 to 6, which pass a textStyle
            // there and end with 131070.
            j9_2.b(h1_2.b(composer, 2132017296), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 0, 0, 262142)
          } else {
            composer.W()
          }
          return Unit
        }
        3 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // textStyle is the m field of the ab_2 that k returns for bb_2.a; a value of another
            // type makes the cast throw.
            val textStyle = (composer.k(bb_2.a) as ab_2).m
            j9_2.b(h1_2.b(composer, 2132018117), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
              composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        4 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // Differs from case 3 only in the integer given to h1_2.b. Case 23 repeats this body
            // exactly, and case 22 repeats case 3.
            val textStyle = (composer.k(bb_2.a) as ab_2).m
            j9_2.b(h1_2.b(composer, 2132017328), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
              composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        5 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            val textStyle = (composer.k(bb_2.a) as ab_2).m
            j9_2.b(h1_2.b(composer, 2132018257), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
              composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        6 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            val textStyle = (composer.k(bb_2.a) as ab_2).m
            j9_2.b(h1_2.b(composer, 2132017985), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
              composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        7 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (!composer.T(forceFlag, changedAny)) {
            composer.W()
          }
          return Unit
        }
        8 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // Unlike the other label cases, this passes Colors.textColor in the third position,
            // uses the i field of the ab_2 rather than m, and ends with 131066.
            j9_2.b(h1_2.b(composer, 2132018015), null, Colors.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
              0, (composer.k(bb_2.a) as ab_2).i, composer, 0, 0, 131066)
          } else {
            composer.W()
          }
          return Unit
        }
        9 -> {
          // Case 9 reads no flags and makes no T check. Instead it casts result to d4.v0, p2 to
          // d4.s0_2 and p3 to c5.a_2.
          val scope = result as d4.v0
          // J is called with the a field of p3, and the a and b fields of the object it returns
          // become width and height.
          val placeable = (p2 as d4.s0_2).J((p3 as c5.a_2).a)
          val width = placeable.a
          val height = placeable.b
          val layoutBlock = LayoutLambda(19)
          val placementBlock = PlaceLambda(placeable, 9)
          // The value from z is returned as it is, so this case returns that value rather than
          // Unit. An empty map and two newly built lambdas are passed on every call.
          return scope.z(width, height, emptyMap(), layoutBlock, placementBlock)
        }
        10 -> {
          val composer = p2 as r2.o_2
          // Case 10 reads no flags and calls neither T nor W, so it runs the whole sequence on
          // every call.
          composer.c0(-1218883371)
          composer.q(false)
          var contentState = composer.Q()
          // When Q yields the r2.k_2.a marker, the value from androidx.compose.runtime.d_2.j(null)
          // is built and handed to n0. The cast to r2.v0 below throws if Q held another type.
          if (contentState === r2.k_2.a) {
            contentState = androidx.compose.runtime.d_2.j(null)
            composer.n0(contentState)
          }
          val state = contentState as r2.v0<*>
          // Box node whose content is read from the remembered state.
          val measurePolicy = j1.q_2.d(g3.c.C, false)
          val keyHash = r2.p_2.q(composer)
          val localMap = composer.m()
          val modifier = g3.a_2.c(g3.o_2.b, composer)
          val constructor = f4.g_2.b
          composer.g0()
          // When S is true, l receives f4.g_2.b; when it is false, q0 is called instead.
          if (composer.S) {
            composer.l(constructor)
          } else {
            composer.q0()
          }
          // The measure policy, the local map and the modifier each go to r2.p_2.B with their own
          // f4.g_2 field, in that order.
          r2.p_2.B(measurePolicy, composer, f4.g_2.f)
          r2.p_2.B(localMap, composer, f4.g_2.e)
          val setKeyHash = f4.g_2.g
          // Because || short-circuits, Q is not called when S is true. d1.w_2.w runs only when S
          // is true or Q differs from keyHash.
          if (composer.S || composer.Q() != keyHash) {
            d1.w_2.w(keyHash, composer, keyHash, setKeyHash)
          }
          r2.p_2.B(modifier, composer, f4.g_2.d)
          // The value is cast to a nullable two-argument function, so a non-null value of another
          // type throws.
          val content = state.value as ((kotlin.Any?, kotlin.Any?) -> kotlin.Any?)?
          if (content == null) {
            // Each path calls c0 once, with a different constant, so the q(false) below follows
            // exactly one c0 either way.
            composer.c0(-2101783313)
          } else {
            composer.c0(-344894126)
            content.invoke(composer, 0)
          }
          composer.q(false)
          composer.q(true)
          return Unit
        }
        11 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (!composer.T(forceFlag, changedAny)) {
            composer.W()
          }
          return Unit
        }
        12 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (!composer.T(forceFlag, changedAny)) {
            composer.W()
          }
          return Unit
        }
        13 -> {
          val data = result as e8_2
          var changed = p3 as Int
          // When bits 1 and 2 are both clear, g(data) chooses which bit to set: 4 when it returns
          // true and 2 when it returns false. For example, changed = 0 becomes 4 or 2.
          if ((changed and 6) == 0) {
            changed = changed or (if ((p2 as r2.o_2).g(data)) 4 else 2)
          }
          // Bits 0, 1 and 4 are tested against 18. Flags of 18 already have bit 1 set, so they
          // skip g, give 18 and make changedAny false; flags of 4 give 0 and true.
          val changedAny = (changed and 0x13) != 18
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // Only bits 1 to 3 go on, so changed = 4 passes 4 and changed = 19 passes 2.
            n2.t_2.p(data, null, null, composer, changed and 0xe, 6)
          } else {
            composer.W()
          }
          return Unit
        }
        14 -> {
          // Uses the same flag handling as case 13, here for a z7_2, and then calls j8_2.c.
          val data = result as z7_2
          var changed = p3 as Int
          if ((changed and 6) == 0) {
            changed = changed or (if ((p2 as r2.o_2).g(data)) 4 else 2)
          }
          val changedAny = (changed and 0x13) != 18
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j8_2.c(data, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe, 510)
          } else {
            composer.W()
          }
          return Unit
        }
        15 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // Cases 15 and 16 take their label from o2.g_2.n rather than h1_2.b. The rest of the
            // call matches case 2.
            j9_2.b(o2.g_2.n(composer, 2132017846), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 0, 0, 262142)
          } else {
            composer.W()
          }
          return Unit
        }
        16 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(o2.g_2.n(composer, 2132017858), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 0, 0, 262142)
          } else {
            composer.W()
          }
          return Unit
        }
        17 -> {
          // Case 17 casts p2 to r2.l rather than r2.o_2. It calls n2.t_2.r with it and 0 on every
          // call, with no flag check.
          val content = n2.t_2.r
          val composer = p2 as r2.l
          content.invoke(composer, 0)
          return Unit
        }
        18 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(h1_2.b(composer, 2132018127), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 0, 0, 262142)
          } else {
            composer.W()
          }
          return Unit
        }
        19 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(h1_2.b(composer, 2132017428), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 0, 0, 262142)
          } else {
            composer.W()
          }
          return Unit
        }
        20 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (!composer.T(forceFlag, changedAny)) {
            composer.W()
          }
          return Unit
        }
        21 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(h1_2.b(composer, 2132018082), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
              null, composer, 0, 0, 262142)
          } else {
            composer.W()
          }
          return Unit
        }
        22 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            val textStyle = (composer.k(bb_2.a) as ab_2).m
            j9_2.b(h1_2.b(composer, 2132018117), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
              composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        23 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            val textStyle = (composer.k(bb_2.a) as ab_2).m
            j9_2.b(h1_2.b(composer, 2132017328), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
              composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        24 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            // Cases 24 and 25 have identical bodies, and so do cases 26 and 28.
            j9_2.b(h1_2.b(composer, R.string.cw_custom_cancel), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
              false, 0, 0, (composer.k(bb_2.a) as ab_2).m, composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        25 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(h1_2.b(composer, R.string.cw_custom_cancel), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
              false, 0, 0, (composer.k(bb_2.a) as ab_2).m, composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        26 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(h1_2.b(composer, R.string.cw_custom_ok), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
              false, 0, 0, (composer.k(bb_2.a) as ab_2).m, composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        27 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            val label = h1_2.b(composer, R.string.cw_custom_apply)
            val padding = Dimens.horizontalPadding
            // padding is passed as the second and fourth arguments to j1.e_2.J, with zeros between
            // them. Filling this modifier slot pairs with a trailing 131068, where the null-slot
            // calls end with 131070.
            j9_2.b(label, j1.e_2.J(g3.o_2.b, padding, 0.0f, padding, 0.0f, 10), 0L, 0L, null, null, null, 0L, null, 0L, 0,
              false, 0, 0, (composer.k(bb_2.a) as ab_2).m, composer, 0, 0, 131068)
          } else {
            composer.W()
          }
          return Unit
        }
        28 -> {
          val changed = p3 as Int
          val changedAny = (changed and 0x11) != 16
          val forceFlag = changed and 1
          val composer = p2 as r2.o_2
          if (composer.T(forceFlag, changedAny)) {
            j9_2.b(h1_2.b(composer, R.string.cw_custom_ok), null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
              false, 0, 0, (composer.k(bb_2.a) as ab_2).m, composer, 0, 0, 131070)
          } else {
            composer.W()
          }
          return Unit
        }
        else -> {
          // The else branch returns what f gives rather than Unit, and it reads no flags.
          val modifier = result as g3.r_2
          val composer = p2 as r2.o_2
          composer.c0(-2126899193)
          val color = (composer.k(d2_2.a) as c2_2).a
          // When f reports true for color, or when Q yields the r2.k_2.a marker, a new
          // ColorDrawLambda(color, 7) is built and passed to n0. Otherwise the value from Q is
          // reused.
          val colorChanged = composer.f(color)
          var drawBlock = composer.Q()
          if (colorChanged || drawBlock === r2.k_2.a) {
            drawBlock = ColorDrawLambda(color, 7)
            composer.n0(drawBlock)
          }
          // The block is cast to a one-argument function and wrapped by k3.g_2.e around g3.o_2.b.
          // The result is then combined with the incoming value through f, and the c0 from the
          // start is followed by q(false) before the return.
          val drawModifier = modifier.f(k3.g_2.e(g3.o_2.b, drawBlock as (kotlin.Any?) -> Unit))
          composer.q(false)
          return drawModifier
        }
      }
    }
  }
