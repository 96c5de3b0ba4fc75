// The first-commit text of ViewActionLambda.kt that stays out: its library cases, R8 copies of what the built libraries
// hold: 0 foundation's lazy-layout item provider (LazyLayoutItemProvider over a NearestRangeKeyIndexMap), 1 foundation's
// lazy item content, 2 foundation's BringIntoViewRequester rect, 3 compose-ui's LayoutNode placement (measure pass
// orders), 4 compose-ui's view detach listener (poolingcontainer), 21 Ktor's ConcurrentMap put, 22 kotlin-reflect's
// Java supertype lookup, 23 kotlin-reflect's builtins loader, 24 kotlinx-serialization's decodeSerializableValue,
// 25 and the else case OkHttp's CertificateChainCleaner; their imports; and case 5's R8 class-initialisation reference
// (androidx.core's). Each block gives its first-commit line numbers.
// lines 10-13
import app.lazy.b_2
import app.lazy.f0_2
import app.lazy.h_2
import app.lazy.m_2
// lines 15-16
import c2.k0_2
import c2.o0_2
// lines 30-30
import d2.t2_2
// lines 32-32
import e0.t0_2
// lines 34-34
import ip.z0_2
// lines 40-41
import om.q1_2
import om.z1_2
// lines 69-98
            0 -> {
                // Case 0 reads the state's IntRange from state.c.e when invoked, not when
                // constructed. So the key map is built over the range that holds at call time,
                // together with the item provider unwrapped from first.
                val value = (first as i3_2<*>).value as h_2
                val state = second as f0_2
                val keyIndexMap = t0_2(state.c.e.value as IntRange, value)
                return m_2(state, value, third as b_2, keyIndexMap)
            }
            /**
             * third is a lambda invoked at this moment for an Int, so the value is read on each
             * invocation. A result that is not a Number throws.
             */
            1 -> return g0.r_2(
                (first as i3_2<*>).value as fm.m_2<*, *, *, *, *>,
                (second as i3_2<*>).value as Function1<*, *>,
                ((third as () -> Any?).invoke() as Number).toInt()
            )
            2 -> {
                val node = first as h0.m_2
                val rect = h0.m_2.N0(node, second as a2.q_2, third as () -> Any?)
                var result: Any? = null
                // When N0 gives no rect, null is returned and the requester is never read.
                if (rect != null) {
                    val requester = node.q as y.r_2
                    // The throw happens while requester.x still matches 0L under v2.k_2.a, which
                    // the message ties to parents not yet being placed.
                    if (v2.k_2.a(requester.x, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = requester.Q0(requester.x, rect)
                    // Both components of the offset are negated before rect.d applies them. An
                    // offset of 10 and 20 therefore shifts the rect by -10 and -20.
                    result = rect.d(ya.c_2.c(-m1.c_2.c(offset), -m1.c_2.d(offset)))
                }
                return result
            }
// lines 103-203
            21 -> {
                val map = first as io.ktor.util.collections.d_2
                var previous: Any? = null
                // 负载超过一半时扩容
                if (io.ktor.util.collections.d_2.a(map) > 0.5) {
                    // The new capacity is twice the current one, so a power of two stays a power
                    // of two, which the mask below depends on.
                    val grown = io.ktor.util.collections.d_2(map.b().b * 2)
                    grown.putAll(map)
                    val table = grown.b()
                    val tableProperty = io.ktor.util.collections.d_2.e[0]
                    // Only grown's table is kept, and it is written back into map through the
                    // property handle e[0].
                    map.c.o(map, tableProperty, table)
                }
                // Masking with size - 1 works as a modulo only for power-of-two sizes: hash 37
                // with size 8 gives 37 and 7 = 5. The !! throws NullPointerException on a null
                // key.
                val bucketIndex = second!!.hashCode() and (map.b().b - 1)
                var bucket = map.b().get(bucketIndex) as gl.f_2?
                if (bucket == null) {
                    bucket = gl.f_2()
                    map.b().c.set(bucketIndex, bucket)
                }
                val iterator = bucket.iterator() as gl.c_2
                var found: Any? = null
                // The loop walks the bucket until it finds a key equal to second. Running out of
                // entries leaves found as null.
                do {
                    if (!iterator.hasNext()) {
                        found = null
                        break
                    }
                    found = iterator.next()
                } while ((found as gl.e_2).b != second)
                val entry = found as gl.e_2?
                if (entry != null) {
                    previous = entry.value
                    val valueProperty = gl.e_2.e[1]
                    entry.d.o(entry, valueProperty, third)
                } else {
                    // A new key is linked into both lists before the counter rises by one, and
                    // previous stays null.
                    val newEntry = gl.e_2(second, third)
                    val entriesProperty = io.ktor.util.collections.d_2.e[1]
                    val allEntries = map.d.g(map, entriesProperty) as gl.f_2
                    // 追加到全部条目的链表末尾
                    val appended = allEntries.i()!!.b(newEntry)
                    val listProperties = gl.f_2.d
                    allEntries.c.o(allEntries, listProperties[1], appended)
                    val entriesTail = allEntries.i()!!
                    newEntry.c.o(newEntry, gl.e_2.e[0], entriesTail)
                    // 追加到所在桶的链表末尾
                    val bucketTail = bucket.f()!!.b(newEntry)
                    if (bucket.f() == bucket.i()) {
                        bucket.c.o(bucket, listProperties[1], bucketTail)
                    }
                    io.ktor.util.collections.d_2.f.incrementAndGet(map)
                }
                return previous
            }
            22 -> {
                // Case 22 turns a supertype into its Java generic form. The classifier is resolved
                // to a Java class and then compared with the owner's direct superclass.
                val classifier = (first as jo.z_2).A0().o()
                if (classifier !is um.g_2) {
                    throw q1_2("Supertype not a class: $classifier")
                }
                val superClass = z1_2.j(classifier)
                    ?: throw q1_2("Unsupported superclass of $second: $classifier")
                val owner = third as om.z_2
                val isSuperclass = owner.c.superclass == superClass
                val jClass = owner.c
                val genericSuperclass: Type
                // A match uses genericSuperclass. Otherwise the class must be one of the owner's
                // implemented interfaces.
                if (isSuperclass) {
                    genericSuperclass = jClass.genericSuperclass
                } else {
                    val interfaces = jClass.interfaces
                    // genericInterfaces keeps the same order as interfaces, so an index found in
                    // one is valid in the other. A negative index means no interface matched.
                    val index = tl.x_2.A(superClass, interfaces)
                    if (index < 0) {
                        throw q1_2("No superclass of $second in Java reflection for $classifier")
                    }
                    genericSuperclass = jClass.genericInterfaces[index]
                }
                return genericSuperclass
            }
            23 -> {
                val loader = first as tn.z_2
                val stream = second as ByteArrayInputStream
                // The loader receives the p field of third's b.a, which must be an fo.m_2.
                val registry = ((third as ho.q_2).b.a as fo.m_2).p
                return (loader as tn.c_2).a(stream, registry)
            }
            24 -> {
                val decoder = first as z0_2
                val deserializer = second as ep.a_2
                // decoder is cast again to kp.a_2 for the call, so it must be of both types.
                return wa.l_2.p(decoder as kp.a_2, deserializer)
            }
            25 -> return certificateList()
            else -> return certificateList()
// lines 207-233
    fun certificateList(): List<*> {
        when (caseIndex) {
            25 -> {
                val cleaner = (first as mp.m_2).b
                val chain: List<*>
                // A null result from the cleaner, or a missing cleaner, falls back to second
                // exactly as given.
                if (cleaner != null) {
                    chain = cleaner.t(third as String, second as List<*>) ?: second as List<*>
                } else {
                    chain = second as List<*>
                }
                // Each element is cast to X509Certificate, and any other certificate type throws
                // ClassCastException.
                val certificates = ArrayList<X509Certificate>(tl.b0_2.p(chain, 10))
                for (certificate in chain) {
                    certificates.add(certificate as X509Certificate)
                }
                return certificates
            }
            else -> {
                // Unlike case 25, this branch requires a cleaner. The !! throws
                // NullPointerException when b is null.
                val cleaner = (first as mp.m_2).b!!
                val peerCertificates = (second as mp.v_2).a()
                return cleaner.t((third as mp.a_2).i.d, peerCertificates)
            }
        }
    }

// lines 236-306
            3 -> {
                // Case 3 runs one placement pass in four phases. It resets every child's order,
                // places the children with the lookahead flags set, clears those flags, and then
                // reacts to children left without an order.
                val delegate = first as c2.h0_2
                val layoutState = delegate.y
                layoutState.j = 0
                val children = layoutState.a.t()
                val size = children.d
                if (size > 0) {
                    val content = children.b
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).y.p!!
                        // The current order i moves to h and i becomes Int.MAX_VALUE. After
                        // placement, h holds the previous order, and an i still at Int.MAX_VALUE
                        // got no new one.
                        child.h = child.i
                        child.i = Int.MAX_VALUE
                        if (child.j == 2) {
                            child.j = 3
                        }
                    } while (++index < size)
                }
                // A(c2.e_2.j) here and A(c2.e_2.k) at the end enclose all of the placement work.
                delegate.A(c2.e_2.j)
                val lookahead = delegate.p().I
                // With lookahead data present, each child's lookahead h copies the parent's flag
                // before placement and is set back to false afterwards.
                if (lookahead != null) {
                    val placingFlag = lookahead.h
                    val layoutChildren = (third as k0_2).a.m()
                    val count = layoutChildren.size
                    for (childIndex in 0 until count) {
                        val childLookahead = (layoutChildren[childIndex] as androidx.compose.ui.node.a_2).x.c.O0()
                        if (childLookahead != null) {
                            childLookahead.h = placingFlag
                        }
                    }
                }
                (second as o0_2).w0().e()
                if (delegate.p().I != null) {
                    val layoutChildren = (third as k0_2).a.m()
                    val count = layoutChildren.size
                    for (childIndex in 0 until count) {
                        val childLookahead = (layoutChildren[childIndex] as androidx.compose.ui.node.a_2).x.c.O0()
                        if (childLookahead != null) {
                            childLookahead.h = false
                        }
                    }
                }
                val laidOut = delegate.y.a.t()
                val laidOutSize = laidOut.d
                if (laidOutSize > 0) {
                    val content = laidOut.b
                    var index = 0
                    do {
                        val child = (content[index] as androidx.compose.ui.node.a_2).y.p!!
                        val previousOrder = child.h
                        val currentOrder = child.i
                        // Only a change to Int.MAX_VALUE calls s0. An h of 3 with an i of
                        // Int.MAX_VALUE does; h and i both at Int.MAX_VALUE does not, and neither
                        // does an h of 3 with an i of 5.
                        if (previousOrder != currentOrder && currentOrder == Int.MAX_VALUE) {
                            child.s0()
                        }
                    } while (++index < laidOutSize)
                }
                delegate.A(c2.e_2.k)
            }
            4 -> {
                val view = first as d2.a_2
                // The attach-state listener is removed from the view first. Then third is removed
                // from the list held by the holder that l3.f_2.k returns for that view.
                view.removeOnAttachStateChangeListener(second as m.f_2)
                val listener = third as t2_2
                val holder = l3.f_2.k(view)
                holder.a.remove(listener)
            }
// lines 315-315
                androidx.core.app.h_2.a
