/*
 * Holds one object in delegate, chosen by whichever constructor built the instance, and every
 * method casts delegate to the type it needs, so a method works only on an instance built by the
 * matching constructor and otherwise throws ClassCastException. The groups of methods are:
 * protobuf field writers over a q_2 writer, InputContentInfo accessors, MediaCodec queueing, path
 * commands appended to a list, big-endian reads from a ByteBuffer, a float lookup in nested maps,
 * a font request built from provider certificates, and forwarding a billing result. The interface
 * methods with empty bodies hold no state.
 */
package app.wrapper

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.datastore.preferences.protobuf.g0_2
import androidx.datastore.preferences.protobuf.l1_2
import androidx.datastore.preferences.protobuf.o_2
import androidx.datastore.preferences.protobuf.q_2
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.p_2
import d5.y0_2
import g5.k_2
import i4.d_2
import j5.e_2
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import n3.l_2
import r1.h_2
import r1.i_2
import r1.j_2
import r1.n_2
import r1.r_2
import r1.s_2
import r1.x_2
import r1.y_2
import v3.f2_2
import v3.g2_2
import v3.g_2
import v3.h2_2
import v3.i2_2
import v3.s2_2
import v6.v_2
import ve.b_2
import wo.j1_2
import x6.h0_2
import x6.p0
import y3.c_2
import za.f_2

/**
 * Wraps a single platform or library object; each constructor picks what [delegate] holds.
 */
class PlatformWrapper : l_2, c_2, k_2, b_2<Any?>, e_2<Any?>, f.b_2<Any?> {
    /**
     * The single wrapped object; its runtime type decides which methods can be called without a
     * failed cast.
     */
    @JvmField
    var delegate: Any? = null

    constructor() {
        // API 28 and above gets d_2, anything older gets i4.c_2.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            d_2()
        } else {
            i4.c_2()
        }
    }

    // The kind selects which object this instance wraps.
    constructor(kind: Int) {
        // Kind 4 gives the HashMap that getFloatValue reads, kind 21 the v_2 that getHintsJob
        // reads, and any unlisted kind the ArrayList that the add path methods append to. Kind 9
        // uses the same SDK ladder as the s2_2 constructor: R and above, then Q, then older.
        delegate = when (kind) {
            4 -> HashMap<Any, Any>()
            9 -> {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.R) {
                    h2_2()
                } else if (sdk >= Build.VERSION_CODES.Q) {
                    g2_2()
                } else {
                    f2_2()
                }
            }
            18 -> mp.d_2(0)
            21 -> v_2(this)
            25 -> xc.a_2.T(Looper.getMainLooper())
            29 -> ConcurrentHashMap<Any, Any>()
            else -> ArrayList<Any>(32)
        }
    }

    /**
     * A null source throws NullPointerException with the message "output". Otherwise the writer
     * and this wrapper point at each other, because source.c is set to this, and writeGroup later
     * hands writer.c to the schema.
     */
    constructor(source: q_2?) {
        val checkNotNull = g0_2.a
        if (source == null) throw NullPointerException("output")
        delegate = source
        source.c = this
    }

    constructor(clip: ClipData, flags: Int) {
        // Android 12 (S) and above gets v3.e_2; older releases get g_2 with the same clip and
        // flags.
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            v3.e_2(clip, flags)
        } else {
            g_2(clip, flags)
        }
    }

    constructor(source: s2_2) {
        delegate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            h2_2(source)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            g2_2(source)
        } else {
            f2_2(source)
        }
    }

    /**
     * Only the view group's overlay is kept, not the view group itself.
     */
    constructor(viewGroup: ViewGroup) {
        val viewGroupOverlay = viewGroup.overlay
        delegate = viewGroupOverlay
    }

    constructor(arg: Context, listener: GestureDetector.SimpleOnGestureListener) {
        delegate = GestureDetector(arg, listener, null)
    }

    constructor(position: f_2) {
        delegate = position
    }

    constructor(arg: Any?) {
        // Fails at construction, not at first use, when arg is null or not an InputContentInfo; e,
        // getDescription, j, k and g all read this value.
        delegate = arg as InputContentInfo
    }

    constructor(arg: Any?, unused: Int) {
        // Stores arg as it is, with no cast; the Int only selects this overload over the casting
        // one.
        delegate = arg
    }

    constructor(byteBuffer: ByteBuffer) {
        delegate = byteBuffer
        // Big-endian order makes readUnsignedInt read the most significant byte first, so the
        // bytes 00 00 01 02 read as 258.
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    override fun e(): Any? = delegate as InputContentInfo

    /**
     * h and i read fields of their argument, not of delegate.
     */
    override fun h(o: Any?): Int {
        val inputContentInfoFlags = o as m3.f_2
        return inputContentInfoFlags.b
    }

    override fun getDescription(): ClipDescription {
        val inputContentInfoDescription = delegate as InputContentInfo
        return inputContentInfoDescription.description
    }

    override fun j() {
        val requestPermission = delegate as InputContentInfo
        requestPermission.requestPermission()
    }

    override fun k(): Uri? {
        val uri = delegate as InputContentInfo
        return uri.linkUri
    }

    override fun g(): Uri {
        val contentUri = delegate as InputContentInfo
        return contentUri.contentUri
    }

    override fun i(o: Any?): Boolean {
        val inputContentInfoEnabled = o as m3.f_2
        return inputContentInfoEnabled.c
    }

    override fun start() {
    }

    override fun shutdown() {}

    /**
     * The body is framed by two tags with the same field number, using the protobuf start-group
     * (3) and end-group (4) wire types. The body goes through the schema to writer.c, which the
     * q_2 constructor set to this wrapper, so the order of the three calls must stay as it is.
     */
    @Throws(o_2::class)
    fun writeGroup(fieldNumber: Int, schema: l1_2, message: Any?) {
        val writer = delegate as q_2
        val value = message as androidx.datastore.preferences.protobuf.b_2
        writer.U(fieldNumber, 3)
        schema.e(value, writer.c)
        writer.U(fieldNumber, 4)
    }

    @Throws(o_2::class)
    fun writeMessage(fieldNumber: Int, schema: l1_2, value: Any?) {
        val writer = delegate as q_2
        writer.Q(fieldNumber, value as androidx.datastore.preferences.protobuf.b_2, schema)
    }

    fun writeInt32(fieldNumber: Int, value: Int) {
        val writer = delegate as q_2
        writer.O(fieldNumber, value)
    }

    fun writeInt32Field(fieldNumber: Int, value: Int) {
        val the = delegate as q_2
        the.V(fieldNumber, value)
    }

    /**
     * The 64-bit writers take the value first and the field number second, the reverse of the
     * 32-bit writers.
     */
    fun writeInt64(value: Long, fieldNumber: Int) {
        val l = delegate as q_2
        l.M(value, fieldNumber)
    }

    /**
     * Zigzag encoding keeps small negative numbers small before V writes them: -1 becomes 1, 1
     * becomes 2 and -2 becomes 3.
     */
    fun writeSInt32(fieldNumber: Int, value: Int) {
        val writer = delegate as q_2
        writer.V(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /**
     * Zigzag encoding over 64 bits: -3 shifts to -6, the sign shift gives -1, and their xor is 5,
     * which X then writes.
     */
    fun writeSInt64(value: Long, fieldNumber: Int) {
        val l = delegate as q_2
        var zigzag = value
        zigzag = zigzag shl 1 xor (zigzag shr 63)
        l.X(zigzag, fieldNumber)
    }

    fun writeInt64Field(value: Long, fieldNumber: Int) {
        val l1 = delegate as q_2
        l1.X(value, fieldNumber)
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        val writer = delegate as q_2
        writer.O(fieldNumber, value)
    }

    fun writeUInt64Field(value: Long, fieldNumber: Int) {
        val l = delegate as q_2
        l.X(value, fieldNumber)
    }

    fun writeBytes(fieldNumber: Int, value: androidx.datastore.preferences.protobuf.k_2) {
        val writer = delegate as q_2
        writer.I(fieldNumber, value)
    }

    fun writeFixed32Field(fieldNumber: Int, value: Int) {
        val writer = delegate as q_2
        writer.K(fieldNumber, value)
    }

    fun writeFixed32(fieldNumber: Int, value: Int) {
        val writer = delegate as q_2
        writer.K(fieldNumber, value)
    }

    fun writeFixed64(value: Long, fieldNumber: Int) {
        val writer = delegate as q_2
        writer.M(value, fieldNumber)
    }

    fun writeBool(fieldNumber: Int, value: Boolean) {
        val writer = delegate as q_2
        writer.G(fieldNumber, value)
    }

    /**
     * The raw IEEE bits go through the same M call that writeFixed64 uses, so the double takes up
     * eight fixed bytes.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        val writer = delegate as q_2
        writer.M(value.toRawBits(), fieldNumber)
    }

    /**
     * The float's raw bits go through K, like a fixed32 value; 1.0f writes 0x3F800000.
     */
    fun writeFloat(value: Float, fieldNumber: Int) {
        val writer = delegate as q_2
        writer.K(fieldNumber, value.toRawBits())
    }

    /**
     * Works on an instance built with kind 21. Ordinal 1 reads the start holder v_2.a and ordinal
     * 2 reads the end holder v_2.b, and each returns that h0_2's b. Any other ordinal, 0 included,
     * throws IllegalArgumentException.
     */
    fun getHintsJob(loadType: p0): j1_2 {
        val ordinal = loadType.ordinal
        val hints: j1_2
        val hintsJob: j1_2
        val value = delegate as v_2
        when (ordinal) {
            1 -> {
                val start = value.a as h0_2
                hintsJob = start.b
                hints = hintsJob
            }
            2 -> {
                val end = value.b as h0_2
                hintsJob = end.b
                hints = hintsJob
            }
            else -> {
                throw IllegalArgumentException("invalid load type for hints")
            }
        }
        return hints
    }

    /**
     * The delegate maps a target to a map from property name to FloatArray, and only the first
     * element is returned. For example, {t: {"alpha": [0.5, 1.0]}} gives 0.5 for (t, "alpha"). A
     * missing target, a null inner map, a missing property, a null array or an empty array all
     * give NaN.
     */
    fun getFloatValue(targetIdentifier: Any?, propertyName: String): Float {
        val paramsMap = delegate as HashMap<*, *>
        if (!paramsMap.containsKey(targetIdentifier)) {
            return Float.NaN
        }
        val propertiesMap = paramsMap[targetIdentifier] as HashMap<*, *>?
        if (propertiesMap != null && propertiesMap.containsKey(propertyName)) {
            val propertyArray = propertiesMap[propertyName] as FloatArray?
            if (propertyArray == null) {
                return Float.NaN
            }
            return if (propertyArray.isNotEmpty()) {
                        propertyArray[0]
                    } else {
                        Float.NaN
                    }
        }
        return Float.NaN
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(info: ProviderInfo, packageManager: PackageManager): s3.c_2 {
        val providerAuthority = info.authority
        val providerPackage = info.packageName
        val signatures = delegate as u2.q_2
        val certificates = signatures.u(packageManager, providerPackage)
        val strings: MutableList<ByteArray> = ArrayList()
        for (certificate in certificates) {
            val toByteArray = certificate.toByteArray()
            strings.add(toByteArray)
        }
        return s3.c_2(providerAuthority, providerPackage, "emojicompat-emoji-font", Collections.singletonList(strings))
    }

    fun reportSinkError(e: Exception) {
        // The error is always logged. It reaches the renderer's listener only when the event
        // dispatcher has a handler, and then it is posted to that handler's thread rather than run
        // inline.
        x4.q_2.d("Audio sink error", e)
        val renderer = delegate as y0_2
        val eventDispatcher = renderer.s1
        val handler = eventDispatcher.c as Handler?
        if (handler != null) {
            handler.post(d5.l_2(eventDispatcher, e, 1))
        }
    }

    override fun flush() {
    }

    fun skipBytes(count: Int) {
        // Moves forward without reading; a target past the limit makes Buffer.position throw
        // IllegalArgumentException.
        val skipBytes = delegate as ByteBuffer
        (skipBytes as Buffer).position(skipBytes.position() + count)
    }

    /**
     * Reads four bytes and moves the position forward by 4, throwing BufferUnderflowException when
     * fewer remain. The mask turns a negative int into its unsigned value, so FF FF FF FF gives
     * 4294967295 instead of -1.
     */
    fun readUnsignedInt(): Long {
        val readUnsignedInt = delegate as ByteBuffer
        val value = readUnsignedInt.int
        return value.toLong() and 0xffffffffL
    }

    fun buildSignal(): s2_2 {
        val buildSignal = delegate as i2_2
        return buildSignal.b()
    }

    /**
     * The offset is always 0. This method's parameters put flags before presentationTimeUs, while
     * MediaCodec takes the time first, so the arguments are reordered here.
     */
    override fun b(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        val queueInputBuffer2 = delegate as MediaCodec
        queueInputBuffer2.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun d(index: Int, cryptoInfo: a5.d_2, presentationTimeUs: Long, flags: Int) {
        val queueSecureInputBuffer2 = delegate as MediaCodec
        // Same as b but encrypted: the crypto details come from cryptoInfo.i, and the offset is
        // again 0.
        queueSecureInputBuffer2.queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    override fun c(bundle: Bundle) {
        val setParameters2 = delegate as MediaCodec
        setParameters2.setParameters(bundle)
    }

    /**
     * Each add method appends one command object to the list from the default kind, so the order
     * of calls is the order of the path.
     */
    fun addRect(x1: Float, y1: Float, x2: Float, y2: Float) {
        val addRect = delegate as ArrayList<Any>
        addRect.add(r1.v_2(x1, y1, x2, y2))
    }

    fun addOvalBounds(x1: Float, y1: Float, x2: Float, y2: Float) {
        val addOvalBounds = delegate as ArrayList<Any>
        addOvalBounds.add(n_2(x1, y1, x2, y2))
    }

    fun addVerticalTo(y: Float) {
        val addVerticalTo = delegate as ArrayList<Any>
        addVerticalTo.add(y_2(y))
    }

    fun addHorizontalTo(x: Float) {
        val addHorizontalTo = delegate as ArrayList<Any>
        addHorizontalTo.add(x_2(x))
    }

    fun addCubic(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        val addCubic = delegate as ArrayList<Any>
        addCubic.add(i_2(x1, y1, x2, y2, x3, y3))
    }

    fun addArcTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        val addArc = delegate as ArrayList<Any>
        addArc.add(r1.q_2(x1, y1, x2, y2, x3, y3))
    }

    fun addRelativeHorizontal(dx: Float) {
        val addHorizontalT = delegate as ArrayList<Any>
        addHorizontalT.add(j_2(dx))
    }

    fun addArcRelative(value: Float) {
        val addArcRel = delegate as ArrayList<Any>
        addArcRel.add(r_2(value))
    }

    fun addLineTo(x: Float, y: Float) {
        val addLineTo = delegate as ArrayList<Any>
        addLineTo.add(r1.k_2(x, y))
    }

    fun addQuadTo(x: Float, y: Float) {
        val addQuadTo = delegate as ArrayList<Any>
        addQuadTo.add(s_2(x, y))
    }

    fun addRelativeLineTo(dx: Float, dy: Float) {
        val addLineToRe = delegate as ArrayList<Any>
        addLineToRe.add(r1.l_2(dx, dy))
    }

    fun addClose() {
        val addClose = delegate as ArrayList<Any>
        // Appends the shared h_2.c object each time, not a new instance.
        addClose.add(h_2.c)
    }

    override fun onSuccess(value: Any?) {
        val value1 = delegate as i5.q_2
        throw NullPointerException()
    }

    override fun onFailure(exception: Throwable) {
        val value = delegate as i5.q_2
        throw NullPointerException()
    }

    override fun a() {}

    /**
     * The response code comes from the result intent through p_2.b and is sent, with the intent's
     * extras, to the activity's result receiver when there is one. A null intent sends null
     * extras. The activity is finished whether or not a receiver exists.
     */
    override fun f(arg: Any?) {
        val activity = delegate as ProxyBillingActivity
        val result = arg as f.a_2
        val intent = result.c
        val wrapper = p_2.b(intent, "ProxyBillingActivity")
        val responseCode = wrapper.a
        val resultReceiver = activity.e
        resultReceiver?.send(responseCode, intent?.extras)
        if (result.b != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivity", 5)
        }
        activity.finish()
    }
}
