/*
 * Holds a global and an optional migration ReportLevel, hands each new instance to SwitchRegistry
 * while it is being built, and derives allIgnored from the two levels. Equality, hashing and
 * toString all use the two levels plus userDefinedLevelForSpecificAnnotation.
 */
package jsr305

import app.dispatch.SwitchFunction
import registry.SwitchRegistry
import util.MapUtils

class Jsr305Settings(globalLevel: ReportLevel, migrationLevel: ReportLevel?) {

    val globalLevel: ReportLevel

    val migrationLevel: ReportLevel?

    val userDefinedLevelForSpecificAnnotation: Map<*, *> = MapUtils.emptyMap()

    /**
     * True only when both levels are IGNORE; a null migrationLevel makes it false.
     */
    val allIgnored: Boolean

    init {
        this.globalLevel = globalLevel
        this.migrationLevel = migrationLevel
        // Runs on every construction, so each new instance goes to SwitchRegistry.register wrapped
        // in a new SwitchFunction.
        SwitchRegistry.register(SwitchFunction(12, this))
        this.allIgnored = globalLevel == ReportLevel.IGNORE && migrationLevel == ReportLevel.IGNORE
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is Jsr305Settings) {
            return false
        }
        if (globalLevel != obj.globalLevel) {
            return false
        }
        if (migrationLevel != obj.migrationLevel) {
            return false
        }
        if (userDefinedLevelForSpecificAnnotation != obj.userDefinedLevelForSpecificAnnotation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val globalLevelHashCode = globalLevel.hashCode()
        // Uses the same three fields as equals with multiplier 31; a null migrationLevel counts as
        // 0, so for global hash g and map hash m the result is 961*g + m.
        return 31 * (31 * globalLevelHashCode + (migrationLevel?.hashCode() ?: 0)) + userDefinedLevelForSpecificAnnotation.hashCode()
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, userDefinedLevelForSpecificAnnotation=$userDefinedLevelForSpecificAnnotation)"
    }
}
