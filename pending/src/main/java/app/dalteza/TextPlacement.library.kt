// The first-commit text of TextPlacement.kt that the built file no longer holds: the library-copy variants of the
// merged lambda class (kotlin-reflect descriptors and annotation types, a map builder), kept here out of the build
// (GUIDE.md, Keeping the first commit's lines). Each block gives its first-commit line numbers.


// lines 30-31
import om.q1_2
import om.x1_2

// lines 22 and 35 (the imports of the hidden strings and the map builder that the library-copy variants use)
import h7.mvdb.ttVZX
import tl.w0_2

// lines 49-80
    fun resolveAnnotatedType(): cn.a0_2 {
        // Both branches pass the same context value d, cast to cn.a0_2, into q.b. They differ only
        // in where the annotations come from: variant 25 takes them from an um.i_2 argument, and
        // every other variant, 26 included, casts the argument itself to vm.h_2.
        return when (variant) {
            25 -> {
                val context = target as v6.v_2
                val annotations = (argument as um.i_2).annotations
                (context.a as fn.a_2).q.b((context.d as sl.j_2).value as cn.a0_2, annotations)
            }
            else -> {
                val context = target as v6.v_2
                val annotations = argument as vm.h_2
                (context.a as fn.a_2).q.b((context.d as sl.j_2).value as cn.a0_2, annotations)
            }
        }
    }

    /**
     * Variant 21 builds from the customizer's module and a type made from the storage argument.
     * Every other variant, 24 included, goes through the context's f().m() chain with the
     * argument's field a. Both end in k().
     */
    fun computeDefaultType(): jo.d0_2 {
        return when (variant) {
            21 -> {
                val customizer = target as tm.o_2
                val module = customizer.c().a
                qa.j_2.B1(module, tm.f_2.h, f8.q_2(argument as io.t_2, customizer.c().a)).k()
            }
            else -> {
                (target as v6.v_2).f().m().j((argument as dn.b_2).a).k()
            }
        }
    }


// lines 88-206
            16 -> {
                // When target's flag b is set, the argument's entries are copied into a fresh
                // el.h_2. Otherwise the argument is handed to w0_2.m as it is.
                val map: Map<*, *> = if ((target as el.q_2).b) {
                    val builder = el.h_2<Any?, Any?>()
                    builder.putAll(argument as Map<Any?, Any?>)
                    builder
                } else {
                    w0_2.m(argument as Map<Any?, Any?>)
                }
                map
            }
            17 -> {
                val function = target as om.g0_2
                val container = function.g
                val name = argument as String
                val signature = function.h
                // "<init>" is the JVM name for constructors, so constructors are listed from
                // container.i(). Any other name is looked up by its identifier.
                val candidates: Collection<*> = if (name == "<init>") {
                    tl.k0_2.q0(container.i())
                } else {
                    val identifier = sn.f_2.e(name)
                    container.j(identifier)
                }
                val matching = ArrayList<Any?>()
                for (candidate in candidates) {
                    // A candidate is kept only if the signature computed for it equals function.h
                    // exactly.
                    if (x1_2.c(candidate as um.w_2).a() == signature) {
                        matching.add(candidate)
                    }
                }
                // Exactly one match is accepted. Zero matches, or two overloads sharing the
                // signature, both throw q1_2 listing the searched members, or " no members found"
                // when the listing is empty.
                if (matching.size != 1) {
                    val memberList = tl.k0_2.S(candidates, "\n", null, null, om.b_2.o, 30)
                    val message = p9.g_2.o("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container).append(':')
                        .append(if (memberList.length == 0) " no members found" else "\n" + memberList)
                        .toString()
                    throw q1_2(message)
                }
                // Here matching holds exactly one element, and the result of g0 on it is cast to
                // um.w_2.
                tl.k0_2.g0(matching) as um.w_2
            }
            18 -> {
                val annotationClass = target as Class<*>
                val values = argument as Map<*, *>
                // The text starts with '@' and the annotation's canonical name. The entries follow
                // through R with the builder, ", " and "(".
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                tl.k0_2.R(values.entries, builder, ", ", "(", ttVZX.qrLjVnavQoqZ, om.b_2.t, 48)
                builder.toString()
            }
            19 -> {
                val factory = target as tm.f_2
                val module = factory.a
                val containingDeclaration = factory.b.invoke(module) as um.m_2
                val storageManager = argument as io.t_2
                // The descriptor is an abstract interface built over the factory's containing
                // declaration and the given storage manager. y0 then receives a tm.a_2 made from
                // that same storage manager and descriptor.
                val classDescriptor = xm.n_2(
                    containingDeclaration,
                    tm.f_2.g,
                    um.a0_2.ABSTRACT,
                    um.h_2.INTERFACE,
                    tl.z_2.b(module.m().f()),
                    storageManager,
                )
                classDescriptor.y0(tm.a_2(storageManager, classDescriptor), tl.o0_2.b, null)
                classDescriptor
            }
            20 -> {
                val builtIns = target as tm.i_2
                val builtInsModule = builtIns.l()
                // The customizer is built over the built-ins module and the given storage manager,
                // with an sk.c_2 holding variant number 9 and the built-ins.
                tm.o_2(builtInsModule, argument as io.t_2, sk.c_2(9, builtIns))
            }
            21 -> computeDefaultType()
            22 -> {
                val classDescriptor = target as gn.i_2
                val outerClass = argument as um.g_2
                val context = classDescriptor.l
                // The copy passes 22 fields, a to w with g left out.
                val components = context.a as fn.a_2
                // Copy of the components that goes with the empty java resolver cache
                val copiedComponents = fn.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w,
                )
                // The child context pairs the copied components with the original context's b and
                // c.
                val childContext = v6.v_2(copiedComponents, context.b as fn.g_2, context.c as sl.j_2)
                val containingDeclaration = classDescriptor.n_4()
                // The new descriptor keeps the old one's declaration and j but takes the outer
                // class passed in.
                gn.i_2(childContext, containingDeclaration, classDescriptor.j, outerClass)
            }
            24 -> computeDefaultType()
            25 -> resolveAnnotatedType()
            26 -> resolveAnnotatedType()
            27 -> {
                val context = (target as fn.d_2).a
                gn.q_2(context, argument as an.z_2)
            }
            28 -> {
                // The package finder is consulted but offers no package here
                ((target as v6.v_2).a as fn.a_2).b
                (argument as gn.v_2).o.f
                // Whatever the two reads return, variant 28 always yields null.
                null
            }
            else -> {
                // Every variant without its own case ends here, for example 23 or any number above
                // 28. It resolves the argument through the deserializer's component e with the
                // deserializer's c.
                val deserializer = (target as fo.h0_2).a
                (deserializer.a as fo.m_2).e.i(argument as nn.q0, deserializer.c as pn.f_2)
            }
