package app.types;

/**
 * Describes whether a type is inflexible or which bound of a flexible type it stands for.
 */
public enum Flexibility {
    /**
     * Ordinals follow declaration order. Reordering changes any stored or compared ordinal.
     */
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
