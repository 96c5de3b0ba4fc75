/*
 * SwitchFunction is one zero-argument function type that stands in for many separate lazy
 * computations: `id` picks the computation and `captures` holds the single object it reads, cast
 * to whatever type that branch expects. `invoke` switches on `id` and hands several ids to shared
 * helpers (`computeScope`, `computeList`, `computeType`, `computeNames`, `computeNameSet`,
 * `computeArguments`), and each helper switches on `id` again to pick its own branch. An id paired
 * with the wrong capture type fails with a ClassCastException. The only state is the two fields,
 * except that id 9 clears the captured JvmBuiltIns' pending settings computation, so that branch
 * succeeds once per instance.
 */
package app.dispatch

import annotations.BuiltInAnnotation
import annotations.KotlinRetention

import app.scope.FilteredScope
import app.scope.GivenFunctionsScope
import app.scope.MemberScope

import builtins.FqNames
import builtins.ModuleCapabilities
import builtins.PrimitiveType

import compaction.CollectionCompaction

import computed.ComputedValue

import constants.EnumValue
import constants.IntegerLiteralTypeConstructor

import deserialization.ClassDeserializer
import deserialization.DeserializationComponents
import deserialization.DeserializedPackageFragment

import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import deserialized.DeserializedMemberScope

import descriptorimpl.DeclarationDescriptorImpl
import descriptorimpl.OverrideCollector
import descriptorimpl.ScopeCapability
import descriptorimpl.SimpleFunctionDescriptorImpl

import descriptors.CallableMemberDescriptor
import descriptors.FunctionDescriptor
import descriptors.ModuleDescriptor
import descriptors.PropertyDescriptor
import app.scope.ScopeProvider
import descriptors.TypeParameterDescriptor

import errors.ErrorTypeKind
import errors.ErrorUtils

import helpers.CoroutineLaunchers

import holders.ValueHolder

import java.lang.reflect.Modifier

import javaannotations.AnnotationArgumentMapper
import javaannotations.AnnotationParameterNames
import javaannotations.RetentionAnnotation
import javaannotations.TargetAnnotation

import javamodel.JavaArrayArgument
import javamodel.JavaEnumArgument

import javapackage.JavaPackageFragment
import javapackage.JvmPackageScope

import javaresolve.JavaResolverComponents

import jvm.JvmBuiltIns
import jvm.JvmBuiltInsSettings

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

import memo.ClassMemberNames

import name.ClassId
import name.Name

import nullability.NullabilitySettings
import nullability.ReportLevel

import overriding.OverridingUtil

import reflection.CallableReferenceImpl
import reflection.Property0
import reflection.Property0Getter
import reflection.Property1
import reflection.Property1Getter
import reflection.Property2
import reflection.Property2Getter
import reflection.ReflectionSupport
import reflection.TypeImpl
import reflection.TypeParameterImpl

import renderer.DescriptorRenderer
import renderer.ObservableOptionProperty
import renderer.RenderingFlags
import renderer.VisibleAnnotationOptions

import resolve.NameResolver

import runtime.RuntimeArrayArgument
import runtime.RuntimeEnumArgument

import supertypes.SupertypesHolder

import types.DeferredType
import types.ErasureInfo
import types.KotlinType
import types.StarProjection
import types.TypeConstructor
import types.TypeHolder
import types.TypeProjection
import types.TypeProjectionImpl
import types.Variance

import typeutils.TypeUtils

import util.DescriptorUtils

/** Computes one of several lazily evaluated values from [captures], chosen by [id]. */
class SwitchFunction(@JvmField val id: Int, @JvmField val captures: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Any id outside 0..28 falls through to `computeList`, whose default branch treats `captures`
     * as a SupertypesHolder.
     */
    override fun invoke(): Any? =
        when (id) {
            0 -> (captures as ComputedValue).compute()
            1 -> (captures as ValueHolder).value
            2 -> ReflectionSupport.convert((captures as CallableReferenceImpl).descriptor())
            // Ids 3, 4 and 5 each wrap the captured property in the getter class matching its
            // arity: Property0, Property1 or Property2.
            3 -> Property0Getter(captures as Property0)
            4 -> Property1Getter(captures as Property1)
            5 -> Property2Getter(captures as Property2)
            6 -> computeList()
            7 -> {
                var hashCode = 0
                // Summing the per-entry hashes makes the result independent of the map's iteration
                // order. Arrays are hashed by content, so two maps whose arrays hold equal
                // elements hash alike.
                for ((k, v) in captures as Map<*, *>) {
                    hashCode += run {
                        val value1 = v
                        // A null map value reaches the `!!` branch and throws a
                        // NullPointerException.
                        val hashCode1 =
                            when (value1) {
                                is BooleanArray -> value1.contentHashCode()
                                is CharArray -> value1.contentHashCode()
                                is ByteArray -> value1.contentHashCode()
                                is ShortArray -> value1.contentHashCode()
                                is IntArray -> value1.contentHashCode()
                                is FloatArray -> value1.contentHashCode()
                                is LongArray -> value1.contentHashCode()
                                is DoubleArray -> value1.contentHashCode()
                                is Array<*> -> value1.contentHashCode()
                                else -> value1!!.hashCode()
                            }
                        (k as String).hashCode() * 127 xor hashCode1
                    }
                }
                hashCode
            }
            8 -> computeScope()
            9 -> {
                val x = captures as JvmBuiltIns
                // A missing computation raises AssertionError, and that includes a second call
                // after an earlier run has cleared it.
                val receiver = x.settingsComputation ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val r = receiver.invoke() as JvmBuiltInsSettings
                // The computation is cleared only after it returns its settings, so an exception
                // inside it leaves the field set.
                x.settingsComputation = null
                r
            }
            10 -> computeScope()
            11 -> {
                val x = captures as BuiltInAnnotation
                // Looks up the built-in class by the annotation's fully qualified name and returns
                // that class's default type.
                x.builtIns.builtInClassByFqName(x.fqName).defaultType()
            }
            12 -> {
                val x = captures as NullabilitySettings
                // The global level comes first, then an optional "under-migration:<level>" entry,
                // then one "@<fqName>:<level>" entry per user-defined level, all in insertion
                // order.
                buildList<String> {
                    add(x.globalLevel.description)
                    x.migrationLevel?.let { add("under-migration:${it.description}") }
                    x.userDefinedLevels.forEach { (fqName, migrationStatus) -> add("@$fqName:${(migrationStatus as ReportLevel).description}") }
                }.toTypedArray()
            }
            13 -> computeArguments()
            14 -> computeArguments()
            15 -> {
                val x = captures as JvmPackageScope
                // One scope is created per binary class of the package fragment, and classes for
                // which the factory returns null are dropped.
                val scopes =
                    CoroutineLaunchers.valueOf(x.packageFragment.binaryClasses, JavaPackageFragment.delegatedProperties[0]).values.mapNotNull {
                        (x.context.components as JavaResolverComponents).scopeFactory.createScope(x.packageFragment, it)
                    }
                // The scope list is compacted before it is converted into an array.
                CoroutineLaunchers.compactList(scopes).toTypedArray()
            }
            16 -> {
                // Copies every observable option into fresh flags, applies the changes, then locks the copy.
                val renderer = captures as DescriptorRenderer
                val changeOptions = VisibleAnnotationOptions.INSTANCE
                val originalRenderingFlags: RenderingFlags = renderer.options
                val copiedRenderingFlags = RenderingFlags()
                // Only non-static fields holding an ObservableOptionProperty are copied; every
                // other field keeps the value a fresh RenderingFlags starts with.
                RenderingFlags::class.java.declaredFields.forEach { field ->
                    if (!Modifier.isStatic(field.modifiers)) {
                        field.isAccessible = true
                        val fieldValue = field.get(originalRenderingFlags)
                        if (fieldValue is ObservableOptionProperty) {
                            val capitalizedFieldName = field.name.replaceFirstChar { it.uppercaseChar() }
                            val getterName = if (field.name.startsWith("is")) "get${capitalizedFieldName}" else "get${capitalizedFieldName}"
                            kotlin.jvm.internal.z_2(
                                kotlin.jvm.internal.i0_2.a(RenderingFlags::class.java),
                                field.name,
                                getterName,
                            )
                            // The new property takes the current value from the original but is
                            // bound to the copy, so later changes touch only the copy and the
                            // renderer's own options stay as they were.
                            val newValue = ObservableOptionProperty(fieldValue.value, copiedRenderingFlags)
                            field.set(copiedRenderingFlags, newValue)
                        }
                    }
                }
                // The option changes are applied first and `locked` is set afterwards, so the
                // changes land before the copy is locked.
                changeOptions.invoke(copiedRenderingFlags)
                copiedRenderingFlags.locked = true
                DescriptorRenderer(copiedRenderingFlags)
            }
            17 -> computeType()
            18 -> computeList()
            19 -> computeList()
            20 -> computeNames()
            // Returns the star-projection type of the projection's type parameter.
            21 -> (captures as StarProjection).typeParameter().starProjectionType()
            22 -> computeNames()
            23 -> computeNameSet()
            24 -> computeNameSet()
            25 -> computeList()
            // Computes the deferred type immediately and wraps the result in a TypeHolder.
            26 -> TypeHolder((captures as DeferredType).computeType())
            27 -> computeType()
            // Builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND whose text is the erasure
            // info's string form.
            28 -> ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (captures as ErasureInfo).toString())
            else -> computeList()
        }

    /**
     * Id 8 reads the scope from the module's SCOPE capability; every other id (10 in `invoke`)
     * calls the provider's factory with its argument and casts the result to MemberScope.
     */
    fun computeScope(): MemberScope =
        when (id) {
            8 -> ((captures as ModuleDescriptor).capability(ModuleCapabilities.SCOPE) as ScopeCapability).scope
            else -> {
                val x = captures as ScopeProvider
                x.scopeFactory.invoke(x.argument) as MemberScope
            }
        }

    fun computeList(): List<*>? =
        when (id) {
            6 -> {
                val x = captures as TypeParameterImpl
                val typeParameterDescriptor = x.descriptor
                // Each upper bound of the type parameter becomes a TypeImpl whose second argument
                // is null, in declaration order.
                typeParameterDescriptor.upperBounds.map { TypeImpl(it, null) }
            }
            18 -> {
                val x = captures as IntegerLiteralTypeConstructor
                // The supertype list always begins with Comparable<in T>, where T is the literal's
                // own type.
                val primitiveTypes =
                    arrayListOf(
                        DescriptorUtils.replaceArguments(
                            x.builtIns().builtInClass("Comparable").defaultType(),
                            listOf(TypeProjectionImpl(x.type, Variance.IN_VARIANCE)),
                            null,
                            2,
                        ),
                    )
                val builtins = x.module
                // Number is a supertype as soon as one of the signed integer types is possible.
                if (listOf(
                        builtins.builtIns().primitiveType(PrimitiveType.INT),
                        builtins.builtIns().primitiveType(PrimitiveType.LONG),
                        builtins.builtIns().primitiveType(PrimitiveType.BYTE),
                        builtins.builtIns().primitiveType(PrimitiveType.SHORT),
                    ).any(x.possibleTypes::contains)
                ) {
                    primitiveTypes.add(x.builtIns().builtInClass("Number").defaultType())
                }
                primitiveTypes
            }
            19 -> {
                // Collects every callable member of the class's supertypes, groups them by name
                // and then by function versus property, and passes each group to the override
                // generator, which reports into `result` through an OverrideCollector.
                val x = captures as GivenFunctionsScope
                val functions = x.declaredFunctions()
                val result = ArrayList<Any?>(3)
                x.containingClass.typeConstructor().supertypes()
                    .flatMap { supertype ->
                        DescriptorUtils.contributedDescriptors(supertype.memberScope(), null, 3)
                    }.filterIsInstance<CallableMemberDescriptor>()
                    .groupBy { descriptor ->
                        descriptor.name
                    }.forEach { (name, overloadedMembers) ->
                        overloadedMembers
                            .groupBy { descriptor ->
                                descriptor is FunctionDescriptor
                            }
                            .forEach { (isFunction, group) ->
                                OverridingUtil.DEFAULT.generateOverrides(
                                    name,
                                    group,
                                    if (isFunction) {
                                        // Only declared functions with the same name are offered
                                        // as overriding candidates; property groups get an empty
                                        // list.
                                        functions.filter { function ->
                                            (function as DeclarationDescriptorImpl).name == name
                                        }
                                    } else {
                                        emptyList()
                                    },
                                    x.containingClass,
                                    OverrideCollector(result, x),
                                )
                            }
                    }
                // The compacted generated members come first, followed by all declared functions.
                CollectionCompaction.compact(result) + functions
            }
            25 -> {
                val x = captures as DeserializedAnnotations
                // Annotations are loaded from the stored proto, using the deserialization
                // context's name resolver to decode names.
                val context = x.context
                (context.components as DeserializationComponents).annotationLoader
                    .loadAnnotations(x.proto, context.nameResolver as NameResolver)
                    .toList()
            }
            else -> (captures as SupertypesHolder).computation?.invoke() as List<*>?
        }

    /**
     * Id 17 returns the projection's own type; any other id (27) returns the star-projection type
     * of the projection's type-parameter descriptor.
     */
    fun computeType(): KotlinType =
        when (id) {
            17 -> (captures as TypeProjection).type()
            else -> TypeUtils.starProjectionType((captures as TypeProjectionImpl).descriptor as TypeParameterDescriptor)
        }

    fun computeNames(): Collection<*> =
        when (id) {
            20 -> {
                // Id 20 applies the scope's filter to every descriptor of the worker scope. Any
                // other id (22) returns the short names of the package's class ids, keeping only
                // top-level ones outside the excluded set.
                val x = captures as FilteredScope
                x.filterDescriptors(DescriptorUtils.contributedDescriptors(x.workerScope, null, 3))
            }
            else ->
                (captures as DeserializedPackageFragment).classDataFinder.classIdToProto.keys
                    .filter { !it.isNestedClass() && it !in ClassDeserializer.excludedClassIds }
                    .map { it.shortClassName() }
        }

    fun computeNameSet(): Set<Name>? =
        when (id) {
            23 -> {
                // The set joins the function and property names inherited from supertypes with the
                // names of functions and properties declared in the class proto.
                val x = captures as ClassMemberNames
                val names = HashSet<Name>()
                ((x.owner as DeserializedClassDescriptor).typeConstructor as TypeConstructor)
                    .supertypes()
                    .flatMap { supertype ->
                        DescriptorUtils.contributedDescriptors(supertype.memberScope(), null, 3)
                    }.filter { descriptor ->
                        descriptor is SimpleFunctionDescriptorImpl || descriptor is PropertyDescriptor
                    }.mapTo(names) { descriptor ->
                        descriptor.name
                    }
                val owner = x.owner as DeserializedClassDescriptor
                // Declared names are stored as indices and are resolved through the owner's name
                // resolver before they are added.
                owner.classProto.functionList.mapTo(names) { function ->
                    CoroutineLaunchers.nameAt(owner.context.nameResolver as NameResolver, function.nameIndex)
                }
                owner.classProto.propertyList.mapTo(names) { property ->
                    CoroutineLaunchers.nameAt(owner.context.nameResolver as NameResolver, property.nameIndex)
                }
                names + names
            }
            else -> {
                val x = captures as DeserializedMemberScope
                // The result is null when the non-declared names are null; otherwise it is the
                // union of declared names, type-alias names and non-declared names.
                x.nonDeclaredNames()?.let { (x.declaredNames() + x.implementation.typeAliasProtosByName.keys) + it }
            }
        }

    /**
     * Id 13 converts a Java Retention argument into a one-entry RETENTION map. Any other id (14)
     * converts a Target argument into a one-entry TARGET map. Both return an empty map when
     * nothing can be mapped.
     */
    fun computeArguments(): Map<Name, Any> =
        when (id) {
            13 -> {
                // A non-enum argument, or an enum constant whose name has no entry in
                // `retentionByName`, yields an empty map.
                val x = captures as RetentionAnnotation
                (x.argument as? JavaEnumArgument)?.let { argument ->
                    val retention =
                        AnnotationArgumentMapper.retentionByName[
                            Name.identifier((argument as RuntimeEnumArgument).value.name).asString()
                        ] as KotlinRetention?
                    if (retention != null) return@let EnumValue(ClassId.topLevel(FqNames.annotationRetention), Name.identifier(retention.name))
                    null
                }?.let { mapOf(AnnotationParameterNames.RETENTION to it) } ?: emptyMap()
            }
            else -> {
                val x = captures as TargetAnnotation
                val classId = x.argument
                // An array argument maps all its elements, and a single enum argument is mapped as
                // a one-element list. Any other argument, or a null result from `mapTargets`,
                // gives an empty map.
                when (classId) {
                    is JavaArrayArgument -> AnnotationArgumentMapper.mapTargets((classId as RuntimeArrayArgument).elements())
                    is JavaEnumArgument -> AnnotationArgumentMapper.mapTargets(listOf(classId))
                    else -> null
                }
                    ?.let { mapOf(AnnotationParameterNames.TARGET to it) } ?: emptyMap()
            }
        }
}
