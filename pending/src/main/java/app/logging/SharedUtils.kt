/*
 * Provides top-level helpers for level-gated logging, focus search among Rect candidates, casts of
 * collections and function objects, type-parameter walks over descriptors, and mapping between
 * primitive and wrapper classes. Every log call compares the shared mutable logLevel with a fixed
 * threshold, formats the text with formatMessage and passes it to the shared handler. reportError
 * also posts a DiagnosticEvent to Tracker. isBestCandidateInDirection builds on isInDirectionBeam
 * and getGapInDirection. The cast helpers fail through throwCastFailure. jvmErasureOf and
 * erasureOfClassifier call each other to walk type-parameter bounds.
 */
package app.logging

import android.graphics.Rect
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.core.app.j0_2
import annotations.Annotations
import annotations.CompositeAnnotations
import buffers.PoolableNode
import callables.ValueCallback2
import calls.CallableSignature
import checks.DescriptorChecks
import com.google.android.gms.internal.measurement.m4_2
import com.google.common.collect.e1_2
import descriptors.CallableMember
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ContainingDeclaration
import descriptors.TypeParameterDescriptor
import descriptors.TypeParameterImpl
import descriptors.TypeParameterOwner
import descriptorutils.ClassIdUtils
import diagnostics.DiagnosticEvent
import functions.ComposableFunction
import functions.ComposableFunction4
import functions.Function10
import functions.Function11
import functions.Function12
import functions.Function13
import functions.Function14
import functions.Function15
import functions.Function16
import functions.Function17
import functions.Function19
import functions.Function20
import functions.Function5
import functions.Function6
import functions.Function7
import functions.Function8
import functions.Function9
import functions.ItemIntervalList
import functions.SignInLambda
import handlers.LogHandler
import java.io.EOFException
import java.io.FilterInputStream
import java.io.OutputStream
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.AbstractMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.g_2
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.l_2
import kotlin.math.abs
import kotlin.math.max
import markers.KMappedMarker
import markers.KMutableCollection
import markers.KMutableMap
import markers.KMutableMapEntry
import markers.KMutableSet
import names.ClassifierRef
import names.FqNameUnsafe
import names.Name
import platform.PlatformMappings
import app.pool.ObjectPool
import reflect.Member
import reflect.Named
import reflect.Type2
import reflect.TypeDescriptor
import reflection.ProgressIndicators
import reflection.ResolutionException
import reflection.SingletonComponent
import reflection.TypeImpl
import reporting.Reporter
import resolve.DescriptorUtils
import richtext.RichText
import signatures.describe
import app.config.StringConstants
import symbols.ConditionFalseType
import textinput.TextValue
import textinput.TextValueSource
import tracking.Tracker
import types.TypeContainer

const val LEVEL_NONE: Int = 0

const val LEVEL_MEDIUM: Int = 5

const val LEVEL_HIGH: Int = 10

var reporter: Reporter? = null

/**
 * Read by logError, logWarning and logInfo, which need at least 1, 2 and 3. LEVEL_NONE turns all
 * logging off, and LEVEL_MEDIUM or LEVEL_HIGH turns all three on.
 */
var logLevel: Int = LEVEL_NONE

/**
 * May be set to null, which silences output, but the message is still formatted first.
 */
var handler: LogHandler? = LogHandler()

val ZERO_OFFSET = j0_2(0, 0)

val CONDITION_FALSE = ConditionFalseType("CONDITION_FALSE", 7, 0)

/** JVM name of this file's class; its frames are dropped from the stack traces of cast failures. */
private val FACADE_CLASS_NAME: String = object {}.javaClass.enclosingClass.name

/**
 * A type with no classifier fails here. Otherwise erasureOfClassifier does the work and may call
 * back into this function for a type parameter's bound.
 */
fun jvmErasureOf(type: Type2): TypeDescriptor {
    val classifier = type.classifier
    val erasureOfClassifier = classifier?.let { erasureOfClassifier(classifier = it) }
    return erasureOfClassifier ?: throw ResolutionException("Cannot calculate JVM erasure for type: $type")
}

/**
 * Formats with String.format in the default locale and prefixes the thread name, so "%d items"
 * with 3 on thread main gives "main|3 items". A format that needs more arguments than given
 * throws.
 */
fun formatMessage(message: String, vararg args: Any?): String {
    val threadName = Thread.currentThread().name
    val text = String.format(message, *args)
    return "$threadName|$text"
}

/** Whether [destRect] is a focus candidate when moving from [srcRect] in [direction]. */
fun isBeyondInDirection(direction: Int, srcRect: Rect, destRect: Rect): Boolean = when (direction) {
    // Upward, dest must start higher than src and must either end higher or lie wholly above it.
    // With src top 100 and bottom 200, a dest from 50 to 150 qualifies, but a dest from 120 to 180
    // does not.
    FOCUS_UP -> (srcRect.bottom > destRect.bottom || srcRect.top >= destRect.bottom) && srcRect.top > destRect.top
    FOCUS_DOWN -> (srcRect.top < destRect.top || srcRect.bottom <= destRect.top) && srcRect.bottom < destRect.bottom
    FOCUS_LEFT -> (srcRect.right > destRect.right || srcRect.left >= destRect.right) && srcRect.left > destRect.left
    FOCUS_RIGHT -> (srcRect.left < destRect.left || srcRect.right <= destRect.left) && srcRect.right < destRect.right
    else -> throw IllegalArgumentException("direction must be one of " +
            "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
}

/**
 * The when picks the first matching branch, so an l_2 reports its own arity before the fixed
 * interface checks. The else branch yields -1, so no non-negative arity matches an unknown type.
 */
@Suppress("UNCHECKED_CAST", "SuspiciousCallableReferenceInLambda")
fun isFunctionOfArity(arity: Int, any: Any?): Boolean = arity == when(any) {
    // Anything that is not a ValueCallback2 returns false at once, whatever the arity.
    !is ValueCallback2 -> return false
    is l_2<*> -> any.arity
    is Function0<*> -> 0
    is Function1<*, *> -> 1
    is Function2<*, *, *> -> 2
    is ComposableFunction -> 3
    is ComposableFunction4 -> 4
    is Function5<*> -> 5
    is Function6<*> -> 6
    is Function7<*> -> 7
    is Function8<*> -> 8
    is Function9<*> -> 9
    is Function10<*> -> 10
    is Function11<*> -> 11
    is Function12<*> -> 12
    is Function13<*> -> 13
    is Function14<*> -> 14
    is Function15<*> -> 15
    is Function16<*> -> 16
    is Function17<*> -> 17
    is ItemIntervalList -> 18
    is Function19<*> -> 19
    is Function20<*> -> 20
    is SignInLambda -> 21
    is SingletonComponent -> 22
    else -> -1
}

/**
 * Only classes defined in the built-ins are checked against the platform's mapped class ids. Every
 * other descriptor is false.
 */
fun isMappedIntrinsicCompanionObject(classDescriptor: ClassDescriptor): Boolean {
    return if (DescriptorUtils.isDefinedInBuiltIns(classDescriptor)) {
        PlatformMappings.mappedClassIds.contains(
            ClassIdUtils.classIdOf(classDescriptor)?.asSingleFqName()
        )
    } else {
        false
    }
}

fun isMapEntry(any: Any?): Boolean {
    // A plain Map.Entry passes. An entry marked with KMappedMarker passes only if it is also a
    // KMutableMapEntry.
    return any is Map.Entry<*, *> && !(any is KMappedMarker && any !is KMutableMapEntry)
}

/**
 * Measures the empty space between src's leading edge and dest's facing edge. Overlap gives a
 * negative value, which is clamped to 0. For FOCUS_LEFT, with src.left 100 and dest.right 70, the
 * gap is 30. With dest.right 120 it is 0.
 */
fun getGapInDirection(direction: Int, srcRect: Rect, destRect: Rect): Int {
    val gap = when (direction) {
        FOCUS_UP -> srcRect.top - destRect.bottom
        FOCUS_DOWN -> destRect.top - srcRect.bottom
        FOCUS_LEFT -> srcRect.left - destRect.right
        FOCUS_RIGHT -> destRect.left - srcRect.right
        else -> throw IllegalArgumentException("direction must be one of " +
                "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    return max(a = 0, b = gap)
}

/**
 * Compares centres on the axis across the move, using integer division. Moving left from a src
 * with top 0 and height 100 (centre 50) to a dest with top 80 and height 41 (centre 100) gives 50.
 */
fun getCenterDistance(direction: Int, srcRect: Rect, destRect: Rect): Int = when (direction) {
    FOCUS_LEFT,
    FOCUS_RIGHT -> {
        val srcRectCenterY = srcRect.top + srcRect.height() / 2
        val destRectCenterY = destRect.top + destRect.height() / 2
        abs(srcRectCenterY - destRectCenterY)
    }
    FOCUS_UP,
    FOCUS_DOWN -> {
        val srcRectCenterX = srcRect.left + srcRect.width() / 2
        val destRectCenterX = destRect.left + destRect.width() / 2
        abs(srcRectCenterX - destRectCenterX)
    }
    else -> throw IllegalArgumentException("direction must be one of "
            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
}

/**
 * Reads next before releasing each node, so the walk never depends on what release does to the
 * node's link. A null chain does nothing.
 */
fun recycleChain(chain: PoolableNode?, pool: ObjectPool) {
    var currentSegment = chain
    while (currentSegment != null) {
        val next = currentSegment.next
        currentSegment.release(pool)
        currentSegment = next
    }
}

/**
 * end is exclusive. start >= end changes nothing, and indices outside the array throw.
 */
fun nullifyRange(start: Int, end: Int, rgx: Array<Any?>) {
    for (idx in start until end) {
        rgx[idx] = null
    }
}

/**
 * The message names the runtime class, or "null" for a null value. The exception is handed to
 * Intrinsics.i with this file's class name before it is thrown.
 */
fun throwCastFailure(any: Any?, to: String): Nothing {
    val exception = ClassCastException("${any?.javaClass?.name ?: "null"} cannot be cast to $to")
    Intrinsics.i(FACADE_CLASS_NAME, exception)
    throw exception
}

/**
 * Logs first, at error level. The first Throwable among args becomes the event's cause. Any
 * Exception while formatting or posting is caught and logged at info level, so reporting never
 * throws to the caller.
 */
fun reportError(tag: String, msg: String, vararg args: Any?) {
    logError(tag = tag, msg = msg, args = *args)
    try {
        val cause = args.firstOrNull { it is Throwable } as Throwable?
        val diagnosticEvent = DiagnosticEvent(tag, formatMessage(msg, *args), cause)
        Tracker.post("SnowplowTrackerDiagnostic", hashMapOf<String, Any>("event" to diagnosticEvent))
    } catch (e: Exception) {
        logInfo("c", "Error logger can't report the error: $e")
    }
}

fun createTypeOf(reifiedType: Type, kClass: TypeDescriptor, kType: Type2): AccountsRepository =
    AccountsRepository(reifiedType, kClass, kType)

/** Reads the bits of [long] as an unsigned 64-bit value. */
fun toUnitDouble(long: Long): Double {
    // The top 53 bits are shifted down so they convert to a Double exactly, and scaling by 2048 is
    // exact too. Only the final add of the low 11 bits can round. For -1L this is (2^53-1)*2048 +
    // 2047 = 2^64-1, which rounds to 2^64.
    return (long ushr 11).toDouble() * (1 shl 11) + (long and ((1L shl 11) - 1)).toDouble()
}

inline fun logInfo(tag: String, msg: String, vararg args: Any?) {
    // Needs logLevel 3 or more, so it is the most verbose of the three log levels.
    if (logLevel >= 3) {
        val sTag = "SnowplowTracker->$tag"
        val text = formatMessage(msg, *args)
        handler?.log(sTag, text)
    }
}

inline fun logWarning(tag: String, msg: String, vararg args: Any?) {
    if (logLevel >= 2) {
        val sTag = "SnowplowTracker->$tag"
        val text = formatMessage(msg, *args)
        handler?.log(sTag, text)
    }
}

inline fun logError(tag: String, msg: String, vararg args: Any?) {
    // Needs logLevel 1 or more, so errors are the last output left before LEVEL_NONE.
    if (logLevel >= LEVEL_NONE + 1) {
        val sTag = "SnowplowTracker->$tag"
        val text = formatMessage(msg, *args)
        handler?.log(sTag, text)
    }
}

fun throwCannotDiscardForWrite(count: Int, available: Int): Nothing {
    throw EOFException("Unable to discard $count bytes: only $available available for writing")
}

fun childFqName(name: String, fqName: ClassifierRef): ClassifierRef = fqName.child(Name.identifier(name))

/**
 * The child name is appended on the unsafe form and then converted with toSafe.
 */
fun safeChildFqName(fqName: FqNameUnsafe, name: String): ClassifierRef = fqName.child(Name.identifier(name)).toSafe()

fun getMethodSignature(method: Method): String {
    val name = method.name
    val parameterTypes = method.parameterTypes
    // Parameter descriptions are joined with no separator, inside parentheses, and the return type
    // follows directly.
    val params = parameterTypes.joinToString(prefix = "(", postfix = ")", separator = "") { t -> t.describe() }
    val returnType = method.returnType
    return "$name$params${returnType.describe()}"
}

fun newObjectArray(capacity: Int): Array<Any?> {
    // A negative capacity throws IllegalArgumentException. Zero gives an empty array.
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls(size = capacity)
}

@Suppress("NOTHING_TO_INLINE")
@JvmName("asMutableCollection")
fun Collection<*>?.asMutableCollection(): MutableCollection<*>? {
    // Types without KMappedMarker, or marked with KMutableCollection, are cast. A null receiver
    // passes because the target is nullable. A failed cast goes through Intrinsics.i before it is
    // rethrown.
    return if (this !is KMappedMarker || this is KMutableCollection<*>) {
        try {
            @Suppress("UNCHECKED_CAST")
            this as MutableCollection<*>?
        } catch (e: ClassCastException) {
            Intrinsics.i(FACADE_CLASS_NAME, e)
            throw e
        }
    } else {
        throwCastFailure(this, "kotlin.collections.MutableCollection")
    }
}

@Suppress("NOTHING_TO_INLINE")
@JvmName("asMutableMap")
fun AbstractMap<*, *>?.asMutableMap(): MutableMap<*, *>? {
    // java.util.AbstractMap is already a MutableMap in Kotlin, so no cast is needed. Only the
    // marker check can reject the receiver.
    return if (this !is KMappedMarker || this is KMutableMap<*, *>) {
        this
    } else {
        throwCastFailure(this, "kotlin.collections.MutableMap")
    }
}

@Suppress("NOTHING_TO_INLINE")
@JvmName("asMutableSet")
fun Any?.asMutableSet(): MutableSet<*>? {
    // Same gate as asMutableCollection, but the receiver is Any?, so the cast itself can fail for
    // a non-set, which is rethrown after Intrinsics.i.
    return if (this !is KMappedMarker || this is KMutableSet<*>) {
        try {
            @Suppress("UNCHECKED_CAST")
            this as MutableSet<*>?
        } catch (e: ClassCastException) {
            Intrinsics.i(FACADE_CLASS_NAME, e)
            throw e
        }
    } else {
        throwCastFailure(this, "kotlin.collections.MutableSet")
    }
}

/** Whether [rect1] is a better focus target than [rect2] when moving from [source] in [direction]. */
fun isBestCandidateInDirection(
    direction: Int,
    source: Rect,
    rect1: Rect,
    rect2: Rect,
): Boolean {
    val rect1InBeam = isInDirectionBeam(direction = direction, srcRect = source, destRect = rect1)
    val rect2InBeam = isInDirectionBeam(direction = direction, srcRect = source, destRect = rect2)
    // Rect1 can only win when it lies in the beam and rect2 does not.
    if (rect2InBeam || !rect1InBeam) {
        return false
    }
    // True when rect2 does not lie wholly past the source's leading edge in the move direction,
    // for example when rect2.bottom is below source.top moving up.
    val rect2NotBeyond: Boolean = when (direction) {
        FOCUS_UP -> source.top < rect2.bottom
        FOCUS_DOWN -> source.bottom > rect2.top
        FOCUS_LEFT -> source.left < rect2.right
        FOCUS_RIGHT -> source.right > rect2.left
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    if (rect2NotBeyond) {
        return true
    }
    // Left and right moves always favour the rectangle in the beam
    if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
        return true
    }
    // For up and down, rect1 wins if its gap is smaller than the distance to rect2's far edge,
    // with at least 1. Moving up from source.top 100, rect1.bottom 80 gives a gap of 20, and
    // rect2.top 50 gives 50, so rect1 wins.
    val gap = getGapInDirection(direction = direction, srcRect = source, destRect = rect1)
    return gap < max(
        1,
        when (direction) {
            FOCUS_UP -> source.top - rect2.top
            FOCUS_DOWN -> rect2.bottom - source.bottom
            FOCUS_LEFT -> source.left - rect2.left
            FOCUS_RIGHT -> rect2.right - source.right
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        },
    )
}

/** Whether [destRect] overlaps [srcRect] on the axis across [direction]. */
fun isInDirectionBeam(direction: Int, srcRect: Rect, destRect: Rect): Boolean = when (direction) {
    // Both edge comparisons are inclusive, so rectangles that only touch count as overlapping. For
    // example, src 0..100 and dest 100..200 horizontally are in the beam for FOCUS_UP.
    FOCUS_UP, FOCUS_DOWN -> destRect.right >= srcRect.left && destRect.left <= srcRect.right
    FOCUS_LEFT, FOCUS_RIGHT -> destRect.bottom >= srcRect.top && destRect.top <= srcRect.bottom
    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
}


inline fun checkFunctionArity(arity: Int, any: Any?) {
    // A null value always passes. Otherwise the message names the arity, such as
    // kotlin.jvm.functions.Function2.
    if (!(any == null || isFunctionOfArity(arity = arity, any = any))) {
        throwCastFailure(any, "kotlin.jvm.functions.Function$arity")
    }
}

fun createOuterContext(type: TypeContainer, descriptor: TypeParameterOwner?, index: Int): e1_2?
{
    // Local descriptors and a null owner end the chain with null.
    if (descriptor == null || DescriptorChecks.isLocal(descriptor)) {
        return null
    }
    // first is the index just after this owner's own parameters in type.typeParameters.
    val first = index + descriptor.declaredTypeParameters.size
    // A non-inner owner takes every remaining argument and has no outer context. If that count
    // differs from its own parameter count, DescriptorUtils.checkNotInner is called.
    return if (!descriptor.isInner) {
        if (first != type.typeParameters.size) {
            DescriptorUtils.checkNotInner(descriptor)
        }
        e1_2(
            descriptor,
            type.typeParameters.subList(
                index,
                type.typeParameters.size,
            ),
            null,
        )
    } else {
        // An inner owner takes only its own slice and recurses outward from first. With 3
        // arguments and an inner class declaring 1, it takes [0,1) and the containing owner starts
        // at 1. A container that is not a TypeParameterOwner ends the recursion with null.
        e1_2(
            descriptor,
            type.typeParameters.subList(
                index,
                first,
            ),
            createOuterContext(type, descriptor.containingDeclaration as? TypeParameterOwner, first),
        )
    }
}

fun checkArgumentCount(callable: CallableSignature, args: Array<out Any?>) {
    // The expected count comes from m4_2.C0 and must equal args.size exactly.
    if (m4_2.C0(callable) != args.size) {
        throw IllegalArgumentException(
            "Callable expects ${m4_2.C0(callable)} arguments, " +
                    "but ${args.size} were provided.",
        )
    }
}

/**
 * Declared type parameters, followed by those captured from the enclosing callables
 * and the nearest enclosing class.
 */
fun collectTypeParameters(descriptor: TypeParameterOwner): List<TypeParameterDescriptor> {
    val declaredParameters = descriptor.declaredTypeParameters
    // Only inner classes, or declarations nested in a callable, can capture parameters. Anything
    // else returns its declared list unchanged.
    if (!descriptor.isInner && descriptor.containingDeclaration !is CallableMember) {
        return declaredParameters
    }
    // drop(1) removes the descriptor itself. The lazy sequence is walked again by each query
    // below.
    val parents = generateSequence<ContainingDeclaration>(descriptor) { it.containingDeclaration }.drop(1)
    // Collects parameters from the run of callable containers, innermost first, and stops at the
    // first container that is not a callable.
    val callableParameters = parents
        .takeWhile { it is CallableMember }
        .map { it as CallableMember }
        .flatMap { it.typeParameters.asSequence() }
        .toList()
    // Takes the first class among all ancestors, past any callables. No class gives an empty list.
    val classParameters = (parents.firstOrNull { it is ClassDescriptor } as ClassDescriptor?)
        ?.typeConstructor?.parameters ?: emptyList()
    if (callableParameters.isEmpty() && classParameters.isEmpty()) {
        return descriptor.declaredTypeParameters
    }
    // The order is the declared ones, then class parameters, then callable parameters.
    val capturedParameters = (classParameters + callableParameters).map {
        // Each captured parameter is wrapped with this descriptor and the declared count.
        TypeParameterImpl(it, descriptor, declaredParameters.size)
    }
    return declaredParameters + capturedParameters
}

@Suppress("NOTHING_TO_INLINE")
fun throwCannotDiscardForRead(count: Int, available: Int): Nothing {
    throw EOFException("Unable to discard $count bytes: only $available available for reading")
}

@Suppress("NOTHING_TO_INLINE")
inline fun throwIntOverflow(long: Long, name: String): Nothing {
    throw IllegalArgumentException("Long value $long of $name doesn't fit into 32-bit integer")
}

@Suppress("UNUSED_PARAMETER")
fun wrapCharSequence(source: TextValueSource, text: RichText): TextValue = TextValue(text, j0_2(text.length, text.length))

fun plusScope(first: Annotations, second: Annotations): Annotations {
    return if (first.isEmpty()) {
        second
    } else if (second.isEmpty()) {
        first
    } else {
        // An empty side is dropped without wrapping, so a composite always has two non-empty
        // parts. When both are empty, second is returned.
        CompositeAnnotations(arrayOf(first, second))
    }
}

val Annotation.kotlin: TypeDescriptor get() = i0_2.a(this.annotationType())

inline val TypeDescriptor.java: Class<out Any>
    get() = (this as g_2).c()

inline val TypeDescriptor.wrapperType: Class<out Any>
    get() {
        val c = this.java
        if (!c.isPrimitive) {
            return c
        }
        // Primitives map to their boxed classes by name, with the int case matched through
        // StringConstants.TYPE_NAME. Unmatched names return the primitive class itself.
        return when (c.name) {
            "double" -> java.lang.Double::class.java
            StringConstants.TYPE_NAME -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> c
        }
    }

fun TypeDescriptor.getPrimitiveType(): Class<*>? {
    val c = this.java
    if (c.isPrimitive) {
        return c
    }
    // The reverse of wrapperType. A non-primitive class that is not one of these nine wrappers
    // gives null.
    return when {
        c.name == "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
        c.name == "java.lang.Character" -> Char::class.javaPrimitiveType
        c.name == "java.lang.Byte" -> Byte::class.javaPrimitiveType
        c.name == "java.lang.Short" -> Short::class.javaPrimitiveType
        c.name == "java.lang.Integer" -> java.lang.Integer.TYPE
        c.name == "java.lang.Float" -> Float::class.javaPrimitiveType
        c.name == "java.lang.Long" -> Long::class.javaPrimitiveType
        c.name == "java.lang.Double" -> Double::class.javaPrimitiveType
        c.name == "java.lang.Void" -> Void.TYPE
        else -> null
    }
}

fun copyStream(
    stream: FilterInputStream,
    out: OutputStream,
) {
    // Copies in 8 KiB chunks until read returns -1. A read of 0 writes nothing and loops again.
    // Neither stream is flushed or closed here.
    val buffer = ByteArray(8 * 1024)
    var length = stream.read(buffer)
    while (length >= 0) {
        out.write(buffer, 0, length)
        length = stream.read(buffer)
    }
}

fun erasureOfClassifier(classifier: Named): TypeDescriptor {
    when (classifier) {
        is TypeDescriptor -> return classifier
        is Member -> {
            val upperBounds = (classifier as ProgressIndicators).upperBounds

            // Prefers the first bound declared as a class that is neither an interface nor an
            // annotation. For bounds [Comparable, Number], Number is chosen.
            val firstBound = upperBounds.firstOrNull { bound ->
                val descriptor = (bound as TypeImpl).type.constructor.declarationDescriptor

                descriptor is ClassDescriptor && descriptor.kind != ClassKind.INTERFACE && descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()

            // A bound is erased through jvmErasureOf, so nested bounds recurse. With no bounds at
            // all, the result is i0_2.a on Any's class.
            return (firstBound as Type2?)?.let { jvmErasureOf(it) } ?: i0_2.a(Any::class.java)
        }

        else -> throw ResolutionException("Cannot calculate JVM erasure for type: $classifier")
    }
}
