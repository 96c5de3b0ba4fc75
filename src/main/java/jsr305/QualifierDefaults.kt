/*
 * Stores the given EnumMap unchanged as the read-only property defaultQualifiers.
 */
package jsr305

import java.util.EnumMap

class QualifierDefaults(defaultQualifiers: EnumMap<*, *>) {
    val defaultQualifiers: EnumMap<*, *> = defaultQualifiers
}
