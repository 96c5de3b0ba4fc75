/*
 * One stable level and two unstable ones, labeled FIR and IR.
 */
package app.stability;

public enum StabilityLevel {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
