// The first-commit text of PreviewScreens.kt that waits beside it; see README.md, "Files waiting in pending/".

// Library cases: DataStore's failed update (0), navigation's saved state (1), kotlinx-serialization's version
// comparison, equality and serializer lookups (16 to 19).

import android.os.Bundle
import android.os.Parcelable
import java.util.concurrent.CancellationException

    /**
     * Builds the type for the else branch of the dispatch below, so it serves every case id other
     * than 0, 1, 16 and 17. Case 18 returns fb.k_2.J's result with g0.h0_2(5, types). Any other id
     * uses g0.h0_2(6, types) and wraps a non-null result with fp.a_2.c, so a null from J stays
     * null.
     */
    fun createType(clazz: lm.d_2, types: List<*>): ep.b_2? {
        // The !! makes a null from fb.k_2.R throw NullPointerException before either branch runs.
        val arguments = fb.k_2.R(lp.b_2.a, types, true)!!
        return if (caseId == 18) {
            fb.k_2.J(clazz, arguments, g0.h0_2(5, types))
        } else {
            fb.k_2.J(clazz, arguments, g0.h0_2(6, types))?.let { fp.a_2.c(it) }
        }
    }


            /**
             * Only a message of type e4.n_2 is acted on: its b gets the failure cause, or a new
             * CancellationException when the cause is null. Every other message is ignored, and
             * Unit is returned either way.
             */
            0 -> {
                val msg = p1 as e4.o_2
                val cause = p2 as Throwable?
                if (msg is e4.n_2) {
                    (msg.b as to.r_2).s0(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                return Unit
            }
            1 -> {
                p1 as e1.m_2
                val controller = p2 as v6.c0_2
                val navigatorNames = ArrayList<String>()
                val navigatorState = Bundle()
                for (entry in tl.w0_2.m(controller.v.a).entries) {
                    entry.key as String
                    entry.value as v6.q0
                }
                // state stays null until some section has data. Each block below creates the
                // Bundle only while it is still null, so one Bundle collects every section, and a
                // controller with nothing to save returns null at the end.
                var state: Bundle?
                if (navigatorNames.isNotEmpty()) {
                    state = Bundle()
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", navigatorNames)
                    state.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                } else {
                    state = null
                }
                val backQueue = controller.g
                if (!backQueue.isEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // The array is sized by backQueue.d and filled in iteration order with each
                    // entry wrapped in a v6.l_2, so the saved order matches the back queue.
                    val backStack = arrayOfNulls<Parcelable>(backQueue.d)
                    var index = 0
                    for (entry in backQueue) {
                        backStack[index] = v6.l_2(entry as v6.k_2)
                        index++
                    }
                    state.putParcelableArray("android-support-nav:controller:backStack", backStack)
                }
                val backStackMap = controller.m
                if (!backStackMap.isEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    // destIds and ids are written at the same index, so the two saved lists stay
                    // parallel: a map {3 to "a", 7 to "b"} saves [3, 7] and ["a", "b"].
                    val destIds = IntArray(backStackMap.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for (entry in backStackMap.entries) {
                        val destId = (entry.key as Number).toInt()
                        val id = entry.value as String
                        destIds[index] = destId
                        ids.add(id)
                        index++
                    }
                    state.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    state.putStringArrayList("android-support-nav:controller:backStackIds", ids)
                }
                val backStackStates = controller.n
                if (!backStackStates.isEmpty()) {
                    if (state == null) {
                        state = Bundle()
                    }
                    val ids = ArrayList<String>()
                    for (entry in backStackStates.entries) {
                        val id = entry.key as String
                        val states = entry.value as tl.q_2
                        ids.add(id)
                        val saved = arrayOfNulls<Parcelable>(states.d)
                        states.forEachIndexed { index, item ->
                            saved[index] = item as v6.l_2
                        }
                        // Each id's states go under their own key with the id appended. The id
                        // list saved after the loop is what names those keys.
                        state.putParcelableArray("android-support-nav:controller:backStackStates:$id", saved)
                    }
                    state.putStringArrayList("android-support-nav:controller:backStackStates", ids)
                }
                // The flag is written only when true, so the key is absent when it is false.
                if (controller.f) {
                    if (state == null) {
                        state = Bundle()
                    }
                    state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.f)
                }
                return state
            }

            /**
             * A null comparison result is returned as 0.
             */
            16 -> return um.s_2.b(p1 as um.q_2, p2 as um.q_2) ?: 0
            17 -> return p1 == p2
            else -> return createType(p1 as lm.d_2, p2 as List<*>)
