/*
 * Runs one of several composable bodies picked by caseIndex, using holder, context and callback as
 * that body's inputs. The two typed constructors fix caseIndex at 3 and 1. The general constructor
 * takes any index, and every index other than 0, 1 and 2 runs the sign-in body. Cases 0 to 2
 * forward their inputs, the composer and a flag to other composables, and case 1 checks the
 * changed bits first. The sign-in body builds three constrained sections inside one group opened
 * by c0 and closed by the final q(false).
 */
package app.ui.lambdas

import account.SignInActions
import auth.SignInMode
import design.Spacing
import kotlin.jvm.internal.Lambda
import signin.AnchoredConstraints
import signin.FixedConstraints
import signin.SignInComposables

class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * The inputs are stored untyped, and each case in invoke casts them back to the types its
     * constructor stored. A general-constructor call with mismatched types therefore fails with
     * ClassCastException when invoked.
     */
    val callback: Any?

    val context: Any?

    val caseIndex: Int

    val holder: Any?

    constructor(shownState: r2.v0, layoutScope: i5.h_2, onClose: Function0<*>, actions: SignInActions) : super(2) {
        // Sign-in case: shownState becomes holder and is set to Unit on every pass that is not
        // skipped, and actions becomes callback.
        this.holder = shownState
        this.caseIndex = 3
        this.context = layoutScope
        this.callback = actions
    }

    constructor(owner: g4.t_2, uriHandler: g4.s0_2, content: Function2<*, *, *>) : super(2) {
        this.caseIndex = 1
        this.holder = owner
        this.context = uriHandler
        this.callback = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Reachable only through the general constructor, since the typed constructors set
                // 3 and 1.
                val composer = p1 as r2.l
                d4.z_2.a(holder as g3.r_2, context as z2.c, callback as d4.t0_2, composer, r2.p_2.D(49))
            }

            1 -> {
                val composer = p1 as r2.l
                val changed = (p2 as Number).toInt()
                // Example: changed 2 gives shouldRender false and forceFlag 0, while changed 5
                // gives true and 1. When T returns false, W runs instead of the forwarding call.
                val shouldRender = changed and 3 != 2
                val forceFlag = changed and 1
                val composerImpl = composer as r2.o_2

                if (composerImpl.T(forceFlag, shouldRender)) {
                    g4.h1_2.a(holder as g4.t_2, context as g4.s0_2, callback as Function2<*, *, *>, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
            }

            2 -> {
                val composer = p1 as r2.l
                // Unlike case 1, no changed bits are checked, and the flag comes from r2.p_2.D(1)
                // rather than the incoming value.
                g4.h1_2.a(holder as f4.o1_2, context as g4.l2_2, callback as Function2<*, *, *>, composer, r2.p_2.D(1))
            }

            else -> {
                val composer = p1 as r2.l
                val changed = (p2 as Number).toInt()
                val actions = callback as SignInActions
                val layoutScope = context as i5.h_2
                val result = Unit

                // The early return needs both conditions. With changed 6, 6 and 3 = 2, so it
                // returns if F is true. With changed 4, 4 and 3 = 0, so it always lays out.
                if (changed and 3 == 2) {
                    val skippingComposer = composer as r2.o_2
                    if (skippingComposer.F()) {
                        skippingComposer.W()
                        return result
                    }
                }

                (holder as r2.v0).setValue(result)
                // From here every pass builds the layout, and holder has already received Unit, so
                // a skipped pass leaves holder untouched.
                layoutScope.d()
                val composerImpl = composer as r2.o_2
                // Opens the outer group with a fixed key. The three sections' q(true) calls come
                // first, and the final q(false) closes this group.
                composerImpl.c0(-811151097)
                // All three refs are taken, in top, middle, bottom order, before any section is
                // built. This lets the top section anchor to middleRef and the middle section to
                // bottomRef.
                val refs = layoutScope.c().b as i5.h_2
                val topRef = refs.b()
                val middleRef = refs.b()
                val bottomRef = refs.b()
                val middleChanged = composerImpl.g(middleRef)
                var topConstraints = composerImpl.Q()
                val empty = r2.k_2.a

                // Top constraints are built and stored with n0 only when middleChanged is true or
                // Q yields the r2.k_2.a sentinel; otherwise the object read from Q is reused.
                if (middleChanged || topConstraints === empty) {
                    topConstraints = AnchoredConstraints(middleRef, 1)
                    composerImpl.n0(topConstraints)
                }

                // Three constrained sections, each emitted as its own layout node.
                val topBlock = topConstraints as Function1<*, *>
                val modifier = g3.o_2.b
                val topModifier = i5.h_2.a(modifier, topRef, topBlock)
                val verticalArrangement = j1.k_2.a
                val startAlignment = g3.c.V
                val topPolicy = j1.d2_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val topKeyHash = composerImpl.T.hashCode()
                val topLocals = composerImpl.m()
                val topMaterialized = g3.a_2.c(topModifier, composerImpl)
                val nodeFactory = f4.g_2.b
                // Each section runs in this order: g0, then l(nodeFactory) when S is true or q0
                // otherwise, then the f4.g_2 setters for policy, locals, key hash and modifier,
                // then its children, then q(true).
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }

                val setMeasurePolicy = f4.g_2.f
                r2.p_2.B(topPolicy, composerImpl, setMeasurePolicy)
                val setLocals = f4.g_2.e
                r2.p_2.B(topLocals, composerImpl, setLocals)
                val setKeyHash = f4.g_2.g

                r2.p_2.v(composerImpl, topKeyHash, setKeyHash)
                val applyKeyHash = f4.g_2.h
                r2.p_2.y(composerImpl, applyKeyHash)
                val setModifier = f4.g_2.d
                r2.p_2.B(topMaterialized, composerImpl, setModifier)

                // The top section's only child is d1.p_2.c, given a painter and a description,
                // both loaded by resource id.
                val painter = fm.f1_2.b(2131230989, composerImpl, 0)
                val description = fm.h1_2.b(composerImpl, 2132017533)
                d1.p_2.c(painter, description, null, null, null, 0.0f, null, composerImpl, 8, 124)
                composerImpl.q(true)
                // The middle section is based on fullWidth rather than the bare modifier. Its
                // constraints follow the top's rebuild rule, keyed on bottomRef with
                // AnchoredConstraints(bottomRef, 2).
                val fullWidth = j1.k2.f(modifier, 1.0f)
                val bottomChanged = composerImpl.g(bottomRef)
                var middleConstraints = composerImpl.Q()

                if (bottomChanged || middleConstraints === empty) {
                    middleConstraints = AnchoredConstraints(bottomRef, 2)
                    composerImpl.n0(middleConstraints)
                }

                val middleModifier = i5.h_2.a(fullWidth, middleRef, middleConstraints as Function1<*, *>)
                val centerVertically = g3.c.Z
                val middlePolicy = j1.x_2.a(j1.k_2.c, centerVertically, composerImpl, 48)
                val middleKeyHash = composerImpl.T.hashCode()
                val middleLocals = composerImpl.m()
                val middleMaterialized = g3.a_2.c(middleModifier, composerImpl)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }

                r2.p_2.B(middlePolicy, composerImpl, setMeasurePolicy)
                r2.p_2.B(middleLocals, composerImpl, setLocals)
                d1.w_2.x(middleKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)

                r2.p_2.B(middleMaterialized, composerImpl, setModifier)
                // Middle section order: title, titleGap, subtitle, sectionGap, Root option,
                // itemGap, separator text, itemGap, Federated option, itemGap, secondaryOptions,
                // an itemGap-sized element, bottomGap.
                val typography = n2.bb_2.a
                // Title, subtitle and separator text read fields c, h and i of the same n2.ab_2
                // value.
                val titleStyle = (composerImpl.k(typography) as n2.ab_2).c
                val title = fm.h1_2.b(composerImpl, 2132017312)
                n2.j9_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composerImpl, 0, 0, 131070,
                )
                Spacing.verticalSpace(null, Spacing.titleGap, composerImpl, 0, 1)
                val subtitleStyle = (composerImpl.k(typography) as n2.ab_2).h
                val subtitle = fm.h1_2.b(composerImpl, 2132018165)
                n2.j9_2.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    subtitleStyle, composerImpl, 0, 0, 131070,
                )
                Spacing.verticalSpace(null, Spacing.sectionGap, composerImpl, 0, 1)
                val rootLabel = fm.h1_2.b(composerImpl, 2132017315)
                // Both option rows receive the same actions; only the label and SignInMode differ.
                SignInComposables.signInOption(rootLabel, SignInMode.Root, actions, composerImpl, 48)
                val itemGap = Spacing.itemGap
                Spacing.verticalSpace(null, itemGap, composerImpl, 0, 1)
                val separatorStyle = (composerImpl.k(typography) as n2.ab_2).i
                n2.j9_2.b(
                    fm.h1_2.b(composerImpl, 2132018023), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    separatorStyle, composerImpl, 0, 0, 131070,
                )
                Spacing.verticalSpace(null, itemGap, composerImpl, 0, 1)
                val federatedLabel = fm.h1_2.b(composerImpl, 2132017313)
                SignInComposables.signInOption(federatedLabel, SignInMode.Federated, actions, composerImpl, 48)
                Spacing.verticalSpace(null, itemGap, composerImpl, 0, 1)
                SignInComposables.secondaryOptions(actions, composerImpl, 0)
                j1.e_2.h(j1.k2.h(modifier, itemGap), composerImpl)
                Spacing.verticalSpace(null, Spacing.bottomGap, composerImpl, 0, 1)
                composerImpl.q(true)
                var bottomConstraints = composerImpl.Q()

                // Bottom constraints depend on no ref, so they are replaced only when Q yields the
                // sentinel and are otherwise reused.
                if (bottomConstraints === empty) {
                    bottomConstraints = FixedConstraints.BOTTOM
                    composerImpl.n0(bottomConstraints)
                }

                val bottomModifier = i5.h_2.a(modifier, bottomRef, bottomConstraints as Function1<*, *>)
                val bottomPolicy = j1.d2_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val bottomKeyHash = composerImpl.T.hashCode()
                val bottomLocals = composerImpl.m()
                val bottomMaterialized = g3.a_2.c(bottomModifier, composerImpl)
                composerImpl.g0()

                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.q0()
                }

                r2.p_2.B(bottomPolicy, composerImpl, setMeasurePolicy)
                r2.p_2.B(bottomLocals, composerImpl, setLocals)
                d1.w_2.x(bottomKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                r2.p_2.B(bottomMaterialized, composerImpl, setModifier)
                SignInComposables.bottomActions(actions, composerImpl, 0)
                // q(true) ends the bottom section, then q(false) ends the c0 group before Unit is
                // returned.
                composerImpl.q(true)
                composerImpl.q(false)
                return result
            }
        }
        return Unit
    }

    /**
     * super(2) fixes the arity at two whatever arity is passed. caseIndex is kept as given, so any
     * value outside 0 to 2 selects the sign-in body.
     */
    constructor(arity: Int, caseIndex: Int, holder: Any?, context: Any?, callback: Any?) : super(2) {
        this.caseIndex = caseIndex
        this.holder = holder
        this.context = context
        this.callback = callback
    }
}
