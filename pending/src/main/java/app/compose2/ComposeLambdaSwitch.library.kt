// The first-commit text of ComposeLambdaSwitch.kt that stays out as a library copy, at its places in the class:
// Material's ComposableSingletons merged in by R8: the text field's and tab indicator's transition specs (indices 1 to 6,
// 8, 9 and 11 to 15 through createIndicatorSpec over its InputPhase, 18 and 19 through createDefaultSpec) and a
// measure lambda insetting its content vertically (10), and Compose Material's SnackbarHost default content (0,
// `{ Snackbar(it) }`: Material's Snackbar, h6_2.b, with its seven defaults, mask 254; material3's own, 7, shares the
// built showSnackbar with the app's 22). See README.md, "Files waiting in pending/".

import app.compose2.e3_2
import app.compose2.h6_2
import app.compose2.p5_2

            /**
             * Case 0 takes snackbar data, a composer and an int of changed bits, and returns Unit
             * after its drawing call.
             */
            0 -> {
                val snackbarData = p1 as p5_2
                val composer = p2 as v0.l_2
                var changed = (p3 as Number).toInt()
                // When bits 1 to 3 of changed are all clear, the result of g on the data sets bit
                // 2 (value 4) if true or bit 1 (value 2) if false, so the bits after this point
                // always say something about the data.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as v0.p_2).g(snackbarData)) 4 else 2)
                }
                // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, and only bits 1 and 4 may be among
                // them for the T branch. For example changed = 18 gives 18 and goes on to check F,
                // while changed = 20 gives 16 and draws instead.
                if ((changed and 0x5b) == 18 && (composer as v0.p_2).F()) {
                    composer.T()
                } else {
                    // Only the data's own bits (changed and 0xe) are passed on. The mask 254 sets
                    // bits 1 to 7, one for each of the seven null, false and zero arguments after
                    // the data, and leaves bit 0 clear for the data itself.
                    h6_2.b(snackbarData, null, false, null, 0L, 0L, 0L, 0.0f, composer, changed and 0xe, 254)
                }
                Unit
            }

            /**
             * Cases 1 to 15 do not pick their spec by which case matched: createIndicatorSpec
             * branches again on the class's index. Its scope is nullable here, and every branch
             * that reads it uses !!, so a null p1 throws there.
             */
            1 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            2 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            3 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            4 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            5 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            6 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            8 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            9 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            /**
             * Case 10 reads its constraints from field a of the v2.a_2 wrapper, not from the
             * wrapper itself.
             */
            10 -> {
                val measureScope = p1 as a2.j0_2
                val measurable = p2 as a2.g0_2
                val constraints = (p3 as v2.a_2).a

                // The inset counts once at the top and once at the bottom. With inset 8 the
                // content is measured through w0 with 0 and 16, and a placeable whose c is 56
                // reports a height of 40.
                val inset = measureScope.W(t0.o1_2.a)
                val doubleInset = inset * 2
                val placeable = measurable.b(xc.a_2.w0(constraints, 0, doubleInset))
                val height = placeable.c - doubleInset
                // placeable.b is passed on unchanged and only the height is reduced. The placement
                // lambda gets the same inset, so the content is shifted by the amount that was
                // taken off each side.
                a2.j0_2.A0(measureScope, placeable.b, height, x.l_2(placeable, inset, 4))
            }

            11 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            12 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            13 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            14 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            15 -> createIndicatorSpec(p1 as w.l1_2?, p2 as v0.l_2)
            /**
             * Cases 18 and 19 cast p1 to the non-null type, because createDefaultSpec takes its
             * scope as non-null.
             */
            18 -> createDefaultSpec(p1 as w.l1_2, p2 as v0.l_2)
            19 -> createDefaultSpec(p1 as w.l1_2, p2 as v0.l_2)

    /**
     * Each branch calls Z with its own integer key before it chooses a spec, and every path then
     * reaches the single s(false) after the when. This keeps the Z and s calls paired one to one.
     * Any new branch must call Z and fall through to that s(false), not return early.
     */
    fun createIndicatorSpec(scope: w.l1_2?, composer: v0.l_2): w.c0_2 {
        val composerImpl = composer as v0.p_2
        val spec: w.c0_2
        when (index) {
            1 -> {
                composerImpl.Z(-2065494304)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(30, 0, null, 6)
                } else {
                    SessionComponents.tweenSpec(75, 0, null, 6)
                }
            }

            2 -> {
                composerImpl.Z(-800950068)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(120, 0, w.b0_2.b, 2)
                } else {
                    SessionComponents.tweenSpec(1, 74, null, 4)
                }
            }

            3 -> {
                composerImpl.Z(-32667848)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            4 -> {
                composerImpl.Z(-611722692)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            5 -> {
                composerImpl.Z(-130058045)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            6 -> {
                composerImpl.Z(-1079955085)
                val focused = e3_2.Focused
                val unfocusedEmpty = e3_2.UnfocusedEmpty
                // The checks run in order and the first one that c accepts wins. The pair
                // (focused, unfocusedEmpty) comes first, then its reverse or (UnfocusedNotEmpty,
                // UnfocusedEmpty), and the spring with mask 7 (all three leading arguments
                // placeholders) is used otherwise.
                spec = if (scope!!.c(focused, unfocusedEmpty)) {
                    SessionComponents.tweenSpec(67, 0, w.b0_2.d, 2)
                } else if (scope.c(unfocusedEmpty, focused) || scope.c(e3_2.UnfocusedNotEmpty, unfocusedEmpty)) {
                    // This spec is built directly with three given values rather than through
                    // tweenSpec's mask.
                    w.u1_2(83, 67, w.b0_2.d)
                } else {
                    SessionComponents.springSpec(0f, 0f, null, 7)
                }
            }

            8 -> {
                composerImpl.Z(-1498621383)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(30, 0, null, 6)
                } else {
                    SessionComponents.tweenSpec(75, 0, null, 6)
                }
            }

            9 -> {
                composerImpl.Z(-952455731)
                spec = if (scope!!.c(false, true)) {
                    SessionComponents.tweenSpec(120, 0, w.b0_2.b, 2)
                } else {
                    SessionComponents.tweenSpec(1, 74, null, 4)
                }
            }

            11 -> {
                composerImpl.Z(766065458)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            12 -> {
                composerImpl.Z(-4765522)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            13 -> {
                composerImpl.Z(2041936647)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }

            14 -> {
                composerImpl.Z(-1635067817)
                val focused2 = t0.n0_2.Focused
                val unfocusedEmpty2 = t0.n0_2.c
                // This branch mirrors index 6 over t0.n0_2, with t0.n0_2.c standing where
                // UnfocusedEmpty stood.
                spec = if (scope!!.c(focused2, unfocusedEmpty2)) {
                    SessionComponents.tweenSpec(67, 0, w.b0_2.d, 2)
                } else if (scope.c(unfocusedEmpty2, focused2) || scope.c(t0.n0_2.UnfocusedNotEmpty, unfocusedEmpty2)) {
                    w.u1_2(83, 67, w.b0_2.d)
                } else {
                    SessionComponents.springSpec(0f, 0f, null, 7)
                }
            }

            else -> {
                // Any index not listed above lands here. Index 15, sent in by case 15, gets key
                // 1189967029 and the same spec as indices 3 to 5.
                composerImpl.Z(1189967029)
                spec = SessionComponents.tweenSpec(150, 0, null, 6)
            }
        }
        composerImpl.s(false)
        return spec
    }

    fun createDefaultSpec(scope: w.l1_2, composer: v0.l_2): w.b1_2 {
        val composerImpl = composer as v0.p_2
        // Index 18 gets key 87515116, and any other index, 19 included, gets -439090190. The Z
        // call is closed by s(false) before the spec is returned.
        composerImpl.Z(if (index == 18) 87515116 else -439090190)
        val spec = SessionComponents.springSpec(0f, 0f, null, 7)
        composerImpl.s(false)
        return spec
    }
