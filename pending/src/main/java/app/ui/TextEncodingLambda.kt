/*
 * Serves two callbacks chosen by constructor: the handle one writes a HandleInfo under the
 * handle-info semantics key, and the builder one appends a single byte to a StringBuilder in
 * URL-encoded form.
 */
package app.ui

import handles.HandleKind
import positions.Positions
import semantics.SemanticsConfig
import semantics.SemanticsReceiver
import url.UrlEncoding

// Kind 0 stores handle info in semantics; kind 1 appends one URL-encoded byte to a builder.
class TextEncodingLambda : (Any?) -> Unit {
    private val kind: Int
    private val target: Any
    private val wide: Boolean
    private val wideAsPlus: Boolean

    /**
     * The handle constructor stores wide and wideAsPlus, which pick SelectionStart or SelectionEnd
     * and the value 1 or 3 in HandleInfo.
     */
    constructor(handle: HandlePosition, wide: Boolean, wideAsPlus: Boolean) {
        this.kind = 0
        this.target = handle
        this.wide = wide
        this.wideAsPlus = wideAsPlus
    }

    constructor(wide: Boolean, builder: StringBuilder, wideAsPlus: Boolean) {
        this.kind = 1
        this.wide = wide
        this.target = builder
        this.wideAsPlus = wideAsPlus
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val receiver = value as SemanticsReceiver
                val position = (target as HandlePosition).position()
                val key = SelectionSemantics.handleInfoKey
                val info = HandleInfo(
                    if (wide) HandleKind.SelectionStart else HandleKind.SelectionEnd,
                    position,
                    if (wideAsPlus) 1 else 3,
                    Positions.isSpecified(position),
                )
                (receiver as SemanticsConfig).set(key, info)
            }
            else -> {
                // toByte keeps only the low 8 bits, so 288 is treated like 32 and becomes a space.
                val byteValue = (value as Number).toByte()
                // A space is handled first; any other byte is percent-encoded when it is outside
                // urlAlphabet and either wideAsPlus is set or it is outside specialChars, so with
                // wideAsPlus false a byte in specialChars is appended raw.
                if (byteValue.toInt() == 32) {
                    val builder = target as StringBuilder
                    if (wide) {
                        builder.append('+')
                    } else {
                        builder.append("%20")
                    }
                } else if (!UrlEncoding.urlAlphabet.contains(byteValue) &&
                    (wideAsPlus || !UrlEncoding.specialChars.contains(byteValue))
                ) {
                    (target as StringBuilder).append(UrlEncoding.percentEncode(byteValue))
                } else {
                    (target as StringBuilder).append(byteValue.toInt().toChar())
                }
            }
        }
    }
}
