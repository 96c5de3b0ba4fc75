/*
 * Gathers static helpers in the companion of ComposeUtils: ASCII case mapping and comparison,
 * UTF-8 multi-byte decoding, theme attribute lookup, HTTP timeout conversion, request execution,
 * serializer choice, route building, and composables for buttons, overlays and the video screen.
 * Most composables share one flow. Each parameter's change state goes into a three-bit slot of a
 * dirty word. Emitting is skipped when every slot passes a mask test and F() returns true.
 * Otherwise defaulted values are filled and the layout emitted, and a restart object with the
 * resolved values goes into scope.d. Wrappers such as notesButton, singerButton and pauseMenu call
 * inner composables here, moving dirty slots to the callee's argument positions.
 */
package app.ui.common

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import b0.e_2
import b0.l1_2
import b0.y_2
import bl.g_2
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q0
import com.google.android.gms.internal.play_billing.n0_2
import com.google.android.material.datepicker.c0_2
import com.melnora.simplysingdroid.R
import com.melnora.simplysingdroid.ui.video.VideoViewModel
import d2.a2_2
import d2.p1_2
import d2.u2_2
import d2.w0_2
import h1.m_2
import app.compose.a0_2
import app.compose.b0_2
import app.compose.k_2
import app.ui.video.i_2
import io.ktor.utils.io.s_2
import java.io.BufferedReader
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import k3.d_2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Intrinsics
import reflect.t_2
import app.compose2.w4_2
import app.compose2.x4_2
import n1.n_2
import app.ui.nav.e0_2
import qa.o_2
import app.journey.nav.z2_2
import app.dalteza.x_2
import sl.j_2
import app.ui2.a4_2
import app.ui2.n4_2
import app.ui2.y3_2
import tk.j0_2
import to.n1_2
import to.r1_2
import to.x1_2
import ua.f_2
import v0.i2_2
import v0.l_2
import v0.p_2
import v3.p0
import w9.r_2
import response.pipeline.c_2

abstract class ComposeUtils : u2_2 {

    companion object {

        /**
         * Both constants are 0 and const, so their value is inlined at each use site rather than
         * read from a field.
         */
        const val ZERO_FLAGS = 0
        const val NO_FLAGS = 0

        @JvmField
        val dispatcherHolder = e_2(0)

        @JvmField
        val coroutineHelper = f_2()

        /**
         * The one var in the companion: nullable, static and shared by all callers, starting as
         * null, so any reader has to handle null until something assigns it.
         */
        @JvmField
        var sharedState: r_2? = null

        /** Applies a graphics layer to the modifier and draws with [brush]. */
        @JvmStatic
        fun m_2.brushOverlay(brush: n_2): m_2 =
            androidx.compose.ui.draw.a_2.f(
                androidx.compose.ui.graphics.a_2.s(this, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 1, 65535),
                x_2(15, brush)
            )

        /** Unwraps nested component holders until one can be cast to [type]. */
        @JvmStatic
        fun castComponent(type: Class<*>, holder: Any): Any? {
            // Base case of the unwrapping. type.cast throws ClassCastException when the holder is
            // not an instance of type, so a wrong type fails loudly instead of returning null.
            if (holder is jk.a_2)
                return type.cast(holder)

            // A holder that is neither jk.a_2 nor b_2 ends the search with an
            // IllegalStateException whose message names the holder's class and both accepted
            // types.
            if (holder !is b_2) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        holder.javaClass, jk.a_2::class.java, b_2::class.java
                    )
                )
            }
            // Recursive step: each b_2 level is replaced by holder.a(), so a chain of n wrappers
            // costs n calls and n stack frames before the final cast.
            return castComponent(type, holder.a())
        }

        @JvmStatic
        fun c_2.callRequest(): yk.b_2 =
            b().b()

        /**
         * Fills a4_2.d with fixed palette colors: fj.a_2.o in the first, second and seventh color
         * positions, fj.a_2.s in the third through sixth, and n1.r_2.k in the eighth to tenth. The
         * two 0L values and the final int go through unchanged. Z(-862045563) comes before the
         * a4_2.d call and s(false) after it, in that order.
         */
        @JvmStatic
        fun textFieldColors(composer: l_2): y3_2 {
            val composerImpl = composer as p_2
            composerImpl.Z(-862045563)
            val primaryColor = fj.a_2.o
            val secondaryColor = fj.a_2.s
            val defaultColor = n1.r_2.k
            val colors = a4_2.d(
                primaryColor, primaryColor,
                secondaryColor, secondaryColor, secondaryColor, secondaryColor,
                primaryColor,
                defaultColor, defaultColor, defaultColor,
                0L, 0L,
                composerImpl,
                2147468812
            )
            composerImpl.s(false)
            return colors
        }

        @JvmStatic
        fun formatDate(timeMillis: Long): String {
            // The pattern comes from c0_2.b with the locale read at call time, so a later locale
            // change affects only later calls. The Long is turned into a java.util.Date, which
            // reads it as milliseconds since the epoch.
            val dateFormat = c0_2.b(Locale.getDefault(), "yMMMd")
            return dateFormat.format(Date(timeMillis))
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            // d_2.b returns a nullable manager. When it is null the safe call skips hiding and
            // nothing happens. Flag 0 asks hideSoftInputFromWindow for no extra options.
            val imm: InputMethodManager? = d_2.b(
                view.context,
                InputMethodManager::class.java
            )
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * True only when p0.d(view) returns exactly 1; every other value counts as not
         * right-to-left.
         */
        @JvmStatic
        fun isLayoutRtl(view: View): Boolean =
            p0.d(view) == 1

        /**
         * Compares the field a exactly and case-sensitively: "https" and "wss" pass, while
         * "HTTPS", "http" or "ws" do not.
         */
        @JvmStatic
        fun bl.x_2.isSecure(): Boolean =
            a == "https" || a == "wss"

        /** Adds the trimmed part of [text] between [start] and [end] unless it is empty. */
        @JvmStatic
        fun addTrimmedPart(parts: j_2<*>, text: String, start: Int, end: Int, value: String) {
            // The slice follows String.substring, so end is exclusive and indices outside the text
            // or a start above end throw. A slice of only whitespace trims to empty and is dropped
            // without touching parts.
            val part = trimmedSubstring(start, end, text)
            if (part.isEmpty())
                return
            // parts.value is cast to ArrayList<g_2> without a check; a value of another runtime
            // type fails here with ClassCastException.
            @Suppress("UNCHECKED_CAST")
            (parts.value as ArrayList<g_2>).add(g_2(part, value))
        }

        @JvmStatic
        fun parseTintMode(value: Int, mode: PorterDuff.Mode?): PorterDuff.Mode? {
            // Only the six listed codes map to a PorterDuff mode. Every other value, for example 0
            // or 4, returns the passed mode unchanged, and that may be null.
            return when (value) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> mode
            }
        }

        @JvmStatic
        fun resolveAttribute(attributeResId: Int, context: Context): TypedValue? {
            val typedValue = TypedValue()
            // Passing true as resolveRefs makes the theme follow references to the final value. A
            // false result, meaning the theme does not define the attribute, becomes null instead
            // of a half-filled TypedValue.
            val resolved = context.theme.resolveAttribute(attributeResId, typedValue, true)
            return if (resolved) typedValue else null
        }

        @JvmStatic
        fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
            // Returns defaultValue both when the attribute is absent and when it resolves to a
            // non-boolean type such as an integer. A boolean value maps to true for any nonzero
            // data.
            val value = resolveAttribute(attributeResId, context)
            // 18 is the boolean value type
            return if (value != null && value.type == 18) value.data != 0
            else defaultValue
        }

        @JvmStatic
        fun resolveOrThrow(componentName: String?, attributeResId: Int, context: Context): TypedValue {
            // An absent attribute throws IllegalArgumentException naming componentName and the
            // attribute's resource name from getResourceName. A null componentName is printed as
            // "null" by String.format.
            val value = resolveAttribute(attributeResId, context)
                ?: throw IllegalArgumentException(String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update " + "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attributeResId)
                ))
            return value
        }

        @JvmStatic
        fun listOfValues(vararg values: Any?): ArrayList<Any?> {
            // The list is presized to the argument count and keeps order, duplicates and nulls. A
            // call with no arguments returns an empty mutable list.
            val list = ArrayList<Any?>(values.size)
            for (item in values)
                list.add(item)
            return list
        }

        @JvmStatic
        fun trimmedSubstring(start: Int, end: Int, text: String): String {
            // trim removes leading and trailing whitespace only, so slicing "  ab \n" whole gives
            // "ab" while inner spaces stay.
            val part = text.substring(start, end)
            return part.trim()
        }

        /** Runs [block] and turns connect timeouts into the client's timeout exception. */
        @JvmStatic
        suspend fun runWithTimeouts(connection: HttpURLConnection, request: yk.d_2, block: z2_2): Any? {
            // Only failures are touched: a normal return from block goes straight back to the
            // caller.
            try {
                return block.invoke(connection)
            } catch (cause: Throwable) {
                // o_2.A2() runs for every caught Throwable before it is classified, including
                // those that are rethrown unchanged.
                o_2.A2()
                // A SocketTimeoutException always counts as a connect timeout, whatever its
                // message. A ConnectException counts only when its message contains "timed out" in
                // exactly that case. So "Connection timed out" converts, while "Connection
                // refused", "TIMED OUT" or a null message is rethrown as is. Any other Throwable
                // is rethrown unchanged.
                val isConnectTimeout = if (cause is SocketTimeoutException) {
                    true
                } else if (cause is ConnectException) {
                    val message = cause.message
                    message != null && message.contains("timed out", ignoreCase = false)
                } else {
                    false
                }
                // The caught throwable becomes the cause of the converted exception, so its stack
                // trace stays reachable on either path.
                throw if (isConnectTimeout) connectTimeoutException(request, cause) else cause
            }
        }

        @JvmStatic
        fun toLowerAscii(text: String): String {
            // Scans for the first 'A'..'Z'. When none is found, the same String instance is
            // returned without copying. Otherwise the copy is lowered from that index on: "abC1D"
            // is copied once at index 2 and yields "abc1d". XOR with 0x20 flips bit 5, which is
            // the case bit of ASCII letters, so 'C' (67) becomes 'c' (99). Letters outside ASCII,
            // such as 'Ä', are left unchanged.
            val length = text.length
            var index = 0
            while (index < length) {
                if (text[index] in 'A'..'Z') {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val c = chars[index]
                        if (c in 'A'..'Z')
                            chars[index] = (c.code xor 0x20).toChar()
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        @JvmStatic
        fun toUpperAscii(text: String): String {
            // Mirror of toLowerAscii over 'a'..'z'. Input without lowercase ASCII comes back as
            // the same instance, and 'q' (113) XOR 0x20 gives 'Q' (81).
            val length = text.length
            var index = 0
            while (index < length) {
                if (text[index] in 'a'..'z') {
                    val chars = text.toCharArray()
                    while (index < length) {
                        val c = chars[index]
                        if (c in 'a'..'z')
                            chars[index] = (c.code xor 0x20).toChar()
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return text
        }

        @JvmStatic
        fun ok.c_2.withResponseObserver(content: s_2): xk.a_2 {
            // Takes the first entry of ok.c_2.f and passes it with this receiver to b.a. A null
            // result throws IllegalStateException with the native-thread message. A non-null
            // result of another type fails the cast. Otherwise the observer, content and receiver
            // are wrapped together in xk.a_2.
            val property: t_2 = ok.c_2.f[0]
            val observer = b.a(this, property) as nk.b_2?
                ?: throw IllegalStateException("Fail to create response observer in different native thread.")
            return xk.a_2(observer, content, this)
        }

        /** Returns the entry of [values] at the position where [keys] holds [key]. */
        @JvmStatic
        fun lookup(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            // Walks only the common length, so extra keys or extra values are ignored. The first
            // matching index wins. == compares with equals, so a null key matches a null entry.
            // Example: key "b", keys [a, b, b] and values [1, 2] give "2". Key "c", keys [a, b, c]
            // and values [1, 2] give null, because index 2 is never reached.
            val size = Math.min(keys.size, values.size)
            for (index in 0 until size) {
                if (key == keys[index]) {
                    return values[index]
                }
            }
            return null
        }

        @JvmStatic
        fun immutableSetOf(elements: Array<Any?>): Set<Any?> {
            // requireNonNull throws NullPointerException at the first null element. A second equal
            // element throws IllegalArgumentException naming it, so [x, y, x] fails at the third
            // entry. The result is a read-only view over a HashSet that nothing else holds, and
            // its iteration order follows the HashSet, not the array.
            val set = HashSet<Any?>(elements.size)
            for (element in elements) {
                Objects.requireNonNull(element)
                if (!set.add(element)) {
                    throw IllegalArgumentException("duplicate element: $element")
                }
            }
            return Collections.unmodifiableSet(set)
        }

        /** Decodes a four byte UTF-8 sequence into a surrogate pair. */
        @JvmStatic
        fun decodeFourBytes(b1: Byte, b2: Byte, b3: Byte, b4: Byte, chars: CharArray, i: Int) {
            // The middle test puts b1's low four bits at the top of an int and adds b2 + 112. The
            // sum's top two bits are zero only for code points U+10000..U+10FFFF. F0 80: 0 +
            // (-16), shr 30 gives -1, rejected as overlong. F0 90: sum 0, accepted. F4 8F:
            // 0x40000000 - 1, accepted. F4 90: 0x40000000, shr 30 gives 1, rejected as above
            // U+10FFFF. Bytes 3 and 4 only need to be trailing bytes.
            if (isNotTrailingByte(b2) || ((b2 + 112 + (b1.toInt() shl 28)) shr 30) != 0 || isNotTrailingByte(b3) || isNotTrailingByte(b4)) {
                throw n0_2.a()
            }
            // Three bits come from b1 and six from each trailing byte: F0 9F 98 80 gives 0 |
            // 0x1F000 | 0x600 | 0 = 0x1F600.
            val codePoint: Int =
                ((b1.toInt() and 0x07) shl 18) or
                        ((b2.toInt() and 0x3F) shl 12) or
                        ((b3.toInt() and 0x3F) shl 6) or
                        (b4.toInt() and 0x3F)
            // 55232 is 0xD800 - 0x40, which removes the 0x10000 offset while adding the
            // high-surrogate base. For 0x1F600: 0x7D + 0xD7C0 = 0xD83D. The low unit adds the
            // bottom ten bits to 56320 (0xDC00): 0x200 + 0xDC00 = 0xDE00. The caller must leave
            // room for two chars, at i and i + 1.
            chars[i] = ((codePoint ushr 10) + 55232).toChar()
            chars[i + 1] = ((codePoint and 0x3FF) + 56320).toChar()
        }

        /** Decodes a three byte UTF-8 sequence. */
        @JvmStatic
        fun decodeThreeBytes(b1: Byte, b2: Byte, b3: Byte, chars: CharArray, i: Int) {
            // -32 is lead byte 0xE0 and -96 is 0xA0: E0 followed by 80..9F would be an overlong
            // form of a code point below U+0800. -19 is 0xED: ED followed by A0..BF would encode a
            // surrogate U+D800..U+DFFF. Either case, or a b2 or b3 that is not a trailing byte,
            // throws what n0_2.a() returns.
            when {
                isNotTrailingByte(b2) || b1 == (-32).toByte() && b2 < -96 || b1 == (-19).toByte() && b2 >= -96 || isNotTrailingByte(b3) -> throw n0_2.a()
            }
            // Four bits come from b1 and six from each trailing byte, making one UTF-16 unit: E2
            // 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
            chars[i] = (((b1.toInt() and 0x0F) shl 12) or ((b2.toInt() and 0x3F) shl 6) or (b3.toInt() and 0x3F)).toChar()
        }

        /** Decodes a two byte UTF-8 sequence. */
        @JvmStatic
        fun decodeTwoBytes(b1: Byte, b2: Byte, chars: CharArray, i: Int) {
            // -62 is 0xC2. Leads C0 and C1 could only encode U+0000..U+007F in two bytes, so they
            // are refused. Only the lower bound of b1 is tested.
            if (b1 < -62 || isNotTrailingByte(b2)) {
                throw n0_2.a()
            }
            // Five bits come from b1 and six from b2: C3 A9 gives 0xC0 | 0x29 = 0xE9.
            chars[i] = (((b1.toInt() and 0x1F) shl 6) or (b2.toInt() and 0x3F)).toChar()
        }

        /**
         * As a signed byte, 0..127 is a single ASCII byte. Every byte with the top bit set is
         * negative and so part of a multi-byte sequence.
         */
        @JvmStatic
        fun isOneByte(b1: Byte): Boolean =
            b1 >= 0

        /**
         * Trailing bytes 0x80..0xBF are -128..-65 as signed bytes. Anything above -65 is reported
         * as not trailing, whether it is ASCII or a lead byte.
         */
        @JvmStatic
        fun isNotTrailingByte(b1: Byte): Boolean =
            b1 > -65

        /**
         * Emits a box holding an x4_2 draw block built from the width, percent and both colors,
         * and a "$percent%" label in fj.a_2.o at size 14. defaults bit 1 marks percent. Bits 2, 4,
         * 8 and 16 mark modifier, color, trackColor and strokeWidth, which are then filled with
         * h1.j_2.b, fj.a_2.k, fj.a_2.A and 4f.
         */
        @JvmStatic
        fun percentageProgress(
            strokeWidth: Float,
            percent: Int,
            changed: Int,
            defaults: Int,
            color: Long,
            trackColor: Long,
            composer: l_2,
            modifier: m_2
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(689180173)
            // Each parameter owns a three-bit slot of dirty above bit 0: 0xe for percent, 0x70 for
            // modifier, then 0x380, 0x1c00 and 0xe000. A defaulted parameter sets its slot's two
            // low bits (6 in slot 0). A slot already nonzero in changed is copied. Otherwise the
            // slot gets 4 when the composer check on the value returns true and 2 when it returns
            // false. Example: changed 0 and e(percent) true give dirty 4.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.e(percent)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierMissing = defaults and 2
            var modifierValue = modifier
            if (modifierMissing != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val colorMissing = defaults and 4
            if (colorMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(color)) 256 else 128)
            }
            val trackMissing = defaults and 8
            if (trackMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(trackColor)) 2048 else 1024)
            }
            val widthMissing = defaults and 0x10
            if (widthMissing != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.d(strokeWidth)) 16384 else 8192)
            }
            var colorValue = color
            var trackValue = trackColor
            var widthValue = strokeWidth
            // 0xb6db keeps bit 0 plus the lowest and highest bit of each of the five slots. 9362
            // (0x2492) wants each lowest bit set and the rest clear, so 2 or 6 in every slot
            // passes, while 4 in any slot fails. With percent at 4 the body always runs. When the
            // test holds and F() returns true, only T() is called.
            if ((0xb6db and dirty) == 9362 && composerImpl.F()) {
                composerImpl.T()
            } else {
                // Defaults are filled only on the emitting path. On the skip path the passed
                // values are kept, and whichever set is current goes into the restart object
                // below.
                if (modifierMissing != 0) modifierValue = h1.j_2.b
                if (colorMissing != 0) colorValue = fj.a_2.k
                if (trackMissing != 0) trackValue = fj.a_2.A
                if (widthMissing != 0) widthValue = 4f
                val alignment = cb.a_2.n
                composerImpl.Z(733328855)
                val boxPolicy = b0.s_2.c(alignment, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(modifierValue)
                // boxFlags moves the modifier's slot (bits 4-6) down to slot 0 and fixes slot 1 at
                // 3 through 0x30. boxChanged moves those bits to 13-15 and masks them with 0x1c00,
                // which shares no bits, so it is 6 for every boxFlags and p9.g_2.q receives 0.
                val boxFlags = ((dirty shr 3) and 0xe) or 0x30
                val boxChanged = ((((boxFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // When composerImpl.a is not a v0.d_2, m0_2.k0() runs and a NullPointerException
                // is thrown, so everything after this only runs with a v0.d_2 there.
                if (composerImpl.a !is v0.d_2) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                // The boolean composerImpl.O chooses n(constructor) over o0() here. Below, it also
                // forces p9.g_2.t even when O() already equals boxKeyHash.
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, boxPolicy, c2.g_2.e)
                m4_2.s1(composerImpl, boxLocals, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q((boxChanged shr 3) and 0x70, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
                val fillModifier = androidx.compose.foundation.layout.f_2.c
                // The four keys are boxed (n1.r_2, v2.e_2) so each goes through the same g() call.
                // A new x4_2 is built and handed to l0 only when a key reports a change or O()
                // returns za.g_2.i. Otherwise the block from O() is reused.
                val keys = arrayOf<Any?>(n1.r_2(colorValue), percent, v2.e_2(widthValue), n1.r_2(trackValue))
                composerImpl.Z(-568225417)
                var invalid = false
                // The Boolean or does not short-circuit, so g() runs for all four keys even after
                // an earlier key has reported a change.
                for (index in 0 until 4) {
                    invalid = invalid or composerImpl.g(keys[index])
                }
                var drawBlock = composerImpl.O()
                if (invalid || drawBlock == za.g_2.i) {
                    drawBlock = x4_2(widthValue, percent, 1, colorValue, trackValue)
                    composerImpl.l0(drawBlock)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                androidx.compose.foundation.a_2.b(fillModifier, drawBlock as Function1<Any?, Unit>, composerImpl, 6)
                // The label is the raw integer with a percent sign, so 42 shows "42%". Values
                // outside 0..100 are shown as given.
                val label = "$percent%"
                val fontFamily = fj.d_2.b
                val textColor = fj.a_2.o
                val fontSize = qa.j_2.F1(14, composerImpl)
                val fontWeight = e0_2.l
                n4_2.b(
                    label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    j2.e0_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176), composerImpl, 0, 0, 65534
                )
                p9.g_2.x(composerImpl, false, true, false, false)
            }
            // w4_2 gets the resolved modifier, colors and width plus the incoming changed and
            // defaults masks. When w() returns null, nothing is stored.
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = w4_2(percent, modifierValue, colorValue, trackValue, widthValue, changed, defaults)
            }
        }

        @JvmStatic
        fun connectTimeoutException(request: yk.d_2, e1: Throwable?): dl.a_2 {
            // request.a() is cast to j0_2?. When it is null the timeout part reads "unknown",
            // otherwise b() supplies it. Example message: "Connect timeout has expired [url=...,
            // connect_timeout=unknown ms]". A null e1 leaves the exception without a cause.
            val con_timout =
                (request.a() as j0_2?)?.b() ?: "unknown"

            val connect_timeout = "Connect timeout has expired [url=${request.a}, connect_timeout=$con_timout ms]"

            return dl.a_2(connect_timeout, e1)
        }

        /** Loads the painter only while in inspection mode. */
        @JvmStatic
        fun previewPainter(resId: Int, composer: l_2): q1.c_2? {
            // The value of l(a2_2.a) is cast to Boolean and chooses between loading resId through
            // l3.f_2.w and returning null. A non-Boolean value there throws ClassCastException.
            val composerImpl = composer as p_2
            composerImpl.Z(-422264123)
            val painter = if (composerImpl.l(a2_2.a) as Boolean) l3.f_2.w(resId, composerImpl) else null
            composerImpl.s(false)
            return painter
        }

        /**
         * Emits a column holding a box with micInstructions, followed by the button from qa.j_2.H.
         * defaults bits 1 through 0x4000 mark the fifteen parameters in declaration order. Only
         * five get filled values: thumbTrackCornerSize 24f, both colors null, isHighlighted false,
         * isPlaying true and isLanscape false. The modifier becomes h1.j_2.b. The text and
         * callbacks keep what was passed even when their bit is set.
         */
        @JvmStatic
        fun micButton(
            micInstructions: String,
            permissionState: tb.b_2,
            onPress: Function0<Unit>,
            onRelease: Function0<Unit>,
            onCancelled: Function0<Unit>,
            logPermissionRequest: Function0<Unit>,
            logPermissionResult: Function1<Any?, Unit>,
            onChangeShowNoPermission: Function1<Any?, Unit>,
            modifier: m_2,
            thumbTrackCornerSize: Float,
            primaryColor: n1.r_2?,
            secondaryColor: n1.r_2?,
            isHighlighted: Boolean,
            isPlaying: Boolean,
            isLanscape: Boolean,
            composer: l_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-968496841)
            // dirty carries the first ten parameters in slots 0-9 (masks 0xe through 0x70000000).
            // A 32-bit int has room for only ten three-bit slots above bit 0, so dirty1 starts
            // again at slot 0 for primaryColor through isLanscape.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(micInstructions)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(permissionState)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onPress)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onRelease)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.i(onCancelled)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(logPermissionRequest)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(logPermissionResult)) 1048576 else 524288)
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty or 12582912
            } else if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onChangeShowNoPermission)) 8388608 else 4194304)
            }
            val modifierMissing = defaults and 0x100
            if (modifierMissing != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 67108864 else 33554432)
            }
            val cornerMissing = defaults and 0x200
            if (cornerMissing != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composerImpl.d(thumbTrackCornerSize)) 536870912 else 268435456)
            }
            val primaryMissing = defaults and 0x400
            var dirty1 = if (primaryMissing != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composerImpl.g(primaryColor)) 4 else 2)
            } else {
                changed1
            }
            val secondaryMissing = defaults and 0x800
            if (secondaryMissing != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(secondaryColor)) 32 else 16)
            }
            val highlightedMissing = defaults and 0x1000
            if (highlightedMissing != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(isHighlighted)) 256 else 128)
            }
            val playingMissing = defaults and 0x2000
            if (playingMissing != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(isPlaying)) 2048 else 1024)
            }
            val landscapeMissing = defaults and 0x4000
            if (landscapeMissing != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0xe000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(isLanscape)) 16384 else 8192)
            }
            val modifierValue: m_2
            val primaryValue: n1.r_2?
            val secondaryValue: n1.r_2?
            var cornerValue = thumbTrackCornerSize
            var highlightedValue = isHighlighted
            var playingValue = isPlaying
            var landscapeValue = isLanscape
            // Both words must pass. 0x5b6db6db with 306783378 is the same per-slot test as 0xb6db
            // with 9362, stretched over ten slots, and dirty1 uses the five-slot form. On the skip
            // path the modifier and colors are taken as passed for the restart object.
            if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0xb6db) == 9362 && composerImpl.F()) {
                composerImpl.T()
                modifierValue = modifier
                primaryValue = primaryColor
                secondaryValue = secondaryColor
            } else {
                modifierValue = if (modifierMissing != 0) h1.j_2.b else modifier
                if (cornerMissing != 0) cornerValue = 24f
                primaryValue = if (primaryMissing != 0) null else primaryColor
                secondaryValue = if (secondaryMissing != 0) null else secondaryColor
                if (highlightedMissing != 0) highlightedValue = false
                // isPlaying is the only flag here whose default is true.
                if (playingMissing != 0) playingValue = true
                if (landscapeMissing != 0) landscapeValue = false
                val horizontalAlignment = cb.a_2.w
                composerImpl.Z(-483455358)
                val columnPolicy = y_2.a(b0.n_2.c, horizontalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(modifierValue)
                // Moves the modifier's slot 8 (bits 25-27) to slot 0 for the column and fixes slot
                // 2 at 3 through 0x180. columnChanged ends as 6 for the same reason as in the box
                // helpers: bits moved into 13-15 never meet the 0x1c00 mask.
                val columnFlags = ((dirty shr 24) and 0xe) or 0x180
                val columnChanged = ((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.a !is v0.d_2) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = c2.g_2.e
                m4_2.s1(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = c2.g_2.d
                m4_2.s1(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    p9.g_2.t(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                p9.g_2.r((columnChanged shr 3) and 0x70, columnContent, i2_2(composerImpl), composerImpl, 2058660585, 733328855)
                val companion = h1.j_2.b
                val boxPolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val boxContent = androidx.compose.ui.layout.a_2.i(companion)
                if (composerImpl.a !is v0.d_2) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q(0, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
                // Landscape shows the instructions through hf.g_2.C only for non-empty text.
                // Portrait always emits n4_2.b, even for an empty string, with a size from
                // qa.j_2.F1(16) and 16f as the fourth float of its modifier.
                if (landscapeValue) {
                    composerImpl.Z(-348946646)
                    if (micInstructions.isNotEmpty()) {
                        // dirty and 0xe keeps micInstructions' slot for the text argument. 0x6000
                        // fixes slot 4, the gj.c_2.BOTTOM argument, at 3.
                        hf.g_2.C(micInstructions, null, 0L, 0L, gj.c_2.BOTTOM, composerImpl, (dirty and 0xe) or 0x6000, 14)
                    }
                    composerImpl.s(false)
                } else {
                    composerImpl.Z(-348946385)
                    val fontSize = qa.j_2.F1(16, composerImpl)
                    val fontFamily = fj.d_2.b
                    val textColor = fj.a_2.o
                    val textStyle = j2.e0_2(textColor, fontSize, null, fontFamily, 0L, 3, 0L, 16744412)
                    n4_2.b(
                        micInstructions,
                        androidx.compose.foundation.layout.a_2.w(
                            androidx.compose.foundation.layout.f_2.g(companion), 0.0f, 0.0f, 0.0f, 16f, 7
                        ),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                        (dirty and 0xe) or 0x30, 0, 65532
                    )
                    composerImpl.s(false)
                }
                p9.g_2.x(composerImpl, false, true, false, false)
                // cornerValue (thumbTrackCornerSize, 24f by default) is passed as the fourth float
                // of the modifier call for the button, with 7 as its last argument.
                val buttonModifier = androidx.compose.foundation.layout.a_2.w(companion, 0.0f, 0.0f, 0.0f, cornerValue, 7)
                // The press handler y2.b_2 captures five values. It is rebuilt and handed to l0
                // only when g() flags one of them or O() returns za.g_2.i. Otherwise the instance
                // from O() is reused, so the same object reaches qa.j_2.H across passes with equal
                // inputs.
                val keys = arrayOf<Any?>(permissionState, logPermissionResult, onPress, onChangeShowNoPermission, logPermissionRequest)
                composerImpl.Z(-568225417)
                var invalid = false
                for (index in 0 until 5) {
                    invalid = invalid or composerImpl.g(keys[index])
                }
                var pressBlock = composerImpl.O()
                val empty = za.g_2.i
                if (invalid || pressBlock == empty) {
                    pressBlock = y2.b_2(permissionState, logPermissionResult, onPress, onChangeShowNoPermission, logPermissionRequest)
                    composerImpl.l0(pressBlock)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                val onPressAction = pressBlock as Function0<Unit>
                composerImpl.Z(511388516)
                // Release and cancel handlers both come from hj.j_2 and differ only in the last
                // argument: 0 for onRelease, 1 for onCancelled. Each is keyed on permissionState
                // and its own callback, and the non-short-circuit or runs g() on both keys.
                val releaseChanged = composerImpl.g(permissionState) or composerImpl.g(onRelease)
                var releaseBlock = composerImpl.O()
                if (releaseChanged || releaseBlock == empty) {
                    releaseBlock = hj.j_2(permissionState, onRelease, 0)
                    composerImpl.l0(releaseBlock)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                val onReleaseAction = releaseBlock as Function0<Unit>
                composerImpl.Z(511388516)
                val cancelChanged = composerImpl.g(permissionState) or composerImpl.g(onCancelled)
                var cancelBlock = composerImpl.O()
                if (cancelChanged || cancelBlock == empty) {
                    cancelBlock = hj.j_2(permissionState, onCancelled, 1)
                    composerImpl.l0(cancelBlock)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                val onCancelAction = cancelBlock as Function0<Unit>
                // Moves dirty1's slots into qa.j_2.H's argument order. shr 3 moves isPlaying (slot
                // 3) to slot 2 and isHighlighted (slot 2) to slot 1. shl 9 moves primaryColor
                // (slot 0) to slot 3 and secondaryColor (slot 1) to slot 4. Slot 0,
                // buttonModifier, gets nothing from the caller.
                val shiftedRight = dirty1 shr 3
                val shiftedLeft = dirty1 shl 9
                qa.j_2.H(
                    buttonModifier, highlightedValue, playingValue, primaryValue, secondaryValue,
                    onPressAction, onReleaseAction, onCancelAction, composerImpl,
                    (shiftedRight and 0x380) or (shiftedRight and 0x70) or (shiftedLeft and 0x1c00) or (shiftedLeft and 0xe000), 0
                )
                p9.g_2.x(composerImpl, false, true, false, false)
            }
            // k_2 receives all fifteen resolved values with changed, changed1 and defaults as they
            // came in. Nothing is stored when w() returns null.
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = k_2(
                    micInstructions, permissionState, onPress, onRelease, onCancelled, logPermissionRequest,
                    logPermissionResult, onChangeShowNoPermission, modifierValue, cornerValue, primaryValue,
                    secondaryValue, highlightedValue, playingValue, landscapeValue, changed, changed1, defaults
                )
            }
        }

        /**
         * Three slots, no defaults mask: icon at 0xe, title at 0x70, onClick at 0x380, so every
         * argument has to be given. The skip test 0x2db with 146 is the per-slot test cut to three
         * slots.
         */
        @JvmStatic
        fun roundActionButton(title: String, onClick: Function0<Unit>, composer: l_2, icon: Int, changed: Int) {
            val composerImpl = composer as p_2
            composerImpl.a0(1863548233)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.e(icon)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.F()) {
                composerImpl.T()
            } else {
                // The flags keep icon in slot 0 and fix slots 1 and 2, the modifier and the q0.v
                // content, at 3 through 0x1b0. shl 9 with 0x70000 moves onClick from slot 2 (bits
                // 7-9) to slot 5 (bits 16-18), its position among hf.g_2.w's arguments.
                hf.g_2.w(
                    icon,
                    androidx.compose.foundation.layout.a_2.s(
                        androidx.compose.foundation.layout.f_2.o(h1.j_2.b, 120f), 10f
                    ),
                    q0.v(composerImpl, 2020948854, gj.x_2(title, dirty, 1)),
                    null,
                    false,
                    onClick,
                    composerImpl,
                    (dirty and 0xe) or 0x1b0 or ((dirty shl 9) and 0x70000),
                    24
                )
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = c0.l_2(title, onClick, icon, changed)
            }
        }

        /**
         * Wraps labeledCircleButton with the fixed label "Notes" and q0.v content built from
         * hj.w_2(heightValue). contentPadding is passed on as labeledCircleButton's isVisible and
         * defaults to true. height defaults to gj.g_2.d and modifier to h1.j_2.b.
         */
        @JvmStatic
        fun notesButton(
            onClick: Function0<Unit>,
            modifier: m_2,
            contentPadding: Boolean,
            height: Float,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(1022175895)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.i(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierMissing = defaults and 2
            var modifierValue = modifier
            if (modifierMissing != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val enabledMissing = defaults and 4
            if (enabledMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(contentPadding)) 256 else 128)
            }
            val heightMissing = defaults and 8
            if (heightMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.d(height)) 2048 else 1024)
            }
            var enabledValue = contentPadding
            var heightValue = height
            if ((dirty and 0x16db) == 1170 && composerImpl.F()) {
                composerImpl.T()
            } else {
                if (modifierMissing != 0) modifierValue = h1.j_2.b
                enabledValue = if (enabledMissing != 0) true else enabledValue
                if (heightMissing != 0) heightValue = gj.g_2.d
                val `fun` = q0.v(
                    composerImpl,
                    -2122108008,
                    hj.w_2(heightValue)
                )
                // Each slot moves to the callee's position: modifier 1 to 0 (shr 3), height 3 to 1
                // (shr 6), contentPadding 2 to 3 (shl 3), onClick 0 to 4 (shl 12). 0x30180 fixes
                // slot 2, the "Notes" literal, and slot 5, the content lambda, at 3.
                labeledCircleButton(
                    modifierValue, heightValue, "Notes", enabledValue, onClick, `fun`, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30180 or ((dirty shr 6) and 0x70) or ((dirty shl 3) and 0x1c00) or ((dirty shl 12) and 0xe000),
                    0
                )
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = hj.x_2(onClick, modifierValue, enabledValue, heightValue, changed, defaults)
            }
        }

        /**
         * Same shape as connectTimeoutException, but the timeout comes from d() and the result is
         * a dl.b_2. A null request.a() gives "unknown", and here " ms" follows the closing
         * bracket.
         */
        @JvmStatic
        fun socketTimeoutException(request: yk.d_2, e1: Throwable?): dl.b_2 {
            val socket_timeout =
                (request.a() as j0_2?)?.d() ?: "unknown"

            val aaa = "Socket timeout has expired [url=${request.a}, socket_timeout=${socket_timeout}] ms"

            return dl.b_2(aaa, e1)
        }

        /**
         * Passes the fixed drawable R.drawable.ic_singer and the label "Singer" to
         * progressIconButton, with progress as its number. contentPadding defaults to true and
         * becomes isVisible. height defaults to gj.g_2.d, modifier to h1.j_2.b.
         */
        @JvmStatic
        fun singerButton(
            progress: Int,
            onClick: Function0<Unit>,
            modifier: m_2,
            contentPadding: Boolean,
            height: Float,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-302851772)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.e(progress)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
            }
            val modifierMissing = defaults and 4
            var modifierValue = modifier
            if (modifierMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            val enabledMissing = defaults and 8
            if (enabledMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(contentPadding)) 2048 else 1024)
            }
            val heightMissing = defaults and 0x10
            if (heightMissing != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.d(height)) 16384 else 8192)
            }
            var enabledValue = contentPadding
            var heightValue = height
            if ((0xb6db and dirty) == 9362 && composerImpl.F()) {
                composerImpl.T()
            } else {
                if (modifierMissing != 0) modifierValue = h1.j_2.b
                if (enabledMissing != 0) enabledValue = true
                if (heightMissing != 0) heightValue = gj.g_2.d
                // Slots move for progressIconButton: modifier 2 to 1 and height 4 to 3 (shr 3),
                // progress 0 to 4 (shl 12), contentPadding 3 to 5 (shl 6), onClick 1 to 6 (shl
                // 15). 0x180 fixes the "Singer" literal in slot 2. Slot 0, the drawable id, stays
                // 0.
                val shifted = dirty shr 3
                progressIconButton(
                    R.drawable.ic_singer, modifierValue, "Singer", heightValue, progress, enabledValue, onClick, composerImpl,
                    (shifted and 0x1c00) or ((shifted and 0x70) or 0x180) or ((dirty shl 12) and 0xe000) or (0x70000 and (dirty shl 6)) or ((dirty shl 15) and 0x380000),
                    0
                )
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = hj.y_2(progress, onClick, modifierValue, enabledValue, heightValue, changed, defaults)
            }
        }

        /** Round outlined button with [mainContent] inside and an optional label below. */
        @JvmStatic
        fun labeledCircleButton(
            m_: m_2,
            type: Float,
            number: String,
            isVisible: Boolean,
            onClick: Function0<Unit>,
            content: Function2<l_2, Int, Unit>,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-1144767934)
            // Slots and defaults bits follow the parameter order: m_ 0, type 1, number 2,
            // isVisible 3, onClick 4, content 5. Filled defaults are h1.j_2.b for m_, gj.g_2.d for
            // type, an empty label and isVisible true. onClick and content keep what was passed.
            val modifierMissing = defaults and 1
            var modifierValue = m_
            var dirty = if (modifierMissing != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(m_)) 4 else 2) or changed
            } else {
                changed
            }
            val sizeMissing = defaults and 2
            if (sizeMissing != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.d(type)) 32 else 16)
            }
            val labelMissing = defaults and 4
            var labelValue = number
            if (labelMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(number)) 256 else 128)
            }
            val enabledMissing = defaults and 8
            if (enabledMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(isVisible)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 131072 else 65536)
            }
            var sizeValue = type
            var enabledValue = isVisible
            // 0x5b6db with 74898 is the per-slot test over six slots: each must hold 2 or 6 and
            // bit 0 must be clear.
            if ((0x5b6db and dirty) == 74898 && composerImpl.F()) {
                composerImpl.T()
            } else {
                val companion = h1.j_2.b
                if (modifierMissing != 0) modifierValue = companion
                if (sizeMissing != 0) sizeValue = gj.g_2.d
                if (labelMissing != 0) labelValue = ""
                if (enabledMissing != 0) enabledValue = true
                val horizontalAlignment = cb.a_2.w
                composerImpl.Z(-483455358)
                val columnPolicy = y_2.a(b0.n_2.c, horizontalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val columnContent = androidx.compose.ui.layout.a_2.i(modifierValue)
                // m_'s slot stays in slot 0 for the column, and 0x180 fixes slot 2 at 3.
                // columnChanged works out to 6 as in the other helpers.
                val columnFlags = (dirty and 0xe) or 0x180
                val columnChanged = ((((columnFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.a !is v0.d_2) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, columnPolicy, c2.g_2.e)
                m4_2.s1(composerImpl, columnLocals, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    p9.g_2.t(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q((columnChanged shr 3) and 0x70, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
                val defaultColor = n1.r_2.k
                val labelColor = fj.a_2.o
                val buttonColors = t0.p_2.a(defaultColor, labelColor, 0L, 0L, composerImpl, 12)
                val shape = j0.h_2.b(16)
                val border = androidx.compose.foundation.a_2.a(1, fj.a_2.t)
                val noPadding = 0f
                val padding = b0.f1_2(noPadding, noPadding, noPadding, noPadding)
                // The button is sized by f_2.s and f_2.h, both given sizeValue, and has zero
                // padding on all four sides. In the flags, isVisible's slot 3 moves to slot 2 (shr
                // 3), the enabled argument, and onClick's slot 4 moves to slot 0 (shr 12).
                // 0x30d80000 fixes slots 6, 7 and 9 (border, padding and content) at 3. Slot 1,
                // the size modifier, gets nothing.
                m4_2.h(
                    onClick,
                    androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.s(companion, sizeValue), sizeValue),
                    enabledValue,
                    shape,
                    buttonColors,
                    null,
                    border,
                    padding,
                    null,
                    q0.v(composerImpl, 598174888, zi.c0_2(content, dirty, 4)),
                    composerImpl,
                    ((dirty shr 3) and 0x380) or (((dirty shr 12) and 0xe) or 0x30d80000),
                    288
                )
                composerImpl.Z(-642673832)
                // The label is emitted only when non-empty, so with the default "" the column
                // holds the button alone. Its font size comes from B(sizeValue / 4) on the value
                // read through l(p1_2.e): a 64f button gives B(16f). The same 4f is the second
                // float of the label's modifier.
                if (labelValue.isNotEmpty()) {
                    val labelPadding = 4f
                    composerImpl.Z(1319113334)
                    val fontSize = (composerImpl.l(p1_2.e) as v2.b_2).B(sizeValue / labelPadding)
                    composerImpl.s(false)
                    val fontFamily = fj.d_2.b
                    val textStyle = j2.e0_2(labelColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                    n4_2.b(
                        labelValue,
                        androidx.compose.foundation.layout.a_2.w(companion, 0.0f, labelPadding, 0.0f, 0.0f, 13),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                        ((dirty shr 6) and 0xe) or 0x30, 0, 65532
                    )
                }
                p9.g_2.x(composerImpl, false, false, true, false)
                composerImpl.s(false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                // The restart object receives the resolved modifier, size, label and enabled
                // values with the incoming changed and defaults.
                scope.d = ri.e0_2(modifierValue, sizeValue, labelValue, enabledValue, onClick, content, changed, defaults)
            }
        }

        /** Circle button showing [id] with a progress ring filled to [number] percent. */
        @JvmStatic
        fun progressIconButton(
            id: Int,
            m_: m_2,
            name: String,
            type: Float,
            number: Int,
            isVisible: Boolean,
            click: Function0<Unit>,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(1804202881)
            // Slots and defaults bits follow the parameter order: id 0, m_ 1, name 2, type 3,
            // number 4, isVisible 5, click 6. Filled defaults are h1.j_2.b, "", gj.g_2.d and true.
            // id, number and click keep what was passed.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.e(id)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierMissing = defaults and 2
            var modifierValue = m_
            if (modifierMissing != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(m_)) 32 else 16)
            }
            val nameMissing = defaults and 4
            var nameValue = name
            if (nameMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(name)) 256 else 128)
            }
            val sizeMissing = defaults and 8
            if (sizeMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.d(type)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.e(number)) 16384 else 8192)
            }
            val enabledMissing = defaults and 0x20
            if (enabledMissing != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(isVisible)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.i(click)) 1048576 else 524288)
            }
            var sizeValue = type
            var enabledValue = isVisible
            if ((dirty and 0x2db6db) == 599186 && composerImpl.F()) {
                composerImpl.T()
            } else {
                if (modifierMissing != 0) modifierValue = h1.j_2.b
                if (nameMissing != 0) nameValue = ""
                if (sizeMissing != 0) sizeValue = gj.g_2.d
                if (enabledMissing != 0) enabledValue = true
                // The target for w.h_2.a scales the percent to the button size: number 50 with
                // size 64f gives 32f, and 100 gives the full 64f. Numbers outside 0..100 scale
                // past those bounds unchanged.
                val animatedProgress = w.h_2.a(number * sizeValue / 100, null, "", composerImpl, 384, 10)
                val mainContent = q0.v(
                    composerImpl,
                    1128747488,
                    a0_2(number, modifierValue, sizeValue, id, dirty, animatedProgress)
                )
                // Slots move for labeledCircleButton: m_ 1 to 0 (shr 3), type 3 to 1, isVisible 5
                // to 3 and click 6 to 4 (shr 6), and name stays at 2. id's slot drops out, and
                // 0x30000 fixes slot 5, the content lambda, at 3.
                val shifted = dirty shr 6
                labeledCircleButton(
                    modifierValue, sizeValue, nameValue, enabledValue, click, mainContent, composerImpl,
                    ((dirty shr 3) and 0xe) or 0x30000 or (shifted and 0x70) or (dirty and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
                    0
                )
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = b0_2(id, modifierValue, nameValue, sizeValue, number, enabledValue, click, changed, defaults)
            }
        }

        @JvmStatic
        fun textCircleButton(
            buttonText: String,
            m_: m_2,
            typenumber: Float,
            motor_2: String,
            isVisible: Boolean,
            onClick: Function0<Unit>,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-1070716184)
            // buttonText is drawn inside the circle through hj.c0_2(sizeValue, dirty, buttonText),
            // while motor_2 is the label below it and defaults to "". Slots run in parameter order
            // from buttonText 0 to onClick 5.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(buttonText)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierMissing = defaults and 2
            var modifierValue = m_
            if (modifierMissing != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(m_)) 32 else 16)
            }
            val sizeMissing = defaults and 4
            if (sizeMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.d(typenumber)) 256 else 128)
            }
            val labelMissing = defaults and 8
            var labelValue = motor_2
            if (labelMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(motor_2)) 2048 else 1024)
            }
            val enabledMissing = defaults and 0x10
            if (enabledMissing != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.h(isVisible)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 131072 else 65536)
            }
            var sizeValue = typenumber
            var enabledValue = isVisible
            if ((0x5b6db and dirty) == 74898 && composerImpl.F()) {
                composerImpl.T()
            } else {
                modifierValue = if (modifierMissing != 0) h1.j_2.b else modifierValue
                if (sizeMissing != 0) sizeValue = gj.g_2.d
                labelValue = if (labelMissing != 0) "" else labelValue
                enabledValue = if (enabledMissing != 0) true else enabledValue
                val mainContent = q0.v(
                    composerImpl,
                    -13180985,
                    hj.c0_2(sizeValue, dirty, buttonText)
                )
                // shr 3 moves every slot down by one: m_ 1 to 0, typenumber 2 to 1, motor_2 3 to
                // 2, isVisible 4 to 3, onClick 5 to 4. buttonText's slot falls away, and 0x30000
                // fixes slot 5, the content lambda.
                val shifted = dirty shr 3
                labeledCircleButton(
                    modifierValue, sizeValue, labelValue, enabledValue, onClick, mainContent, composerImpl,
                    (shifted and 0xe) or 0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
                    0
                )
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = ri.e0_2(buttonText, modifierValue, sizeValue, labelValue, enabledValue, onClick, changed, defaults)
            }
        }

        @JvmStatic
        fun videoScreen(
            videoFilename: String,
            screenName: String,
            m_: m_2,
            height: Boolean,
            containWindowInsets: Boolean,
            repeatVideo: Boolean,
            isLandscape: Boolean,
            back: Function0<Unit>,
            info: Function0<Unit>,
            onVideoEnded: Function0<Unit>,
            model: VideoViewModel,
            composer: l_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-830643109)
            // dirty slots 0-9 hold videoFilename, screenName, m_, height, containWindowInsets,
            // repeatVideo, isLandscape, back, info and onVideoEnded; model is in changed1. Filled
            // defaults are height and containWindowInsets true, repeatVideo and isLandscape false,
            // back ij.h_2.h, info i_2.h, and a VideoViewModel from the current store owner.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(videoFilename)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(screenName)) 32 else 16)
            }
            val modifierMissing = defaults and 4
            if (modifierMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(m_)) 256 else 128)
            }
            val heightMissing = defaults and 8
            if (heightMissing != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(height)) 2048 else 1024)
            }
            val insetsMissing = defaults and 0x10
            if (insetsMissing != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(containWindowInsets)) 16384 else 8192)
            }
            val repeatMissing = defaults and 0x20
            if (repeatMissing != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.h(repeatVideo)) 131072 else 65536)
            }
            val landscapeMissing = defaults and 0x40
            if (landscapeMissing != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.h(isLandscape)) 1048576 else 524288)
            }
            val backMissing = defaults and 0x80
            if (backMissing != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.i(back)) 8388608 else 4194304)
            }
            val infoMissing = defaults and 0x100
            if (infoMissing != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.i(info)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((0x70000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onVideoEnded)) 536870912 else 268435456)
            }
            val modelMissing = defaults and 0x400
            val modifierValue: m_2
            val backValue: Function0<Unit>
            val infoValue: Function0<Unit>
            val modelValue: VideoViewModel
            var heightValue = height
            var insetsValue = containWindowInsets
            var repeatValue = repeatVideo
            var landscapeValue = isLandscape
            // Skipping is tried only when model was left to its default, since defaults and 0x400
            // then equals exactly 1024. The changed1 test then always ORs in 2, so ((changed1 | 2)
            // and 0xb) == 2 holds whenever bits 0 and 3 of changed1 are clear. A caller-supplied
            // model always takes the emitting path.
            if (modelMissing == 1024 && (dirty and 0x5b6db6db) == 306783378 &&
                ((if (modelMissing != 0) changed1 or 2 else changed1) and 0xb) == 2 && composerImpl.F()
            ) {
                composerImpl.T()
                modifierValue = m_
                backValue = back
                infoValue = info
                modelValue = model
            } else {
                // V() comes before default resolution and t() after it. When bit 0 of changed is
                // set and D() returns false, the passed values are kept and T() is called. This
                // holds even for parameters whose default bit is set, so a null-free model must
                // arrive then.
                composerImpl.V()
                if ((changed and 1) != 0 && !composerImpl.D()) {
                    composerImpl.T()
                    modifierValue = m_
                    backValue = back
                    infoValue = info
                    modelValue = model
                } else {
                    modifierValue = if (modifierMissing != 0) h1.j_2.b else m_
                    heightValue = if (heightMissing != 0) true else heightValue
                    insetsValue = if (insetsMissing != 0) true else insetsValue
                    repeatValue = if (repeatMissing != 0) false else repeatValue
                    landscapeValue = if (landscapeMissing != 0) false else landscapeValue
                    backValue = if (backMissing != 0) ij.h_2.h else back
                    infoValue = if (infoMissing != 0) i_2.h else info
                    if (modelMissing != 0) {
                        composerImpl.Z(1890788296)
                        // No store owner throws IllegalStateException with the
                        // LocalViewModelStoreOwner message. The factory comes from qa.h_2.q. The
                        // extras are the owner's defaultViewModelCreationExtras when it is an
                        // androidx.lifecycle.p_2, else p4.a_2.b.
                        val storeOwner = q4.a_2.a(composerImpl)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = qa.h_2.q(storeOwner, composerImpl)
                        composerImpl.Z(1729797275)
                        val extras = if (storeOwner is androidx.lifecycle.p_2)
                            storeOwner.defaultViewModelCreationExtras
                        else
                            p4.a_2.b
                        // n.f_2.H gets the VideoViewModel class, the owner, a null third argument,
                        // the factory and the extras. Its result is cast to VideoViewModel, so any
                        // other type throws ClassCastException.
                        val viewModel = n.f_2.H(VideoViewModel::class.java, storeOwner, null, factory, extras, composerImpl)
                        composerImpl.s(false)
                        composerImpl.s(false)
                        modelValue = viewModel as VideoViewModel
                    } else {
                        modelValue = model
                    }
                }
                composerImpl.t()
                val localView = composerImpl.l(w0_2.f) as View
                // Nine model values are read through q0.u(...).value. Eight are cast to Boolean
                // and modelValue.j to Pair, so a different runtime type throws ClassCastException
                // while composing.
                val booleanValue = q0.u(modelValue.n, composerImpl).value as Boolean
                val booleanValue1 = q0.u(modelValue.l, composerImpl).value as Boolean
                val booleanValue2 = q0.u(modelValue.p, composerImpl).value as Boolean
                val booleanValue3 = q0.u(modelValue.r, composerImpl).value as Boolean
                val booleanValue4 = q0.u(modelValue.s, composerImpl).value as Boolean
                val booleanValue5 = q0.u(modelValue.h, composerImpl).value as Boolean
                val pair = q0.u(modelValue.j, composerImpl).value as Pair<*, *>
                val booleanValue6 = q0.u(modelValue.u, composerImpl).value as Boolean
                val booleanValue7 = q0.u(modelValue.w, composerImpl).value as Boolean
                composerImpl.Z(1618982084)
                // The effect from ij.j_2 is rebuilt only when g() flags booleanValue1
                // (modelValue.l), repeatValue or onVideoEnded, or O() returns za.g_2.i. q0.g runs
                // it keyed by booleanValue1.
                val endedChanged = composerImpl.g(booleanValue1) or composerImpl.g(repeatValue) or composerImpl.g(onVideoEnded)
                var endedEffect = composerImpl.O()
                if (endedChanged || endedEffect == za.g_2.i) {
                    endedEffect = ij.j_2(booleanValue1, repeatValue, onVideoEnded, null)
                    composerImpl.l0(endedEffect)
                }
                composerImpl.s(false)
                @Suppress("UNCHECKED_CAST")
                q0.g(booleanValue1, endedEffect as Function2<Any?, Any?, Any?>, composerImpl)
                // Unlike the effect above, ij.k_2 is built anew on every pass, with localView and
                // booleanValue2 (modelValue.p), and q0.g keys it by booleanValue2.
                q0.g(booleanValue2, ij.k_2(localView, booleanValue2, null), composerImpl)
                qa.j_2.C(null, y.p0(modelValue, 17, localView), composerImpl, 0, 1)
                kotlin.jvm.internal.p_2.e(false, c0.p_2(modelValue, screenName, backValue, 20), composerImpl, 0, 1)
                // The orientation depends only on landscapeValue: true gives gj.i_2.LANDSCAPE,
                // false or defaulted gives PORTRAIT. The flags keep screenName's slot 1 for its
                // argument. The ij.o_2 content captures every resolved value, the nine model
                // values and the raw dirty word.
                hf.g_2.f(
                    modelValue,
                    screenName,
                    if (landscapeValue) gj.i_2.LANDSCAPE else gj.i_2.PORTRAIT,
                    null,
                    q0.v(
                        composerImpl, -756509905,
                        ij.o_2(
                            modifierValue, booleanValue5, pair, booleanValue3, modelValue, repeatValue, booleanValue1,
                            heightValue, insetsValue, booleanValue, booleanValue6, booleanValue7, dirty, booleanValue4,
                            onVideoEnded, backValue, screenName, videoFilename, infoValue
                        )
                    ),
                    composerImpl,
                    (dirty and 0x70) or 0x6008,
                    8
                )
            }
            val scope = composerImpl.w()
            if (scope != null) {
                // dj.y_2 receives the resolved values, including the model chosen above, with
                // changed, changed1 and defaults as they came in.
                scope.d = dj.y_2(
                    videoFilename, screenName, modifierValue, heightValue, insetsValue, repeatValue, landscapeValue,
                    backValue, infoValue, onVideoEnded, modelValue, changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        fun videoControlsOverlay(
            canSkip: Boolean,
            showPauseButton: Boolean,
            m_: m_2,
            onPauseClicked: Function0<Unit>,
            onPlayClicked: Function0<Unit>,
            onRestartClicked: Function0<Unit>,
            onExitClicked: Function0<Unit>,
            onSkipClicked: Function0<Unit>,
            onContinueClicked: Function0<Unit>,
            isPaused: Boolean,
            isEnded: Boolean,
            disableSkipButton: Function0<Unit>,
            skipDisabled: Boolean,
            forceSkipVisible: Boolean,
            composer: l_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(960503796)
            // dirty slots 0-9 hold canSkip through isPaused in parameter order, and dirty1 slots
            // 0-3 hold isEnded, disableSkipButton, skipDisabled and forceSkipVisible. Only m_,
            // onSkipClicked, onContinueClicked and isEnded get filled defaults (h1.j_2.b,
            // ij.p_2.h, ij.q_2.h, false). The other flags and callbacks keep their passed values
            // even when their bit is set.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.h(canSkip)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(showPauseButton)) 32 else 16)
            }
            val modifierMissing = defaults and 4
            if (modifierMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(m_)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onPauseClicked)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onPlayClicked)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onRestartClicked)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onExitClicked)) 1048576 else 524288)
            }
            val skipMissing = defaults and 0x80
            if (skipMissing != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.i(onSkipClicked)) 8388608 else 4194304)
            }
            val continueMissing = defaults and 0x100
            if (continueMissing != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composerImpl.i(onContinueClicked)) 67108864 else 33554432)
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty or 805306368
            } else if ((0x70000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(isPaused)) 536870912 else 268435456)
            }
            val endedMissing = defaults and 0x400
            var dirty1 = if (endedMissing != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composerImpl.h(isEnded)) 4 else 2)
            } else {
                changed1
            }
            if ((defaults and 0x800) != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x70) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(disableSkipButton)) 32 else 16)
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(skipDisabled)) 256 else 128)
            }
            if ((defaults and 0x2000) != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0x1c00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(forceSkipVisible)) 2048 else 1024)
            }
            var modifierValue = m_
            var skipValue: Function0<Unit> = onSkipClicked
            var continueValue: Function0<Unit> = onContinueClicked
            var endedValue = isEnded
            // dirty must pass the ten-slot test and dirty1 the four-slot form 0x16db with 1170
            // before F() is asked. On the skip path the restart object gets the passed m_, skip,
            // continue and ended values.
            if ((0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x16db) == 1170 && composerImpl.F()) {
                composerImpl.T()
            } else {
                val companion = h1.j_2.b
                if (modifierMissing != 0) modifierValue = companion
                if (skipMissing != 0) skipValue = ij.p_2.h
                if (continueMissing != 0) continueValue = ij.q_2.h
                if (endedMissing != 0) endedValue = false
                // m_'s slot 2 (bits 7-9) is moved to slot 0 for the box. boxChanged still works
                // out to 6.
                val boxFlags = (dirty shr 6) and 0xe
                composerImpl.Z(733328855)
                val boxPolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(modifierValue)
                val boxChanged = ((((boxFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composerImpl.a !is v0.d_2) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, boxPolicy, c2.g_2.e)
                m4_2.s1(composerImpl, boxLocals, c2.g_2.d)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q((boxChanged shr 3) and 0x70, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                composerImpl.Z(670202258)
                // The pause control is emitted only when showPauseButton is true, and its visible
                // flag is true only while neither paused nor ended. Z(670202258) and s(false)
                // surround this block whether or not it emits.
                if (showPauseButton) {
                    to.j0_2.e(
                        !isPaused && !endedValue, null,
                        androidx.compose.animation.b_2.c(null, 3),
                        androidx.compose.animation.b_2.d(null, 3), null,
                        q0.v(composerImpl, -1936627923, ki.n_2(boxScope, onPauseClicked, dirty, 1)),
                        composerImpl, 200064, 18
                    )
                }
                composerImpl.s(false)
                // The four j0_2.e blocks share one truth table. The menu shows when paused and not
                // ended, the end panel whenever ended, and skip when canSkip or forceSkipVisible
                // holds and the video is neither paused nor ended. Paused and ended together show
                // only the end panel. canSkip false with forceSkipVisible true while playing still
                // shows skip.
                val isVisible1 = isPaused && !endedValue
                val menuFadeIn = androidx.compose.animation.b_2.c(null, 3)
                val menuFadeOut = androidx.compose.animation.b_2.d(null, 3)
                to.j0_2.e(
                    isVisible1, androidx.compose.foundation.layout.f_2.c, menuFadeIn, menuFadeOut, null,
                    q0.v(composerImpl, -2065276846, ij.r_2(onPlayClicked, onRestartClicked, onExitClicked, dirty)),
                    composerImpl, 200112, 16
                )
                val endFadeIn = androidx.compose.animation.b_2.c(null, 3)
                val endFadeOut = androidx.compose.animation.b_2.d(null, 3)
                val bottomModifier = boxScope.a(companion, cb.a_2.q)
                val edgePadding = 16f
                // The end panel's flags keep isEnded's dirty1 slot 0 for the visible argument, and
                // the panel's modifier adds edgePadding 16f as the fourth float.
                to.j0_2.e(
                    endedValue,
                    androidx.compose.foundation.layout.a_2.w(bottomModifier, 0.0f, 0.0f, 0.0f, edgePadding, 7),
                    endFadeIn, endFadeOut, null,
                    q0.v(composerImpl, 786809097, ki.n_2(onRestartClicked, continueValue, dirty, 2)),
                    composerImpl, (dirty1 and 0xe) or 0x30d80, 16
                )
                val isVisible2 = (canSkip || forceSkipVisible) && !isPaused && !endedValue
                val skipFadeIn = androidx.compose.animation.b_2.c(null, 3)
                val skipFadeOut = androidx.compose.animation.b_2.d(null, 3)
                to.j0_2.e(
                    isVisible2,
                    boxScope.a(androidx.compose.foundation.layout.a_2.s(companion, edgePadding), cb.a_2.r),
                    skipFadeIn, skipFadeOut, null,
                    q0.v(composerImpl, 275796938, ij.s_2(skipDisabled, disableSkipButton, skipValue, dirty1, dirty)),
                    composerImpl, 200064, 16
                )
                p9.g_2.x(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                // ij.t_2 receives the resolved skip, continue and ended values alongside the
                // untouched flags and masks.
                scope.d = ij.t_2(
                    canSkip, showPauseButton, modifierValue, onPauseClicked, onPlayClicked, onRestartClicked,
                    onExitClicked, skipValue, continueValue, isPaused, endedValue, disableSkipButton, skipDisabled,
                    forceSkipVisible, changed, changed1, defaults
                )
            }
        }

        /** Full-screen progress indicator with an optional caption. */
        @JvmStatic
        fun loadingOverlay(string: String, changed: Int, composer: l_2, defaults: Int) {
            val composerImpl = composer as p_2
            composerImpl.a0(-1126878484)
            val textMissing = defaults and 1
            var defaultLabel = string
            // One slot, for string. defaults bit 1 replaces it with "", and then no caption is
            // drawn. The skip test 0xb with 2 is the single-slot form of the slot check.
            val dirty = if (textMissing != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.g(string)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.F()) {
                composerImpl.T()
            } else {
                if (textMissing != 0) defaultLabel = ""
                val companion = h1.j_2.b
                val overlayModifier = androidx.compose.foundation.a_2.m(
                    androidx.compose.foundation.a_2.g(androidx.compose.foundation.layout.f_2.c, fj.a_2.j),
                    false, gj.q_2.h, 6
                )
                composerImpl.Z(733328855)
                val boxPolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(overlayModifier)
                // The applier check is done once and reused for the inner column. Both failures
                // call m0_2.k0() and throw NullPointerException before anything is emitted.
                val hasApplier = composerImpl.a is v0.d_2
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = c2.g_2.e
                m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = c2.g_2.d
                m4_2.s1(composerImpl, boxLocals, setLocals)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q(0, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
                val columnModifier = androidx.compose.foundation.layout.b_2.a.a(companion, cb.a_2.n)
                composerImpl.Z(-483455358)
                val columnPolicy = y_2.a(b0.n_2.c, cb.a_2.v, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.o()
                val columnContent = androidx.compose.ui.layout.a_2.i(columnModifier)
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, columnPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    p9.g_2.t(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q(0, columnContent, i2_2(composerImpl), composerImpl, 2058660585)
                t0.o1_2.a(0.0f, 0, 0, 31, 0L, 0L, composerImpl, null)
                composerImpl.Z(-1907338153)
                // != "" and isNotEmpty() agree here: only the empty string means no caption. The
                // text keeps the label's slot through dirty and 0xe.
                if (defaultLabel != "") {
                    val fontFamily = fj.d_2.b
                    val textColor = fj.a_2.t
                    val fontSize = qa.j_2.F1(14, composerImpl)
                    val fontWeight = e0_2.l
                    n4_2.b(
                        defaultLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        j2.e0_2(textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, 16777176), composerImpl,
                        dirty and 0xe, 0, 65534
                    )
                }
                p9.g_2.x(composerImpl, false, false, true, false)
                p9.g_2.x(composerImpl, false, false, true, false)
                composerImpl.s(false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                // ki.d_2 receives the resolved label, so when the default bit is set it holds ""
                // rather than the passed string.
                scope.d = ki.d_2(defaultLabel, changed, defaults, 4)
            }
        }

        @JvmStatic
        fun restartContinueButtons(
            onRestart: Function0<Unit>,
            onContinue: Function0<Unit>,
            m_: m_2,
            composer: l_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-600078829)
            // Slots: onRestart 0, onContinue 1, m_ 2. Only m_ has a filled default, h1.j_2.b, so
            // both callbacks have to be given.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.i(onRestart)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onContinue)) 32 else 16)
            }
            val modifierMissing = defaults and 4
            var modifierValue = m_
            if (modifierMissing != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(m_)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.F()) {
                composerImpl.T()
            } else {
                val companion = h1.j_2.b
                if (modifierMissing != 0) modifierValue = companion
                val boxFlags = (dirty shr 6) and 0xe
                composerImpl.Z(733328855)
                val boxPolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(modifierValue)
                val boxChanged = ((((boxFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                val hasApplier = composerImpl.a is v0.d_2
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = c2.g_2.e
                m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = c2.g_2.d
                m4_2.s1(composerImpl, boxLocals, setLocals)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q((boxChanged shr 3) and 0x70, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val arrangement = b0.n_2.e
                val rowModifier = boxScope.a(androidx.compose.foundation.layout.f_2.g(companion), cb.a_2.n)
                composerImpl.Z(693286680)
                val rowPolicy = l1_2.a(arrangement, cb.a_2.s, composerImpl)
                composerImpl.Z(-1323940314)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, rowPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                    p9.g_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q(0, rowContent, i2_2(composerImpl), composerImpl, 2058660585)
                // roundActionButton reads onClick from its slot 2 (bits 7-9). onRestart's slot 0
                // moves there with shl 6 and onContinue's slot 1 with shl 3. 0x30 fixes the title
                // literal's slot 1, and the icon slot stays 0.
                roundActionButton("RESTART", onRestart, composerImpl, R.drawable.round_restart, ((dirty shl 6) and 0x380) or 0x30)
                roundActionButton("CONTINUE", onContinue, composerImpl, R.drawable.round_continue_white, ((dirty shl 3) and 0x380) or 0x30)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                composerImpl.s(false)
                p9.g_2.w(composerImpl, true, false, false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = mi.f_2(onRestart, onContinue, modifierValue, changed, defaults, 1)
            }
        }

        @JvmStatic
        fun pauseMenu(
            onPlay: Function0<Unit>,
            onRestart: Function0<Unit>,
            onExit: Function0<Unit>,
            composer: l_2,
            changed: Int
        ) {
            val composerImpl = composer as p_2
            composerImpl.a0(-898270129)
            // No defaults mask, so all three callbacks are required. Slots: onPlay 0, onRestart 1,
            // onExit 2, checked together by the three-slot test 0x2db with 146.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.i(onPlay)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onRestart)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onExit)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.F()) {
                composerImpl.T()
            } else {
                val companion = h1.j_2.b
                val dimModifier = androidx.compose.foundation.a_2.g(companion, n1.r_2.b(n1.r_2.b, 0.4f, 0.0f, 14))
                composerImpl.Z(733328855)
                val boxPolicy = b0.s_2.c(cb.a_2.j, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.o()
                val constructor = c2.g_2.b
                val boxContent = androidx.compose.ui.layout.a_2.i(dimModifier)
                val hasApplier = composerImpl.a is v0.d_2
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = c2.g_2.e
                m4_2.s1(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocals = c2.g_2.d
                m4_2.s1(composerImpl, boxLocals, setLocals)
                val setCompositeKeyHash = c2.g_2.f
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    p9.g_2.t(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q(0, boxContent, i2_2(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val arrangement = b0.n_2.e
                val rowModifier = boxScope.a(androidx.compose.foundation.layout.f_2.g(companion), cb.a_2.n)
                composerImpl.Z(693286680)
                val rowPolicy = l1_2.a(arrangement, cb.a_2.s, composerImpl)
                composerImpl.Z(-1323940314)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.i(rowModifier)
                if (!hasApplier) {
                    m0_2.k0()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                m4_2.s1(composerImpl, rowPolicy, setMeasurePolicy)
                m4_2.s1(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                    p9.g_2.t(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                p9.g_2.q(0, rowContent, i2_2(composerImpl), composerImpl, 2058660585)
                // Each callback's slot is moved to roundActionButton's onClick slot 2: PLAY by shl
                // 6, RESTART by shl 3, while EXIT already sits at 0x380. Every call fixes the
                // title slot through 0x30.
                roundActionButton("PLAY", onPlay, composerImpl, R.drawable.round_play, ((dirty shl 6) and 0x380) or 0x30)
                roundActionButton("RESTART", onRestart, composerImpl, R.drawable.round_restart, ((dirty shl 3) and 0x380) or 0x30)
                roundActionButton("EXIT", onExit, composerImpl, R.drawable.round_exit, (dirty and 0x380) or 0x30)
                composerImpl.s(false)
                composerImpl.s(true)
                composerImpl.s(false)
                composerImpl.s(false)
                composerImpl.s(false)
                p9.g_2.w(composerImpl, true, false, false)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = e0.k0_2(onPlay, onRestart, onExit, changed, 13)
            }
        }

        /** Runs the request in a child job of the request's job and waits for the result. */
        @JvmStatic
        suspend fun executeRequest(engine: qk.c_2, request: yk.d_2): Any? {
            // callJob is an r1_2 built on the request's job request.e. The call context adds
            // callJob and qk.j_2.a to the engine's coroutineContext.
            val parentJob = request.e
            val callJob: x1_2 = r1_2(parentJob)
            val callContext = engine.coroutineContext.plus(callJob).plus(qk.j_2.a)
            // When the calling coroutine's context holds an element under cb.a_2.D, n1_2.a
            // registers qk.d_2(2, callJob) on it, and callJob receives qk.d_2(1, handle) through
            // A. Without such an element this linking is skipped.
            val currentJob = coroutineContext.get(cb.a_2.D) as to.o1_2?
            if (currentJob != null) {
                val handle = n1_2.a(currentJob, true, qk.d_2(2, callJob), 2)
                callJob.A(qk.d_2(1, handle))
            }
            // o_2.l0 starts qk.b_2(engine, request, null) in the call context plus
            // qk.k_2(callContext), and the value from deferred.m0() is returned.
            val deferred = o_2.l0(engine, callContext.plus(qk.k_2(callContext)), qk.b_2(engine, request, null), 2)
            return deferred.m0()
        }

        /**
         * The is checks run in order, so a value matching several types takes the first branch:
         * jp.m_2, List, Array, Set, Map, then the contextual lookup.
         */
        @JvmStatic
        fun serializerForValue(v: Any, a_: lp.a_2): ep.b_2 =
            when (v) {
                is jp.m_2 -> jp.m_2.Companion.serializer()
                is List<*> -> fp.a_2.a(elementSerializer(v, a_))
                is Array<*> -> {
                    // An array takes the serializer of the value returned by tl.x_2.v(v) itself.
                    // When that value is null, fp.a_2.d(...) is called and fp.a_2.a(ip.r1_2.a) is
                    // returned.
                    val first = tl.x_2.v(v)
                    val elementSerializer = if (first == null) null else serializerForValue(first, a_)
                    if (elementSerializer != null) {
                        elementSerializer
                    } else {
                        fp.a_2.d(kotlin.jvm.internal.m0_2.a)
                        fp.a_2.a(ip.r1_2.a)
                    }
                }
                is Set<*> -> ip.d_2(elementSerializer(v, a_), 2)
                is Map<*, *> -> fp.a_2.b(elementSerializer(v.keys, a_), elementSerializer(v.values, a_))
                else -> {
                    // The fallback first asks a_.a with the value's class and then fb.k_2.Q with
                    // the same class. When both give null, it throws ep.i_2 with text from o4_2.p.
                    val contextual = a_.a(kotlin.jvm.internal.i0_2.a(v.javaClass), tl.m0_2.b) as ep.b_2?
                    val d_ = kotlin.jvm.internal.i0_2.a(v.javaClass)
                    contextual ?: fb.k_2.Q(d_) ?: throw ep.i_2(o4_2.p(d_))
                }
            }

        @JvmStatic
        fun buildRoute(route: String, path: List<Any>?, query: Map<String, Any?>?): String {
            val uriBuilder = Uri.parse(route).buildUpon()
            path?.fold(uriBuilder) { acc, param -> acc.appendPath(param.toString()) }

            query?.entries
                ?.filterNot { it.value == null }
                ?.fold(uriBuilder) { acc, param -> acc.appendQueryParameter(
                    param.key, param.value.toString()
                )}

            return uriBuilder.build().toString()
        }

        /** Calls [buildRoute], dropping the path (bit 2) or query (bit 4) selected in [mask]. */
        @JvmStatic
        fun buildRouteDefault(
            route: String,
            path: List<Any>?,
            query: Map<String, Any?>?,
            mask: Int
        ): String = buildRoute(
            route = route,
            path = if ((mask and 2) != 0) null else path,
            query = if ((mask and 4) != 0) null else query
        )

        @JvmStatic
        fun createProxy(c1: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler returns null without building a proxy. Otherwise
            // Proxy.newProxyInstance needs c1 to be an interface visible from ComposeUtils' class
            // loader and throws IllegalArgumentException if not. The proxy implements only c1, so
            // the cast cannot fail.
            return if (handler == null)
                null
            else
                c1.cast(
                    Proxy.newProxyInstance(ComposeUtils::class.java.classLoader, arrayOf(c1), handler)
                )
        }

        @JvmStatic
        fun closeQuietly(reader: BufferedReader?) {
            // A null reader does nothing. Only IOException is swallowed; a RuntimeException from
            // close still propagates.
            try {
                reader?.close()
            } catch (ignore: IOException) {
                /* ignore */
            }
        }

        @JvmStatic
        fun c_2.completeJob() {
            // !! throws NullPointerException when the receiver's context has no element under
            // cb.a_2.D. The cast throws ClassCastException when that element is not an r1_2, and
            // only then is s0() called.
            val job = this.coroutineContext.get(cb.a_2.D) as to.o1_2?
            (job!! as r1_2).s0()
        }

        /** Clamps [l1] to the Int range; Long.MAX_VALUE maps to 0. */
        @JvmStatic
        fun clampToInt(l1: Long): Int {
            // Long.MAX_VALUE is tested first, so it gives 0 rather than Int.MAX_VALUE. Others
            // clamp: 3_000_000_000 gives Int.MAX_VALUE, -3_000_000_000 gives Int.MIN_VALUE, 42
            // gives 42, and Long.MAX_VALUE - 1 gives Int.MAX_VALUE.
            return when {
                l1 == Long.MAX_VALUE -> 0
                l1 < Int.MIN_VALUE -> Int.MIN_VALUE
                l1 > Int.MAX_VALUE -> Int.MAX_VALUE
                else -> l1.toInt()
            }
        }

        /**
         * Picks one serializer for the elements of [value]; fails when they need different ones.
         */
        @JvmStatic
        fun elementSerializer(value: Collection<*>, s: lp.a_2): ep.b_2 {
            // Every element of tl.k0_2.J(value) gets a serializer through serializerForValue,
            // recursing into nested collections. tl.b0_2.p(all, 10) only sizes the list.
            val all = tl.k0_2.J(value)
            val serializers = ArrayList<ep.b_2>(tl.b0_2.p(all, 10))
            for (element in all) {
                serializers.add(serializerForValue(element, s))
            }

            // Serializers are deduplicated by descriptor.e(), keeping the first one for each value
            // in encounter order. Two different instances with equal e() therefore count as one.
            val seen = HashSet<Any?>()
            val map = ArrayList<ep.b_2>()
            for (serializer in serializers) {
                if (seen.add(serializer.descriptor.e())) {
                    map.add(serializer)
                }
            }

            // Two or more distinct descriptor values throw IllegalStateException listing all of
            // them. A collection mixing two element types whose descriptors differ fails here
            // instead of picking one.
            if (map.size > 1) {
                val names = ArrayList<Any?>(tl.b0_2.p(map, 10))
                for (serializer in map) {
                    names.add(serializer.descriptor.e())
                }
                val e = Intrinsics.j(
                    names,
                    "Serializing collections of different element types is not yet supported. Selected serializers: "
                )
                throw IllegalStateException(e.toString())
            }

            // An empty set of serializers falls back to ip.r1_2.a after fp.a_2.d is called.
            var t1x_e = tl.k0_2.i0(map) as ep.b_2?
            if (t1x_e == null) {
                fp.a_2.d(kotlin.jvm.internal.m0_2.a)
                t1x_e = ip.r1_2.a
            }

            // The serializer is wrapped by fp.a_2.c only when descriptor.h() is false and the
            // incoming collection contains a null. A collection without nulls, or one whose
            // serializer's h() is already true, gets it unwrapped.
            return if (t1x_e.descriptor.h())
                t1x_e
            else if (value.any { c -> c == null })
                fp.a_2.c(t1x_e)
            else
                t1x_e
        }

        @JvmStatic
        fun equalsIgnoreAsciiCase(s1: String, s2: String): Boolean {
            val length = s1.length
            // Identical references return true before any scan. Strings of unequal length return
            // false without comparing characters.
            if (s1 === s2) {
                return true
            }
            if (length != s2.length) {
                return false
            }
            for (index in 0 until length) {
                val firstChar = s1[index]
                val secondChar = s2[index]
                if (firstChar != secondChar) {
                    // Offset from 'a' after folding to lower case; only letters may differ in case.
                    val offset = ((firstChar.code or 0x20) - 97).toChar()
                    if (offset >= '\u001a' || offset != ((secondChar.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
