// The first-commit text of xi/DispatchLambda.kt that the built file no longer holds: the library-copy kinds of the
// merged lambda class (Compose lazy items, kotlin-reflect descriptors, Ktor's channels, a Handler callback, OkHttp's
// cache editor), kept here out of the build (GUIDE.md, Keeping the first commit's lines). Each block gives its
// first-commit line numbers.

// lines 9-9
import com.braze.ui.feed.constants.sMKUyxudJFg

// lines 36-43
            1 -> {
                // The cast accepts null or a Pair. Only a null receiver leads to the call on
                // extra. A Pair receiver skips it, and any other receiver type throws
                // ClassCastException before the test.
                if ((receiver as Pair<*, *>?) == null) {
                    l1.f_2.a(extra as l1.f_2)
                }
                Unit
            }

// lines 48-61
            4 -> {
                // Unpacks p1, receiver and extra, then derives per-index lambdas from items. The
                // final B2 call gets them in the order size, key by index, content type by index,
                // content, the same order buildGrid passes to items.
                val scope = p1 as c0.y_2
                val items = receiver as f1.t_2
                val key = aj.l_2.h
                val onItem = extra as Function1<*, *>
                val contentType = k_2.m
                val size = items.size
                val keyForIndex = ki.j_2(items, key, 21)
                val contentTypeForIndex = ki.j_2(items, contentType, 22)
                val itemContent = zi.h0_2(items, onItem, 1)
                val content = d1.c_2(itemContent, true, -632812321)
                (scope as c0.h_2).B2(size, keyForIndex, contentTypeForIndex, content)
                Unit
            }

// lines 236-500
            11 -> {
                // p1 supplies the builder, and the two header sets come from the receiver and from
                // extra. The branch fails with ClassCastException unless all three have the cast
                // types.
                val builder = p1 as bl.k_2
                val headers: el.o_2 = receiver as bl.j_2
                // Each header set gets its own v.j_2(24, builder), and both are built around the
                // same builder. The receiver's set is handled first, then the set returned by
                // extra's c().
                headers.c(v.j_2(24, builder))
                val contentHeaders = (extra as cl.d_2).c()
                contentHeaders.c(v.j_2(24, builder))
                Unit
            }
            /**
             * Both kinds pass p1 to onError unchanged, null included, and onError does nothing on
             * null for these two kinds. The branch itself always yields Unit.
             */
            12, 13 -> {
                onError(p1 as Throwable?)
                Unit
            }
            14 -> {
                // Returns a Collection. When the receiver property's name equals p1, it comes from
                // the property alone; otherwise it comes from two lookups of that name in the
                // scope held by extra.
                val accessorName = p1 as sn.f_2
                val property: xm.p_2 = receiver as xm.s0_2
                val collection: Collection<*>
                if (property.name == accessorName) {
                    collection = tl.z_2.b(property) as Collection<*>
                } else {
                    val scope = extra as gn.o_2
                    val list = gn.o_2.v(scope, accessorName)
                    // The list from v is passed as the second argument of b0, after the result of
                    // w; both are computed for the same accessorName.
                    collection = tl.k0_2.b0(gn.o_2.w(scope, accessorName), list)
                }
                collection
            }
            /**
             * Kind 15 goes to findDescriptor's scope branch, which tries its three lookups in a
             * fixed order.
             */
            15 -> findDescriptor(p1 as sn.f_2)
            16 -> {
                // result stays null on every path that does not produce a descriptor, so null is
                // this branch's answer for "not found".
                var result: Any? = null
                val request = p1 as gn.r_2
                val scope = receiver as gn.v_2
                val packageFqName = scope.o.f
                val requestName = request.a
                // The class id pairs the scope's package name with the requested name. The same
                // packageFqName is compared again at the end, before a Java class is accepted.
                val classId = sn.b_2(packageFqName, requestName)
                val resolverContext = extra
                var javaClass = request.b
                val kotlinClassResult: ln.w_2?
                if (javaClass != null) {
                    val kotlinClassFinder = ((resolverContext as v6.v_2).a as fn.a_2).c
                    val metadataVersion = to.j0_2.y0((scope.b.a as fn.a_2).d.c().c)
                    val reflectFinder = kotlinClassFinder as zm.d_2
                    val javaFqName = (javaClass as an.p_2).b()
                    // Each failing step (no fq name, no loaded class, no binary class) leaves
                    // kotlinClassResult null, and the code below treats that like an absent class.
                    kotlinClassResult = if (javaFqName != null) {
                        val className = javaFqName.b()
                        val loadedClass = qa.j_2.q2(reflectFinder.a, className)
                        if (loadedClass != null) {
                            val binaryClass = yk.g_2.c(loadedClass)
                            if (binaryClass != null) {
                                ln.w_2(binaryClass)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    val kotlinClassFinder = ((resolverContext as v6.v_2).a as fn.a_2).c
                    val metadataVersion = to.j0_2.y0((scope.b.a as fn.a_2).d.c().c)
                    kotlinClassResult = (kotlinClassFinder as zm.d_2).a(classId, metadataVersion)
                }
                val binaryClass: ln.b0_2? = kotlinClassResult?.m
                val binaryClassId: sn.b_2? = if (binaryClass != null) {
                    (binaryClass as zm.c_2).a()
                } else {
                    null
                }
                // && binds tighter than ||, so the body runs when the id is null, or when both k()
                // and c are false. A non-null id with either one set skips the body, and the
                // branch returns null.
                if (binaryClassId == null || !binaryClassId.k() && !binaryClassId.c) {
                    // gn.t_2.g is the default outcome. It stays when there is no binary class or
                    // when deserialization yields no descriptor, and it leads to the Java-class
                    // fallback below.
                    var lookupResult: jf.l1_2 = gn.t_2.g
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as zm.c_2
                        // Only a binary class whose kind is CLASS is deserialized. Any other kind
                        // gives gn.u.g, which ends the lookup with null.
                        if (reflectClass.b.e as mn.a_2 == mn.a_2.CLASS) {
                            val deserialization = (scope.b.a as fn.a_2).d
                            val classData = deserialization.g(binaryClass)
                            // A null classData from g means no descriptor is built, and the
                            // default outcome is kept.
                            val descriptor: um.g_2? = if (classData == null) {
                                null
                            } else {
                                val components = deserialization.c()
                                val binaryId = reflectClass.a()
                                components.t.a(binaryId, classData)
                            }
                            if (descriptor != null) {
                                lookupResult = gn.s_2(descriptor)
                            }
                        } else {
                            lookupResult = gn.u.g
                        }
                    }
                    // Three outcomes are handled. gn.s_2 carries the descriptor as result, gn.u
                    // gives null, and gn.t_2 tries a Java class; any other type throws sl.m_2.
                    if (lookupResult is gn.s_2) {
                        result = lookupResult.g
                    } else if (lookupResult !is gn.u) {
                        if (lookupResult !is gn.t_2) {
                            throw sl.m_2()
                        }
                        // When the request carried no Java class, the finder is asked for one by
                        // classId. A null answer leaves result null.
                        if (javaClass == null) {
                            javaClass = ((resolverContext as v6.v_2).a as fn.a_2).b.a(cn.r_2(classId, null, 4))
                        }
                        val javaFqName: sn.c_2? = if (javaClass != null) {
                            (javaClass as an.p_2).b()
                        } else {
                            null
                        }
                        // The Java class is accepted only when its fq name is present, its d() is
                        // false and its e() equals the scope's package name, the same name used to
                        // build classId.
                        if (javaFqName != null && !javaFqName.d() && javaFqName.e() == scope.o.f) {
                            val context = resolverContext as v6.v_2
                            result = gn.i_2(context, scope.o, javaClass, null)
                        }
                    }
                }
                result
            }
            17 -> {
                // p1 may be any Number and is truncated by toInt, so 2.9 reads as index 2.
                val index = (p1 as Number).toInt()
                val qualifiers = receiver as kn.q_2?
                var qualifier: kn.c_2?
                if (qualifiers != null) {
                    val byIndex = qualifiers.a
                    if (byIndex != null) {
                        qualifier = byIndex[index] as kn.c_2?
                        if (qualifier != null) {
                            return qualifier
                        }
                    }
                }
                val defaults = extra as Array<kn.c_2>
                // Indices from 0 up to the bound given by tl.x_2.x(defaults) read the defaults
                // array. Anything else, such as -1 with a null receiver, yields kn.c_2.e.
                qualifier = if (index >= 0 && index <= tl.x_2.x(defaults)) {
                    defaults[index]
                } else {
                    kn.c_2.e
                }
                qualifier
            }
            18 -> {
                // Yields a Boolean. It is true early for a matching gn.f_2 annotation; otherwise
                // it is true only when the type passes rm.k_2.G and a target name matches. A null
                // type gives false.
                var isNullability = false
                val enhancement = receiver as se.h_2
                val type = (extra as kn.a_2).a
                val annotation = p1 as vm.c_2
                if (annotation is en.i_2) {
                    annotation.d()
                }
                if (annotation is gn.f_2) {
                    // A gn.f_2 annotation with g set, or any gn.f_2 while enhancement.f is
                    // TYPE_PARAMETER_BOUNDS, returns true before the type is examined.
                    if (annotation.g || enhancement.f as cn.c_2 == cn.c_2.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null && rm.k_2.G(type as jo.z_2)) {
                    val qualifierResolver = enhancement.b()
                    val targetAnnotation = qualifierResolver.d(annotation, rm.o_2.t)
                    // Only annotations that target "TYPE" count here.
                    var hasTypeTarget = false
                    if (targetAnnotation != null) {
                        // Each target name is cast to String, so a non-String element throws. The
                        // loop stops at the first match.
                        val targetNames = qualifierResolver.a(targetAnnotation, false)
                        if (!targetNames.isEmpty()) {
                            for (targetName in targetNames) {
                                if (targetName as String == "TYPE") {
                                    hasTypeTarget = true
                                    break
                                }
                            }
                        }
                    }
                    if (hasTypeTarget) {
                        isNullability = true
                    }
                }
                isNullability
            }
            19 -> {
                // The answer is null when the early covariant check succeeds, and also when the
                // type, its constructor or its parameters are missing. Otherwise the answer is a
                // list.
                var result: Any? = null
                val typeAndDefaults = p1 as kn.a_2
                val enhancement = receiver as se.h_2
                val isCovariant = enhancement.c
                val typeSystem = extra
                // With enhancement.c set, a type for which Y and then c0 both give non-null ends
                // the branch early with null, before any argument is built.
                if (isCovariant) {
                    val type = typeAndDefaults.a
                    val flexibleType: jo.c0_2? = if (type != null) {
                        val typeContext = typeSystem as mo.k_2
                        val flexible = typeContext.Y(type)
                        if (flexible != null) {
                            typeContext.c0(flexible)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (flexibleType != null) {
                        return result
                    }
                }
                val type = typeAndDefaults.a
                if (type != null) {
                    val typeContext = typeSystem as mo.k_2
                    val constructor = typeContext.M(type)
                    if (constructor != null) {
                        val parameters = typeContext.H(constructor)
                        if (parameters != null) {
                            val parameterIterable = parameters as Iterable<*>
                            val argumentIterable = typeContext.o(type) as Iterable<*>
                            val parameterIterator = parameterIterable.iterator()
                            val argumentIterator = argumentIterable.iterator()
                            // The loop below stops at the shorter of the two sequences, so 2
                            // parameters and 3 arguments give 2 entries. The capacity is the
                            // smaller of the two tl.b0_2.p values.
                            val capacity = Math.min(
                                tl.b0_2.p(parameterIterable, 10),
                                tl.b0_2.p(argumentIterable, 10),
                            )
                            val arguments = ArrayList<Any?>(capacity)
                            while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                                val parameter = parameterIterator.next()
                                val argument = argumentIterator.next() as jo.b1_2
                                val typeParameter = parameter as mo.j_2
                                val isStar = typeContext.v(argument)
                                val defaultQualifiers = typeAndDefaults.b
                                val argumentInfo: kn.a_2
                                // A star argument keeps no type of its own, only the default
                                // qualifiers. Any other argument gets its type, plus qualifiers
                                // merged from the defaults and that type's annotations.
                                if (isStar) {
                                    argumentInfo = kn.a_2(null, defaultQualifiers, typeParameter)
                                } else {
                                    val argumentType = typeContext.l0(argument)
                                    val qualifierResolver = enhancement.b()
                                    val qualifiers = qualifierResolver.b(defaultQualifiers, argumentType.annotations)
                                    argumentInfo = kn.a_2(argumentType, qualifiers, typeParameter)
                                }
                                arguments.add(argumentInfo)
                            }
                            result = arguments
                        }
                    }
                }
                result
            }
            /**
             * Kind 20 reaches findDescriptor's class-data branch, because that method singles out
             * only kind 15.
             */
            20 -> findDescriptor(p1 as sn.f_2)
            /**
             * In onError, kind 21 removes extra's Runnable from the receiver's c, and kind 22
             * calls g on the receiver with extra. Both ignore the throwable, and the branch yields
             * Unit.
             */
            21, 22 -> {
                onError(p1 as Throwable?)
                Unit
            }
            else -> {
                // Any kind not matched by the branches above lands here. f() runs while this
                // thread holds the cache's monitor, so it is serialized with other code that
                // synchronizes on the same cache object.
                val cache = receiver as op.j_2
                val editor = extra as e5.e0_2
                synchronized(cache) {
                    editor.f()
                }
                Unit
            }

// lines 534-559
    fun onError(e: Throwable?) {
        // Each kind acts on receiver first and extra second. Kinds 12 and 13 pass the same
        // throwable to both, and do nothing when it is null.
        when (kind) {
            12 -> {
                if (e != null) {
                    (receiver as io.ktor.utils.io.v_2).b(e)
                    (extra as io.ktor.utils.io.v_2).b(e)
                }
            }
            13 -> {
                if (e != null) {
                    ((receiver as io.ktor.utils.io.p_2) as io.ktor.utils.io.o_2).j(e)
                    ((extra as io.ktor.utils.io.p_2) as io.ktor.utils.io.o_2).j(e)
                }
            }
            // Kind 21 and the default case ignore e entirely, so they act even when it is null.
            21 -> {
                (receiver as uo.d_2).c.removeCallbacks(extra as Runnable)
            }
            else -> {
                (receiver as cp.d_2).g(extra)
            }
        }
    }


// lines 560-635
    fun findDescriptor(name: sn.f_2): um.g_2? {
        // descriptor stays null whenever no lookup hits, so null means the name was not found.
        var descriptor: um.g_2? = null
        // Only kind 15 is singled out. Every other kind, including 20, reads the receiver as class
        // data.
        when (kind) {
            15 -> {
                val scope = receiver as gn.o_2
                // The three name sources are checked in order: nested class names from r, then
                // names from s, then the field map from t. A name found in r never reaches the
                // later lookups.
                val isNestedClass = (scope.r.invoke() as Set<*>).contains(name)
                val owner = scope.n
                if (isNestedClass) {
                    val context = extra as v6.v_2
                    val finder = (context.a as fn.a_2).b
                    // !! throws NullPointerException if zn.c_2.f gives no class id for the owner,
                    // so this path requires the owner to have one.
                    val ownerClassId = zn.c_2.f(owner)!!
                    val nestedClassId = ownerClassId.d(name)
                    val outerClass = scope.o
                    // The nested class id is the owner's id extended by name. A null Java class
                    // from the finder leaves descriptor null.
                    val javaClass = finder.a(cn.r_2(nestedClassId, outerClass, 2))
                    if (javaClass != null) {
                        descriptor = gn.i_2(context, owner, javaClass, null)
                    }
                } else if ((scope.s.invoke() as Set<*>).contains(name)) {
                    val context = extra as v6.v_2
                    // generated is filled by the call to c, then read back through tl.z_2.a.
                    val generated = ul.b_2()
                    ((context.a as fn.a_2).x as ao.a_2).c(context, owner, name, generated)
                    val classes = tl.z_2.a(generated)
                    val count = classes.f()
                    // Zero entries give null and exactly one becomes the descriptor. Two or more
                    // throw IllegalStateException, whose message ends with the collection.
                    if (count != 0) {
                        if (count != 1) {
                            val message = StringBuilder(sMKUyxudJFg.pyCnodQKCaPhHYa).append(classes).toString()
                            throw IllegalStateException(message)
                        }
                        descriptor = tl.k0_2.g0(classes) as um.g_2
                    }
                } else {
                    // Only a name present in the map from t builds a descriptor; a missing name or
                    // a null entry leaves null.
                    val field = (scope.t.invoke() as Map<*, *>)[name] as an.v_2?
                    if (field != null) {
                        val context = extra as v6.v_2
                        val storageManager = context.g()
                        // The value built from the storage manager and gn.n_2(scope, 2) becomes
                        // the fourth argument of y0, together with the owner, the name and two
                        // values derived from field.
                        val valueComputation = gn.n_2(scope, 2)
                        val lockedStorage = storageManager as io.p_2
                        val lazyValue = io.k_2(lockedStorage, valueComputation)
                        descriptor = xm.u.y0(
                            context.g(),
                            scope.n,
                            name,
                            lazyValue,
                            ya.k_2.Y(context, field),
                            ((context.a as fn.a_2).j as za.g_2).j(field),
                        )
                    }
                }
            }
            else -> {
                // This branch looks the name up in classData's map b. Only a non-null entry builds
                // a descriptor, using the class descriptor in extra and classData.d.
                val classData = receiver as f8.q_2
                val entry = (classData.b as Map<*, *>)[name] as nn.t_2?
                if (entry != null) {
                    val classDescriptor = extra as ho.j_2
                    descriptor = xm.u.y0(
                        classDescriptor.m.g(),
                        classDescriptor,
                        name,
                        classData.d as io.r_2,
                        ho.a_2(classDescriptor.m.g(), ho.h_2(classDescriptor, 0, entry)),
                        um.u0_2.a,
                    )
                }
            }
        }
        return descriptor
    }

// lines 13-14 (the imports of Snowplow's set-up, below)
import java.util.concurrent.TimeUnit
import xm.AMBZ.xZNBmoJJberBjz

// lines 125-235 (Snowplow's Android tracker: its install tracking and the tracker's configuration)
            9 -> {
                // A null referrer is allowed and only skips the add. The event map, the call and
                // the preference write below still run.
                val referrer = p1 as sj.d_2?
                val installTracking = receiver
                if (referrer != null) {
                    (installTracking as sj.b_2).a.add(referrer)
                }
                val map = HashMap<String, Any>()
                // The map holds a single entry: the receiver, keyed by the imported constant. It
                // is passed to tj.d_2.b under a fixed name.
                map[xZNBmoJJberBjz.aInmhJBMHtQatH] = installTracking as sj.b_2
                tj.d_2.b("SnowplowInstallTracking", map)
                val context = extra as Context
                // Mode 0 opens the private file named after the package plus _preferences, so a
                // package a.b writes to a.b_preferences. apply stores the flag without waiting for
                // the write to disk.
                val editor = context.getSharedPreferences(context.packageName + "_preferences", 0)
                    .edit()
                if (editor != null) {
                    editor.putString("installed_before", "YES")
                }
                if (editor != null) {
                    editor.apply()
                }
                Unit
            }
            10 -> {
                val tracker = p1 as sj.o_2
                val config = extra as sj.k_2
                // The receiver is stored on tracker.j unconditionally, before any of the settings
                // below.
                tracker.j = receiver as sj.m_2
                // Most settings are only applied while the tracker is not yet initialised.
                config.e().t().let { if (!tracker.c) tracker.x = it }
                config.e().c().let { if (!tracker.c) tracker.l = it }
                // Unlike the guarded settings, m is set even after the tracker is initialised.
                tracker.m = config.e().e()
                config.e().k().let { if (!tracker.c) tracker.n = it }
                config.e().l().let { if (!tracker.c) jl.c_2.g = it ?: wa.d_2() }
                // Session changes happen under the tracker's monitor, so z and k change together
                // for any code that also synchronizes on the tracker.
                val sessionContext = config.e().s()
                synchronized(tracker) {
                    tracker.z = sessionContext
                    val session = tracker.k
                    // Disabling with a live session calls b() and clears k, and enabling with no
                    // session creates one. When the current state already matches, k is left as it
                    // is.
                    if (session != null && !sessionContext) {
                        tracker.b()
                        tracker.k = null
                    } else if (session == null && sessionContext) {
                        val emptyCallbacks = arrayOf<Runnable?>(null, null, null, null)
                        val callbacks = tracker.y
                        // Only a callbacks array of exactly four entries is used. Any other size,
                        // say three, is replaced by four nulls.
                        val sessionCallbacks = if (callbacks.size == 4) callbacks else emptyCallbacks
                        tracker.k = qj.b_2.r.j(tracker.d, tracker.o, tracker.p, tracker.q, tracker.a, sessionCallbacks)
                    }
                }
                config.e().b().let { if (!tracker.c) tracker.C = it }
                config.e().m().let { if (!tracker.c) tracker.B = it }
                config.e().h().let { if (!tracker.c) tracker.A = it }
                // These three toggles run even after initialisation. When on, a new entry is added
                // through a; when off, the matching one is removed from e by its name.
                if (config.e().d()) {
                    tracker.a(rj.b_2())
                } else {
                    tracker.e.d("DeepLinkContext")
                }
                if (config.e().p()) {
                    tracker.a(pj.b_2())
                } else {
                    tracker.e.d(pj.b_2.a.i())
                }
                config.e().r().let { if (!tracker.c) tracker.v = it }
                if (config.e().q()) {
                    tracker.a(pj.d_2())
                } else {
                    tracker.e.d(pj.d_2.a.i())
                }
                config.e().j().let { if (!tracker.c) tracker.t = it }
                config.e().i().let { if (!tracker.c) tracker.u = it }
                config.e().g().let { if (!tracker.c) tracker.r = it }
                config.e().f().let { if (!tracker.c) tracker.s = it }
                config.e().u().let { value ->
                    val initialized = tracker.c
                    if (!initialized) {
                        tracker.w = value
                    } else if (tracker.w != value && initialized) {
                        // A change after initialisation is flagged on the running session.
                        tracker.w = value
                        val session = tracker.k
                        if (session != null) {
                            session.h.set(true)
                        }
                    }
                }
                config.e().t().let { if (!tracker.c) tracker.x = it }
                // A null b leaves tracker.D unchanged. Otherwise D is rebuilt from gdpr's four
                // values in the order a, c, d, b.
                val gdprConfiguration = config.l
                val gdpr = gdprConfiguration.b
                if (gdpr != null) {
                    tracker.D = com.google.firebase.messaging.u(gdpr.a(), gdpr.c(), gdpr.d(), gdpr.b())
                }
                // Both timeouts are converted with TimeUnit.SECONDS before being stored, p from
                // the first and o from the second, and only while the tracker is not initialised.
                val timeout = config.d().a()
                val unit = TimeUnit.SECONDS
                timeout.a(unit).let { if (!tracker.c) tracker.p = it }
                config.d().b().a(unit).let { if (!tracker.c) tracker.o = it }
                val iterator = config.m.iterator()
                if (iterator.hasNext()) {
                    ac.a_2.v(iterator.next())
                    throw NullPointerException()
                }
                Unit
            }
