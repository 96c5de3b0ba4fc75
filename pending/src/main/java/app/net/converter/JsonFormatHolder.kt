/*
 * Holds one q_2 format, exposed as l_2, which the converters share.
 */
package app.net.converter

import serialization.l_2
import jp.q_2

class JsonFormatHolder(format: q_2) {
    val format: l_2 = format
}
