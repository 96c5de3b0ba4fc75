// The first-commit text of DispatchLambda.kt that the built file no longer holds: what was cut when the class came into
// the build (library-copy cases and R8 bodies written afresh), kept here out of the build (GUIDE.md, Keeping the
// first commit's lines). Each block gives its first-commit line numbers.

// lines 14-16
import feedback.FeedbackStep
import feedback.RangeFeedback
import java.util.concurrent.CancellationException

// lines 18-19
import playback.Playhead
import recording.RecordingSession

// lines 52-94
    fun onCompletion(e: Throwable?) {
        when (caseId) {
            2 -> {
                // Clearing d after the call means a second completion finds null and calls
                // nothing.
                val session = captured as x1.l0_2
                session.d?.n(e)
                session.d = null
            }
            13 -> {
                // The error is passed on only when there is one, but the path is removed from the
                // shared map every time, under the lock on k.
                if (e != null) {
                    (captured as e4.i0_2).g.j(e4.i_2(e))
                }
                val store = captured as e4.i0_2
                synchronized(e4.i0_2.k) {
                    e4.i0_2.j.remove(store.c().absolutePath)
                }
            }
            17 -> {
                ((captured as v6.v_2).b as wo.c1_2).h(null)
            }
            18 -> {
                (captured as x6.t3_2).b(null)
            }
            // Three outcomes: null requires b to be done already (require throws
            // IllegalArgumentException otherwise); a cancellation cancels b with true; any other
            // error is passed on through j, using its cause when there is one.
            19 -> {
                val holder = captured as w7.m_2
                if (e == null) {
                    require(holder.b.isDone)
                } else if (e is CancellationException) {
                    holder.b.cancel(true)
                } else {
                    holder.b.j(e.cause ?: e)
                }
            }
            else -> {
                (captured as ve.c_2).cancel(false)
            }
        }
    }

// lines 102-271
            1 -> {
                // The node goes to group.g first; the optional callback i then sees the same node.
                val node = o as r1.a0_2
                val group = captured as r1.b_2
                group.g(node)
                group.i?.invoke(node)
                return Unit
            }
            2 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            3 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as a2.b1_2
                val owner = captured as a2.d0_2
                val index = owner.n.j(key)
                // The entry is disposed, and true is returned, when its key's index falls outside
                // 0 until f; with f = 3, index 3 or -1 disposes, while index 2 returns false.
                if (index < 0 || index >= owner.f) {
                    value.dispose()
                    return true
                }
                return false
            }
            4 -> {
                val owner = o as c2.b_2
                // Nothing is done unless w() holds; u() runs first only when d().b is set, before
                // the lines of d().i are read.
                if (owner.w()) {
                    if (owner.d().b) {
                        owner.u()
                    }
                    val lines = owner.d().i
                    val calculator = captured as c2.a_2
                    for (entry in lines.entries) {
                        c2.a_2.a(calculator, entry.key as a2.a_2, (entry.value as Number).toInt(), owner.p())
                    }
                    var coordinator = owner.p().l!!
                    // The loop follows the l links from owner.p().l until it reaches
                    // calculator.a.p(); each !! throws if the chain ends first.
                    while (coordinator != calculator.a.p()) {
                        for (line in calculator.c(coordinator).keys) {
                            c2.a_2.a(calculator, line, calculator.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.l!!
                    }
                }
                return Unit
            }
            5 -> {
                (captured as x0.g_2).c(o as h1.k_2)
                return true
            }
            6 -> {
                val scope = o as n1.p_2
                val coordinator = captured as c2.a1_2
                // When j.C() is false, the work is not done here and A is set to true instead; A
                // is cleared only after the observer has run.
                if (coordinator.j.C()) {
                    val snapshotObserver = (sa.d_2.v(coordinator.j) as d2.x_2).snapshotObserver
                    snapshotObserver.a(coordinator, c2.e_2.p, x.x0_2(coordinator, 16, scope))
                    coordinator.A = false
                } else {
                    coordinator.A = true
                }
                return Unit
            }
            7 -> {
                return d.c_2(8, captured as d2.t1_2)
            }
            8 -> {
                // compareAndSet lets only the call that turns b from false to true run k(Unit);
                // every later call, from any caller, skips it.
                if (d2.x1_2.b.compareAndSet(false, true)) {
                    (captured as vo.k_2).k(Unit)
                }
                return Unit
            }
            9 -> {
                h2.s_2.f(o as h2.u, (captured as h2.g_2).a)
                return Unit
            }
            10 -> {
                val request = o as o2.p0
                val resolver = captured as o2.u
                // The request is rebuilt with its first field set to null and fields b to e kept,
                // before it is resolved.
                return resolver.a(o2.p0(null, request.b, request.c, request.d, request.e)).value
            }
            11 -> {
                ac.a_2.v(o)
                throw NullPointerException()
            }
            12 -> {
                (captured as androidx.compose.ui.node.a_2).T(o as v2.b_2)
                return Unit
            }
            13 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            14 -> {
                val key = o as String
                val owner = captured as v6.t_2
                val ids = owner.b
                val groups = (owner.f.value as Map<*, *>).values
                val list = ArrayList<Any?>()
                for (group in groups) {
                    // Each group's b is added to one list, which is combined with owner.b and then
                    // with owner.i's list; the result is true only when the key is absent from
                    // that final list.
                    tl.f0_2.t((group as v6.q_2).b, list)
                }
                val combined = tl.k0_2.b0(list, ids)
                return !tl.k0_2.b0(owner.i.value as List<*>, combined).contains(key)
            }
            15 -> {
                val bundle = o as Bundle?
                val controller = sa.d_2.i(captured as Context)
                // A null bundle returns the controller unchanged.
                if (bundle != null) {
                    // The class loader is set before any parcelable is read from the bundle, so
                    // those values are read with the controller's loader.
                    bundle.classLoader = controller.a.classLoader
                    controller.d = bundle.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = bundle.getParcelableArray("android-support-nav:controller:backStack")
                    val states = controller.n
                    // The saved-state map is cleared before it is filled, so only states from this
                    // bundle remain.
                    states.clear()
                    val intArray = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (intArray != null && stringArrayList != null) {
                        // Ids are paired by position, with the loop running over the int array's
                        // indices and reading the same index from the string list.
                        for (index in intArray.indices) {
                            controller.m.put(intArray[index], stringArrayList[index])
                        }
                    }
                    val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            // An id with no saved array under its key is skipped and adds no entry
                            // to the map.
                            if (parcelableArray != null) {
                                val entries = tl.q_2<v6.l_2>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    entries.y(parcelable as v6.l_2)
                                }
                                states.put(id, entries)
                            }
                        }
                    }
                    controller.f = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return controller
            }
            16 -> {
                // This compares by identity, not by equals.
                return (o as x6.b_2).a === captured as x6.p0
            }
            17 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            18 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            19 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            /**
             * onCompletion has no branch for 20, so this case reaches its else branch and calls
             * cancel(false).
             */
            20 -> {
                onCompletion(o as Throwable?)
                return Unit
            }
            21 -> {
                (captured as t8.g_2).l = true
                return Unit
            }
