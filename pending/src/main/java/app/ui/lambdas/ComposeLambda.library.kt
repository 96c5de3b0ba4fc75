// Case 0 of app/ui/lambdas/ComposeLambda.kt, cut from the built class: Coil's SubcomposeAsyncImage content (the
// scope's painter state, Loading/Success/Error each with its optional content, else SubcomposeAsyncImageContent),
// a library copy (the build has coil-compose 2.7.0's own). First-commit text, at its place in the class's `when`.
            0 -> {
                val scope = p1 as r8.z_2
                val composer = p2 as v0.l_2
                var changed = (p3 as Number).toInt()
                // If bits 1 to 3 of changed are all zero, the flag is filled in as 2 or 4,
                // depending on composer.g(scope), before it is tested below.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (!(composer as v0.p_2).g(scope)) 2 else 4)
                }
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and 18 requires bits 1 and 4 set and the rest
                // clear; for example changed = 0x12 passes this test, and then the body is skipped
                // only when F() also returns true.
                if ((changed and 0x5b) == 18 && (composer as v0.p_2).F()) {
                    (composer as v0.p_2).T()
                } else {
                    // The default content is drawn unless a callback for the current state drew something.
                    var drawDefault = true
                    val state = (scope as r8.u).b.r.value as r8.g_2
                    // Each of the three types e_2, f_2 and d_2 reads its own optional lambda
                    // (arg0, arg1, arg2); they share one group key and all open and close a group
                    // around that lambda.
                    when (state) {
                        is r8.e_2 -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418317557)
                            @Suppress("UNCHECKED_CAST")
                            val content = arg0 as fm.m_2<Any?, Any?, Any?, Any?, Any?>?
                            if (content != null) {
                                // The lambda gets the scope's three flag bits with bit 6 set, so
                                // changed = 0x12 passes 0x42.
                                content.invoke(scope, state, composerImpl, (changed and 0xe) or 0x40)
                                // Once a state lambda has run, the fallback below is not drawn for
                                // this state.
                                drawDefault = false
                            }
                            composerImpl.s(false)
                        }

                        is r8.f_2 -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418317557)
                            @Suppress("UNCHECKED_CAST")
                            val content = arg1 as fm.m_2<Any?, Any?, Any?, Any?, Any?>?
                            if (content != null) {
                                content.invoke(scope, state, composerImpl, (changed and 0xe) or 0x40)
                                drawDefault = false
                            }
                            composerImpl.s(false)
                        }

                        is r8.d_2 -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418317557)
                            @Suppress("UNCHECKED_CAST")
                            val content = arg2 as fm.m_2<Any?, Any?, Any?, Any?, Any?>?
                            if (content != null) {
                                content.invoke(scope, state, composerImpl, (changed and 0xe) or 0x40)
                                drawDefault = false
                            }
                            composerImpl.s(false)
                        }

                        is r8.c_2 -> {
                            // This branch and the else branch only open and close an empty group,
                            // each under its own key, so drawDefault stays true for them.
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418301399)
                            composerImpl.s(false)
                        }

                        else -> {
                            val composerImpl = composer as v0.p_2
                            composerImpl.Z(-418301339)
                            composerImpl.s(false)
                        }
                    }
                    // The fallback is reached for c_2, for any other state, and for the three
                    // handled states when their lambda is null.
                    if (drawDefault) {
                        sa.d_2.h(scope, null, null, null, null, null, 0.0f, null, false, composer, changed and 0xe, 255)
                    }
                }
            }
